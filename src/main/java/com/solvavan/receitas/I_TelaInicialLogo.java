/*
 * A splash screen that races an interstitial ad against a four-second timer, then opens
 * II_Tela_Tipo. onCreate starts the ad load and schedules the timer. If the ad loads first, the
 * timer is cancelled and the ad is shown, and closing the ad calls startActivity(). If the timer
 * fires first, it sets interstitialCanceled so an ad that loads later is never shown, and opens
 * the next screen on the UI thread.
 */
package com.solvavan.receitas;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Timer;
import java.util.TimerTask;

public class I_TelaInicialLogo extends Activity {
    private ImageButton googlePlayBtn ;
    private ImageButton fbImgBtn;
    private ImageButton twImgBtn;
    private InterstitialAd interstitial;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    Timer waitTimer;
    /**
     * The timer delay is secondsDelayed * 1000, here 4 000 ms.
     */
    private int secondsDelayed = 4; // Tempo de espera em segundos
    /**
     * Written on the Timer's background thread and read in onAdLoaded on the main thread.
     */
    private boolean interstitialCanceled = false; // Flag que nos informa se o tempo terminou
    private long backPressedTime = 0;

    @Override
    public void onBackPressed() {

        long t = System.currentTimeMillis();
        // Same double-press rule as II_Tela_Tipo: the first press warns, and a second press within
        // 2 000 ms finishes.
        if (t - backPressedTime > 2000) {
            backPressedTime = t;
            Toast.makeText(this, "Pressione novamente para sair", Toast.LENGTH_SHORT).show();
        } else {
            finish();
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

setContentView(R.layout.i_telainiciallogo);
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AD_UNIT_ID);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Verifica se não expirou o tempo para exibir o intersticial
                if(!interstitialCanceled){
                    // Cancela a contagem
                    waitTimer.cancel();
                    // The timer is cancelled first so it cannot also open the next screen while
                    // the ad is up.
                    interstitial.show();
                }
            }

            @Override
            public void onAdClosed() {
                startActivity();
            }
        });
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("MyDeviceID").build();
        interstitial.loadAd(adRequest); // Geramos o pedido de exibição do intersticial acima
        // Vamos agora instanciar e agendar a minuteria com um tempo de espera
        waitTimer = new Timer();
        waitTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                interstitialCanceled = true;
                // TimerTask runs on a background thread, so the screen change is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startActivity();
                    }
                });
            }
        }, secondsDelayed * 1000);

    }

    public void startActivity()
    {   Intent it = new Intent(this,II_Tela_Tipo.class);
        startActivity(it);
// Finishing removes the splash, so Back from II_Tela_Tipo does not return here.
finish();
    }


}
