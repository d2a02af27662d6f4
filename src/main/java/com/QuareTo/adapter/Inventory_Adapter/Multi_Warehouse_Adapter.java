/*
 * A RecyclerView adapter that shows one row per warehouse entry, labelled with that entry's stock
 * quantity and warehouse title. A tap on a row's image goes to the listener given at construction,
 * which receives the row's adapter position. After the listener returns, the adapter calls
 * notifyDataSetChanged, so any change the listener made to the shared list is shown on every row.
 */
package com.QuareTo.adapter.Inventory_Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.Inventory.Multi_Warehouse_model;
import com.google.gson.Gson;

import java.util.List;

public class Multi_Warehouse_Adapter extends RecyclerView.Adapter<Multi_Warehouse_Adapter.MyViewHolder> {
    private List<Multi_Warehouse_model> OfferList;
    Context context;
    Gson gson = new Gson();

    /**
     * The list is kept by reference, so the caller and the adapter share it. The listener is
     * called without a null check, so a null listener throws on the first image tap.
     */
    public Multi_Warehouse_Adapter(Context context, List<Multi_Warehouse_model> moviesList, producthighlights_mListener Producthighlights_mListener) {
        OfferList = moviesList;
        this.context = context;
        this.Producthighlights_mListener = Producthighlights_mListener;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            imageView = (ImageView) view.findViewById(R.id.imageView);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dags_desgn_itm, parent, false);

        return new MyViewHolder(itemView);
    }

    private Multi_Warehouse_Adapter.producthighlights_mListener Producthighlights_mListener;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Multi_Warehouse_model catList = OfferList.get(position);

        // Concatenation gives, for example, quantity 5 and title "Main" as "5 Add To Main"; a null
        // part appears as "null".
        holder.title.setText(catList.getStock_quantiy() + " Add To " + catList.getWasre_title());
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the one captured when this row was last bound.
                Producthighlights_mListener.onClickAtOKButtonnew(position);
                // Runs after the listener so that every row rebinds from the list as the listener
                // left it.
                notifyDataSetChanged();
            }
        });
    }


    @Override
    public int getItemCount() {
        return OfferList.size();
    }


    public interface producthighlights_mListener {
        void onClickAtOKButtonnew(int position);
    }


}
