/*
 * Feeds a RecyclerView from a list of Receita recipes. The order value given at construction picks
 * the card layout for every holder, so one adapter instance uses one layout for all rows. Each
 * RecyclerViewHolders shares the adapter's list. Binding shows the recipe's RECEITA text and has
 * Picasso load its picture from a fixed base address plus its IMG value, with a loading image
 * meanwhile and a fallback image if the load fails.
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
import com.solvavan.receitas.model.Receita;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewHolders> {

    private List<Receita> itemList;
    private Context context;
    private String URLSTR = "http://images.example/Receitas/IMGS/";
    private int order;

    public RecyclerViewAdapter(Context context, List<Receita> itemList, int order) {
        this.itemList = itemList;
        this.context = context;
        this.order = order;
    }

    @Override
    public RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView;
        // Layout chosen by the list order: 0 uses card layout A, anything else card layout B
        if (order == 0) {
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.iv_card_receita_a, null);
        } else {
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.iv_card_receita_b, null);
        }
        RecyclerViewHolders rcv = new RecyclerViewHolders(context, layoutView, itemList);
        return rcv;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolders holder, int position) {
        holder.itemName.setText(itemList.get(position).getRECEITA());
        ImageView img = holder.itemPhoto;
        // Lets the ImageView resize to keep the loaded picture's aspect ratio inside the card.
        holder.itemPhoto.setAdjustViewBounds(true);
        Uri url = Uri.parse(URLSTR+itemList.get(position).getIMG());
        Picasso.with(context)
                .load(url)
                .placeholder(R.drawable.ic_action_loading)
                .error(R.drawable.ic_action_no_thumbnail)
                .into(img);
    }

    @Override
    public int getItemCount() {
        // Zero for an empty list, so nothing is bound; the list must not be null.
        return this.itemList.size();
    }

}
