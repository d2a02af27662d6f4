/*
 * Lists a product's variants in packageitms rows, showing only each variant's actual price
 * followed by Rs. No click handling or selection is attached.
 */
package com.QuareTo.adapter.ProductListing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.MainUser.VariantItem;
import com.google.gson.Gson;

import java.util.List;

public class Variants_Adapter extends RecyclerView.Adapter<Variants_Adapter.MyViewHolder> {
    /**
     * Caller's variant list, read by position; its size sets the row count.
     */
    private List<VariantItem> Variant;
    Context context;


    Gson gson = new Gson();

    public Variants_Adapter(Context context, List<VariantItem> variant) {
        this.Variant = variant;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.packageitms, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final VariantItem model = Variant.get(position);

        // Because of string concatenation, a null actual price displays as the text null followed
        // by Rs.
        holder.price.setText(model.getActualPrice() + " Rs");

    }

    @Override
    public int getItemCount() {
        return Variant.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder finds items and clcik as well, but this adapter sets only price.
         */
        TextView items, price;
        LinearLayout clcik;


        public MyViewHolder(View view) {
            super(view);

            clcik = view.findViewById(R.id.clcik);
            items = view.findViewById(R.id.items);
            price = view.findViewById(R.id.price);

        }

    }

}
