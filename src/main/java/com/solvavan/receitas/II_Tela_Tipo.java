/*
 * Downloads the top-level categories and lists them in a single column; I_TelaInicialLogo opens
 * this screen. onCreate calls refeshListTipo, which shows the progress bar and queues a Volley GET
 * to a fixed endpoint with no parameters. The callbacks fill listTipo from the "tipos" array or
 * set it to null, and both end in popularListTipo, which hides the bar and attaches an
 * RclListViewAdapter only for a non-null list. onItemClick sends the chosen category's ID to
 * III_Tela_SubTipo under "tipo". The list_fav button opens VI_SendMyRepiceActivity, and Back exits
 * only when pressed twice within two seconds.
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
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.solvavan.receitas.adapter.RclListViewAdapter;
import com.solvavan.receitas.model.Tipo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class II_Tela_Tipo extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Null before the first response and after any failure; it is set only in the Volley
     * callbacks.
     */
    List<Tipo> listTipo;
    ListView list_tipo;
    private RecyclerView rView;
    private GridLayoutManager lLayout;
    private int order = 0;
    private ProgressBar mPbLoad;
    /**
     * Time of the last back press that showed the warning; starting at 0 means the first press
     * always warns.
     */
    private long backPressedTime = 0;


    @Override
    public void onBackPressed() {

        long t = System.currentTimeMillis();
        // Example: a press at 10 000 ms warns and stores 10 000. A press at 11 500 ms is 1 500 ms
        // later, not over 2 000, so the activity finishes. A press at 12 500 ms would warn again.
        if (t - backPressedTime > 2000) {
            backPressedTime = t;
            Toast.makeText(this, "Pressione novamente para sair", Toast.LENGTH_SHORT).show();
        } else {
            finish();
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ii_tela_tipo);

        mPbLoad = (ProgressBar) findViewById(R.id.pb_load);
        // Only queues the request; the callbacks run on the main thread after onCreate returns, so
        // the toolbar set up below is ready by then.
        refeshListTipo();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Despite its id, list_fav opens VI_SendMyRepiceActivity.
        ImageButton btnIndicacao = (ImageButton) findViewById(R.id.list_fav);
        btnIndicacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(II_Tela_Tipo.this,VI_SendMyRepiceActivity.class));
            }
        });
    }

    protected void refeshListTipo() {
        // Looked up again so the method still finds the progress bar if it is called from outside
        // onCreate.
        mPbLoad = (ProgressBar) findViewById(R.id.pb_load);
        String url        =      "http://recipes-api.example/Receitas/todostipos.php";
        Log.e("URL" , url);
         mPbLoad.setVisibility(View.VISIBLE);
        JsonObjectRequest getRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                             JSONObject json = new JSONObject(response.toString());
                            // Each element of "tipos" must have id, tipo, img and status; any
                            // missing or mistyped field throws into the catch below.
                            JSONArray jsonArray = json.getJSONArray("tipos");
                            listTipo = new ArrayList<Tipo>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                int id = jsonObject.getInt("id");
                                String tipo = jsonObject.getString("tipo");
                                String img = jsonObject.getString("img");
                                int status = jsonObject.getInt("status");
                                Log.e("Tipos", tipo);

                                // Constructor order is id, img, status, tipo.
                                listTipo.add(new Tipo(id, img, status, tipo));
                            }
                            popularListTipo();
                        } catch (Exception e) {
                            e.printStackTrace();
                            Log.e("Error Excepteion" ,e.getMessage());
                            // Null makes popularListTipo skip building the list, discarding any
                            // entries already added in this pass.
                            listTipo = null;
                            popularListTipo();
                        }
                    }
                }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network or HTTP failure is handled like a parse failure: no list, and the
                    // spinner is hidden.
                    listTipo = null;
                    popularListTipo();
                }
            });
        RequestSingleton.getInstance(this.getApplicationContext()).addToRequestQueue(getRequest);



    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent it = new Intent(this, III_Tela_SubTipo.class);
        // Sent as "tipo", the int key III_Tela_SubTipo appends to its URL; no "title" extra is
        // put, so that screen's getStringExtra("title") gets null.
        it.putExtra("tipo", listTipo.get(position).getID());
        startActivity(it);
    }
    private void popularListTipo() {
        // Hidden before the null check, so loading visibly ends even when nothing is drawn.
        mPbLoad.setVisibility(View.GONE);

        if (listTipo != null) {
            rView = (RecyclerView) findViewById(R.id.recycler_view);
            rView.setHasFixedSize(true);
            // One span gives a single-column list.
            lLayout = new GridLayoutManager(II_Tela_Tipo.this, 1);
            rView.setLayoutManager(lLayout);

            // A new adapter is built each call, with order fixed at 0 here.
            RclListViewAdapter rcAdapter = new RclListViewAdapter(II_Tela_Tipo.this, listTipo, order);
            rView.setAdapter(rcAdapter);

            rView.setOnClickListener(new View.OnClickListener() {
                @Override

                public void onClick(View v) {
                    Toast.makeText(II_Tela_Tipo.this, "", Toast.LENGTH_SHORT).show();

                }
            });
        }

    }
}
