/*
 * Shows price ranges for a product, one row per Pricerange_Model, each with a summary line, a
 * delete button and an add-variant button. Both buttons only report to listeners supplied by the
 * caller and then rebind every row; the list itself is changed by the caller, since the adapter
 * holds it by reference. The delete button is hidden while there is only one row, so the last
 * price range can't be deleted from this screen.
 */
package com.QuareTo.adapter.AddProduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.AddPoduct.Pricerange_Model;
import com.google.gson.Gson;

import java.util.List;

public class ProductVariants_Adapter extends RecyclerView.Adapter<ProductVariants_Adapter.MyViewHolder> {

    private List<Pricerange_Model> OfferList;
    Context context;
    Gson gson = new Gson();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout Add_Variant;
        RelativeLayout deletebtn;
        TextView Details;

        public MyViewHolder(View view) {
            super(view);
            Add_Variant = (RelativeLayout) view.findViewById(R.id.Add_Variant);
            deletebtn = (RelativeLayout) view.findViewById(R.id.deletebtn);
            Details = (TextView) view.findViewById(R.id.Details);
        }
    }

    /**
     * Receives the position, the row's model and its id as a string when delete is tapped.
     */
    public interface pricerange_mListener {
        void onClickAtOKButtonprice(int position, Pricerange_Model pricerange_model, String id);
    }

    /**
     * Receives the position of the row whose add-variant button was tapped.
     */
    public interface Add_Variant_click {
        void onclikcaddAdd_Variant_click(int position);
    }


    private pricerange_mListener pricerange_mListener;
    private Add_Variant_click Add_Variant_click;

    public ProductVariants_Adapter(Context context, List<Pricerange_Model> horizontalList, pricerange_mListener producthighlights_mListener, Add_Variant_click add_Variant_click) {
        this.OfferList = horizontalList;
        this.context = context;
        pricerange_mListener = producthighlights_mListener;
        Add_Variant_click = add_Variant_click;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pricerange_desgn_itm, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final Pricerange_Model lists = OfferList.get(position);

        // For price 120, packaging Box, value 5, unit kg and MoQ 10 this reads Rs 120 / Box | 5 kg
        // | MoQ : 10 Box.
        String text = "Rs " + lists.getPrice() + " / " + lists.getPackaging() + " | " + lists.getValue() + " " + lists.getUnit() + " | MoQ : " + lists.getMoQ() + " " + lists.getPackaging();
        holder.Details.setText(text);


        holder.deletebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id becomes a string by concatenation, so an id of 7 is passed as 7 and a
                // null id as null.
                pricerange_mListener.onClickAtOKButtonprice(position, lists, lists.getId() + "");
                // Rebinding every row refreshes captured positions and re-evaluates delete-button
                // visibility against the new list size.
                notifyDataSetChanged();

            }
        });


        holder.Add_Variant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Add_Variant_click.onclikcaddAdd_Variant_click(position);
                notifyDataSetChanged();

            }
        });


        // Evaluated on each bind, so after the list grows from one to two rows, the full rebind
        // above makes the delete button appear on both rows, and shrinking back to one hides it.
        if (OfferList.size() > 1) {
            holder.deletebtn.setVisibility(View.VISIBLE);
        } else {
            holder.deletebtn.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }


}
