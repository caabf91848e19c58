/*
 * Feeds a RecyclerView from a list of SubTipo entries, one card per entry, using the same card
 * layout as the Tipo list. Every RclSubListViewHolders gets the adapter's own list, so a click
 * indexes the same entries shown. Binding sets the title from the entry's SUBTIPO text and has
 * Picasso load its picture from a fixed base address plus the entry's IMG value.
 */
package com.solvavan.receitas.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.solvavan.receitas.R;
import com.solvavan.receitas.model.SubTipo;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RclSubListViewAdapter extends RecyclerView.Adapter<RclSubListViewHolders> {

    /**
     * Shared with every holder this adapter creates; it must not be null, since getItemCount calls
     * size() on it.
     */
    private List<SubTipo> itemList;
    private Context context;
    private String URLSTR = "http://images.example/Receitas/IMGS/";
    private int order;

    public RclSubListViewAdapter(Context context, List<SubTipo> itemList, int order) {
        this.itemList = itemList;
        this.context = context;
        this.order = order;
    }

    @Override
    public RclSubListViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.iv_card_receita_b, null);
        RclSubListViewHolders rcv = new RclSubListViewHolders(context, layoutView, itemList);
        return rcv;    }

    @Override
    public void onBindViewHolder(RclSubListViewHolders recyclerViewHolders, int position) {
        recyclerViewHolders.itemName.setText(itemList.get(position).getSUBTIPO());
        ImageView img = recyclerViewHolders.itemPhoto;
        // IMG is appended as-is, so "b.png" gives the base address followed by b.png, and a null
        // IMG becomes the text null.
        Uri url = Uri.parse(URLSTR+itemList.get(position).getIMG());
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.ic_action_loading)
                .error(R.drawable.ic_action_no_thumbnail)
                .into(img);
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }
}
