/*
 * Holds one SubTipo card's title and picture views and opens IV_Tela_SubTipo when the card is
 * tapped. On each click it reads the entry at the holder's current position in the adapter's list,
 * passing its ID as "subtipo" and its SUBTIPO text as "title".
 */
package com.solvavan.receitas.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavan.receitas.IV_Tela_SubTipo;
import com.solvavan.receitas.R;
import com.solvavan.receitas.model.SubTipo;

import java.util.List;

public class RclSubListViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView itemName;
    public ImageView itemPhoto;
    public List<SubTipo> itemList;
    public Context context;

    public RclSubListViewHolders(Context context, View itemView, List<SubTipo> itemList) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemName = (TextView) itemView.findViewById(R.id.country_name);
        itemPhoto = (ImageView) itemView.findViewById(R.id.country_photo);
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public void onClick(View view) {
        Intent it = new Intent(context, IV_Tela_SubTipo.class);
        it.putExtra("subtipo", itemList.get(getPosition()).getID());
        it.putExtra("title", itemList.get(getPosition()).getSUBTIPO());
        // Started from the context handed over by the adapter, not the tapped view's own context.
        context.startActivity(it);
    }
}
