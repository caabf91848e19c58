/*
 * Downloads the recipes of one sub-category and shows them either as a grid or as a single-column
 * list. onCreate sets the title from the "title" extra and requests a banner. refeshlistReceita
 * then queues a Volley GET built from the "subtipo" int extra; its callbacks fill listReceita from
 * the "receitas" array or set it to null, then call popularlistReceita. The toolbar's list_grid
 * button flips the shared order field between 0 and 1 and calls popularlistReceita again. That
 * call rebuilds the layout manager and adapter from the list already held, with no new request.
 * onItemClick passes the chosen Receita as a Serializable extra to V_Tela_Receita.
 */
package com.solvavan.receitas;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solvavan.receitas.adapter.RecyclerViewAdapter;
import com.solvavan.receitas.model.Receita;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IV_Tela_SubTipo extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Null until the first response arrives and after any failed request or parse.
     */
    List<Receita> listReceita;
    ListView list_receita;
    private RecyclerView rView;
    private GridLayoutManager lLayout;
    /**
     * Layout mode: 0 is a grid with 2 columns in portrait or 3 in landscape, and 1 is a single
     * column. It is also passed to RecyclerViewAdapter on each rebuild.
     */
    private int order = 0;
    private ProgressBar mPbLoad;
    private AdView adView;

    // ONCAREGAR O BANNER
    public void bannerPeq() {
        // Needs the inflated layout, so it runs after setContentView.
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
        setContentView(R.layout.iv_list_receita);
        mPbLoad = (ProgressBar) findViewById(R.id.pb_load);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // A missing "title" extra gives null here.
        setTitle(getIntent().getStringExtra("title"));
        // Chamada do banner
        bannerPeq();
        // Only queues the request; the list appears later from the callback.
        refeshlistReceita();

        // Looked up inside the toolbar, so the layout must place list_grid there.
        ImageButton btnGrid = (ImageButton) toolbar.findViewById(R.id.list_grid);
        btnGrid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View item) {
                // Toggle: 1 becomes 0 with the list icon, and any other value becomes 1 with the
                // grid icon. Starting from 0, the first tap switches to the single-column layout.
                if (order == 1) {
                    order = 0;
                    ((ImageButton)findViewById(R.id.list_grid)).setImageResource(R.drawable.ic_action_list);
                } else {
                    order = 1;
                    ((ImageButton)findViewById(R.id.list_grid)).setImageResource(R.drawable.ic_action_grid);
                }
                // Redraws from data already held; while listReceita is null, only the progress bar
                // is hidden and nothing is rebuilt.
                IV_Tela_SubTipo.this.popularlistReceita();
            }
        });
    }

    protected void refeshlistReceita() {
        mPbLoad = (ProgressBar) findViewById(R.id.pb_load);
        // A missing "subtipo" extra falls back to 0, so the URL ends with subtipo=0.
        String url        =       " http://recipes-api.example/Receitas/json.php?subtipo=" + getIntent().getIntExtra("subtipo", 0);
        Log.e("URL" , url);
        mPbLoad.setVisibility(View.VISIBLE);
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                                // Each element of "receitas" must have all thirteen fields read
                                // below; one missing or mistyped field throws into the catch, and
                                // the whole list is dropped.
                                JSONObject json = new JSONObject(response.toString());
                            JSONArray jsonArray = json.getJSONArray("receitas");
                            listReceita = new ArrayList<Receita>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                // The "eufiz" value becomes the MinhaReceitas constructor
                                // argument.
                                int MinhaReceitas = jsonObject.getInt("eufiz");
                                int id = jsonObject.getInt("id");
                                String tipo = jsonObject.getString("tipo");
                                String subTipo = jsonObject.getString("subtipo");
                                String data = jsonObject.getString("data");
                                String receita = jsonObject.getString("receita");
                                int gostei = jsonObject.getInt("gostei");
                                String ingredientes = jsonObject.getString("ingredientes");
                                String preparo = jsonObject.getString("preparar");
                                String rendimento = jsonObject.getString("rendimento");
                                String tempo = jsonObject.getString("tempo");
                                int status = jsonObject.getInt("status");
                                String img = jsonObject.getString("img");
                                 // Arguments follow the Receita constructor, not the JSON order:
                                 // data, gostei, id, ingredientes, preparo, receita, rendimento,
                                 // status, subtipo, tempo, tipo, eufiz, img.
                                 listReceita.add(new Receita(data, gostei, id, ingredientes, preparo, receita, rendimento, status, subTipo, tempo, tipo, MinhaReceitas,img));
                            }
                            popularlistReceita();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Error Excepteion" ,e.getMessage());
                            // Null tells popularlistReceita to draw nothing instead of the entries
                            // parsed before the error.
                            listReceita = null;
                            popularlistReceita();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Request failures end the same way as parse failures.
                listReceita = null;
                popularlistReceita();
            }
        }) ;
        RequestSingleton.getInstance(this.getApplicationContext()).addToRequestQueue(getRequest);

    }


    private void popularlistReceita() {
        // Hidden first, so it stops on success, on failure and on every toggle.
        mPbLoad.setVisibility(View.GONE);

        if (listReceita != null) {
            rView = (RecyclerView) findViewById(R.id.recycler_view);
            rView.setHasFixedSize(true);
            // Example: order 0 in portrait gives 2 columns and in landscape 3; order 1 gives 1
            // column in either orientation.
            if (order == 0) {
                // Orientation is read on each rebuild, so a toggle picks the column count for the
                // current orientation.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    lLayout = new GridLayoutManager(IV_Tela_SubTipo.this, 3);
                } else {
                    lLayout = new GridLayoutManager(IV_Tela_SubTipo.this, 2);
                }
            } else {
                lLayout = new GridLayoutManager(IV_Tela_SubTipo.this, 1);
            }
            rView.setLayoutManager(lLayout);
            // A fresh adapter gets the current order, so items can be drawn for the mode just
            // chosen.
            RecyclerViewAdapter rcAdapter = new RecyclerViewAdapter(IV_Tela_SubTipo.this, listReceita, order);
            rView.setAdapter(rcAdapter);
            rView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(IV_Tela_SubTipo.this, "",Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

    // Método principal da ListView quando se clica em cima
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent(this,V_Tela_Receita.class);
        Bundle b = new Bundle();
        // Receita must be Serializable for putSerializable; V_Tela_Receita reads it back under the
        // same "receita" key.
        b.putSerializable("receita",listReceita.get(position));
        it.putExtras(b);
        startActivity(it);
    }
}
