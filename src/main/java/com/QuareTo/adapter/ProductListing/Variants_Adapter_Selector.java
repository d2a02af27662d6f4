/*
 * Shows a product's variants as a single-choice list of packageitms rows labelled with their
 * actual price. row_index holds the selected position: a tap stores it, redraws every row so only
 * that row gets the bordered background, and then reports the position to the host through
 * variantsselector_mListener. The host can move the selection itself with updateview, which does
 * not call the listener.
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

public class Variants_Adapter_Selector extends RecyclerView.Adapter<Variants_Adapter_Selector.MyViewHolder> {
    private List<VariantItem> Variant;
    Context context;
    private variantsselector_mListener variantsselector_mListener;

    /**
     * Selected row; it starts at 0, so the first variant is highlighted before any tap.
     */
    int row_index = 0;

    Gson gson = new Gson();

    public Variants_Adapter_Selector(Context context, List<VariantItem> variant, variantsselector_mListener variantsselector_mListener) {
        this.Variant = variant;
        this.context = context;
        this.variantsselector_mListener = variantsselector_mListener;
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

        holder.price.setText("Rs "+ model.getActualPrice());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // position is the value captured at bind time; notifyDataSetChanged is needed so
                // the previously selected row is rebound and loses its border.
                row_index = position;
                notifyDataSetChanged();
                variantsselector_mListener.Variants_button(position);
            }
        });
        // Both branches set a background, so a recycled view never keeps a stale highlight.
        if (row_index == position){
            holder.clcik.setBackgroundResource(R.drawable.sizenameborder);

        } else{
            holder.clcik.setBackgroundResource(R.color.white);
        }

    }

    /**
     * Sets the highlighted row from outside without calling the listener; an index outside the
     * list matches no row, so nothing is highlighted.
     */
    public void updateview(int position){

        row_index =  position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return Variant.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView items, price;
        LinearLayout clcik;


        public MyViewHolder(View view) {
            super(view);

            clcik = view.findViewById(R.id.clcik);
            items = view.findViewById(R.id.items);
            price = view.findViewById(R.id.price);

        }

    }


    public interface variantsselector_mListener {
        void Variants_button(int position);
    }
}
