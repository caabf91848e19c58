// Stand-in for Google Mobile Ads (play-services-ads, not served here): only the members Receitas calls.
// It serves no ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    /**
     * Never loads or calls back.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void show() {
    }
}
