// Stand-in for Google Mobile Ads (play-services-ads, not served here): only the members Receitas calls.
// It serves no ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
