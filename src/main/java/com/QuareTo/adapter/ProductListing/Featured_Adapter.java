/*
 * Binds a list of feature strings to a RecyclerView, one featured_item row per string. The
 * constructor keeps the caller's list, getItemCount reads its size, and onBindViewHolder puts the
 * string at the bound position into the row's title TextView.
 */
package com.QuareTo.adapter.ProductListing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;

import java.util.ArrayList;

/**
 * The features of a product (its comma-separated "features", split by ProductDetails_VariantView),
 * one cell each.
 */
public class Featured_Adapter extends RecyclerView.Adapter<Featured_Adapter.MyViewHolder> {

    Context context;
    /**
     * Held by reference, not copied, so changes the caller makes to this list show only after the
     * adapter is notified.
     */
    ArrayList<String> featuresList;

    public Featured_Adapter(Context context, ArrayList<String> featuresList) {
        this.context = context;
        this.featuresList = featuresList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.featured_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position always lies within 0 to size minus 1 of featuresList.
        holder.title.setText(featuresList.get(position));
    }

    @Override
    public int getItemCount() {
        return featuresList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
        }
    }
}
