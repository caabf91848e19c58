/*
 * Shows one recipe received as the Serializable "receita" extra. Its preparation, ingredients,
 * time, yield and name fill text views, and bannerPeq requests a banner. The image URL is URLSTR
 * followed by the recipe's img value. Picasso loads it into an ImageView that is never added to
 * the layout, and both callbacks copy that view's drawable onto the collapsing toolbar. On failure
 * the error icon therefore becomes the header background.
 */
package com.solvavan.receitas;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavan.receitas.model.Receita;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Timer;

public class V_Tela_Receita extends AppCompatActivity {


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private AdView adView;
    private InterstitialAd interstitial;
    private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    Timer waitTimer;
    /**
     * Image base path; an img value of bolo.jpg gives .../Receitas/IMGS/bolo.jpg.
     */
    private String URLSTR = "http://recipes-api.example/Receitas/IMGS/";
    private boolean interstitialCanceled = false; // Flag que nos informa se o tempo terminou
    public void bannerPeq() {
        // Runs after setContentView, since it looks the AdView up in the inflated layout.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("TEST_DEVICE_ID")
                .build();
        mAdView.loadAd(adRequest);


    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.v_detail_receita);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        bannerPeq();

        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(AD_UNIT_ID);

        Intent intent = getIntent();
        // Requires the "receita" extra put by IV_Tela_SubTipo; with no extras at all, getExtras()
        // returns null.
        Receita receita = (Receita) intent.getExtras().getSerializable("receita");
        TextView receitaText = (TextView) findViewById(R.id.textPreparo);
        receitaText.setText(receita.getPREPARAR());
        TextView ingredienteText = (TextView) findViewById(R.id.textIngrediente);
        ingredienteText.setText(receita.getINGREDIENTES());
        TextView tempoText = (TextView) findViewById(R.id.textTempo);
        tempoText.setText(receita.getTEMPO());
        TextView rendimentoText = (TextView) findViewById(R.id.textRend);
        rendimentoText.setText(receita.getRENDIMENTO());
        // Clears the action-bar title, since the recipe name is shown in titleReceita instead.
        setTitle("");
        TextView receitatitle = (TextView) findViewById(R.id.titleReceita);
        receitatitle.setText(receita.getRECEITA());

        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.toolbar_layout);
        // Serves only as Picasso's target; its drawable is what gets copied onto the toolbar
        // layout.
        ImageView img = new ImageView(V_Tela_Receita.this);
        Uri url = Uri.parse(URLSTR + receita.getIMG());
        Picasso.with(V_Tela_Receita.this).load(url)
                .placeholder(R.drawable.ic_action_loading)
                .error(R.drawable.ic_action_no_thumbnail)
                .into(img, new Callback() {
                    @Override
                    public void onSuccess() {
                        // On success the drawable is the downloaded image.
                        toolbarLayout.setBackground(img.getDrawable());
                    }

                    @Override
                    public void onError() {
                        // On failure img holds the error drawable, so that becomes the header.
                        toolbarLayout.setBackground(img.getDrawable());
                    }
                });
        img.setAdjustViewBounds(true);
        // Runs right after into() returns, before any network result, so the header shows whatever
        // img holds at that moment until a callback replaces it.
        toolbarLayout.setBackground(img.getDrawable());

    }
}
