/*
 * Downloads the sub-categories of one category and shows them as a single-column RecyclerView.
 * onCreate takes the toolbar title from the "title" extra. refeshListTipo builds a URL from the
 * "tipo" int extra, shows the progress bar and queues a Volley GET on the shared RequestSingleton
 * queue. The response callback and the error callback both fill listTipo or set it to null, then
 * call popularSubListTipo. That method hides the progress bar and attaches an
 * RclSubListViewAdapter only when the list is non-null. onItemClick sends the chosen item's ID to
 * IV_Tela_SubTipo under the "subtipo" key.
 */
package com.solvavan.receitas;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solvavan.receitas.adapter.RclSubListViewAdapter;
import com.solvavan.receitas.model.SubTipo;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class III_Tela_SubTipo extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Assigned only inside the Volley callbacks, so it is null until the first response and again
     * after any failed request or parse; readers must check it.
     */
    List<SubTipo> listTipo;
    ListView list_tipo;
    private RecyclerView rView;
    private GridLayoutManager lLayout;
    /**
     * Display mode handed to the adapter; nothing in this screen changes it, so it stays 0.
     */
    private int order = 0;
    private ProgressBar mPbLoad;
    private AdView adView;

    // ONCAREGAR O BANNER
    public void bannerPeq() {
        // Must run after setContentView, since the AdView is looked up in the inflated layout by
        // id adView.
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
        setContentView(R.layout.iii_tela_subtipo);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // When the caller put no "title" extra, getStringExtra returns null.
        setTitle(getIntent().getStringExtra("title"));
        mPbLoad = (ProgressBar) findViewById(R.id.pb_load);
        // Only queues the request; the list is drawn later from a callback, after onCreate has
        // returned.
        refeshListTipo();
        bannerPeq();
    }

    protected void refeshListTipo() {
        mPbLoad = (ProgressBar) findViewById(R.id.pb_load);
        // A missing "tipo" extra falls back to 0: an extra of 5 ends the URL with ?tipo=5, and no
        // extra ends it with ?tipo=0.
        String url        =       "http://recipes-api.example/Receitas/todossubtipo.php?tipo=" + getIntent().getIntExtra("tipo", 0);
        Log.e("URL" , url);
        mPbLoad.setVisibility(View.VISIBLE);
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Each element of the "subtipo" array must have id, tipo, subtipo, img
                            // and status; a missing key or wrong type throws a JSONException,
                            // which the catch below handles.
                            JSONObject json = new JSONObject(response.toString());
                            JSONArray jsonArray = json.getJSONArray("subtipo");
                            // The field is replaced before the loop runs, so a half-built list is
                            // visible until the catch sets it to null.
                            listTipo = new ArrayList<SubTipo>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                int id = jsonObject.getInt("id");
                                int tipoID = jsonObject.getInt("tipo");
                                String subTipo = jsonObject.getString("subtipo");
                                String img = jsonObject.getString("img");
                                int status = jsonObject.getInt("status");
                                Log.e("SubTipos", subTipo);
                                // Constructor order differs from the JSON order: id, img, status,
                                // subtipo, tipo.
                                listTipo.add(new SubTipo(id, img, status, subTipo, tipoID));
                            }
                            popularSubListTipo();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Error Excepteion" ,e.getMessage());
                            // Null makes popularSubListTipo skip the RecyclerView, so a parse
                            // failure shows no list rather than the entries read before the error.
                            listTipo = null;
                            popularSubListTipo();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP errors take the same path as parse errors: the list is cleared
                // and the progress bar is hidden.
                listTipo = null;
                popularSubListTipo();
            }
        }) ;
        // Volley delivers both callbacks on the main thread, so they can touch views directly.
        RequestSingleton.getInstance(this.getApplicationContext()).addToRequestQueue(getRequest);

    }


    // Método principal da ListView quando se clica em cima
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes listTipo directly, so it must match the adapter's item order; the
        // ID goes out under "subtipo", the key IV_Tela_SubTipo reads.
        Intent it = new Intent(this,IV_Tela_SubTipo.class);
        it.putExtra("subtipo", listTipo.get(position).getID());
        startActivity(it);
    }



    private void popularSubListTipo() {
        // Hidden before the null check so the spinner stops on success and on failure alike.
        mPbLoad.setVisibility(View.GONE);
        if (listTipo != null) {
            //Inicialização do RecyclerView, layout,etc.
            //Seta o tipo de adapter (defino na classe), o layout e o tipo de ordenação
            rView = (RecyclerView) findViewById(R.id.recycler_view);
            rView.setHasFixedSize(true);
            // A span count of 1 turns the grid into a plain vertical list.
            lLayout = new GridLayoutManager(III_Tela_SubTipo.this,1);
            rView.setLayoutManager(lLayout);
            // A new adapter is built on every call and replaces any earlier one.
            RclSubListViewAdapter rcAdapter = new RclSubListViewAdapter(III_Tela_SubTipo.this, listTipo, order);
            rView.setAdapter(rcAdapter);
            rView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(III_Tela_SubTipo.this, "",Toast.LENGTH_SHORT).show();

                }
            });
        }
    }

}
