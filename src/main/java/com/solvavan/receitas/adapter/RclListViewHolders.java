/*
 * Holds one Tipo card's title and picture views and opens III_Tela_SubTipo when the card is
 * tapped. On each click it reads the entry at the holder's current position in the adapter's list,
 * passing that entry's ID as "tipo" and its TIPO text as "title".
 */
package com.solvavan.receitas.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavan.receitas.III_Tela_SubTipo;
import com.solvavan.receitas.R;
import com.solvavan.receitas.model.Tipo;

import java.util.List;

public class RclListViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView itemName;
    public ImageView itemPhoto;
    public List<Tipo> itemList;
    public Context context;

    public RclListViewHolders(Context context, View itemView, List<Tipo> itemList) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemName = (TextView) itemView.findViewById(R.id.country_name);
        itemPhoto = (ImageView) itemView.findViewById(R.id.country_photo);
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public void onClick(View view) {
        Intent it = new Intent(context, III_Tela_SubTipo.class);
        it.putExtra("tipo", itemList.get(getPosition()).getID());
        it.putExtra("title", itemList.get(getPosition()).getTIPO());
        // Started from the context handed over by the adapter, not the tapped view's own context.
        context.startActivity(it);
    }
}
