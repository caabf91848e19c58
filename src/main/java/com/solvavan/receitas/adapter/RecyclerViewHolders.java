/*
 * Holds one recipe card's title and picture views and opens V_Tela_Receita on a tap. On click it
 * takes the Receita at the holder's current position in the shared list and puts the whole object,
 * not just its ID, into the Intent's extras under "receita". This works because Receita is
 * Serializable.
 */
package com.solvavan.receitas.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavan.receitas.R;
import com.solvavan.receitas.V_Tela_Receita;
import com.solvavan.receitas.model.Receita;

import java.util.List;

public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {
    public TextView itemName;
    public ImageView itemPhoto;
    public List<Receita> itemList;
    public Context context;

    public RecyclerViewHolders(Context context, View itemView, List<Receita> itemList) {
        super(itemView);
        itemView.setOnClickListener(this);
        itemName = (TextView) itemView.findViewById(R.id.country_name);
        itemPhoto = (ImageView) itemView.findViewById(R.id.country_photo);
        this.context = context;
        this.itemList = itemList;
    }

    @Override
    public void onClick(View view) {
        Intent it = new Intent(context, V_Tela_Receita.class);
        Bundle b = new Bundle();
        // The position is read at click time, so it reflects the row the holder is bound to now.
        b.putSerializable("receita", itemList.get(getPosition()));
        it.putExtras(b);
        context.startActivity(it);
    }
}
