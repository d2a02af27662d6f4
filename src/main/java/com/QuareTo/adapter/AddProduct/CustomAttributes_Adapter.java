/*
 * Shows custom attributes as rows of name and value joined by a space, each with an image that
 * reports its row's position to a listener supplied by the caller. The adapter changes no data
 * itself. It passes the position out and then rebinds every row, so whatever the listener did to
 * the shared list is shown.
 */
package com.QuareTo.adapter.AddProduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.AddPoduct.CustomAttributes_model;
import com.google.gson.Gson;

import java.util.List;

public class CustomAttributes_Adapter extends RecyclerView.Adapter<CustomAttributes_Adapter.MyViewHolder> {

    private List<CustomAttributes_model> OfferList;
    Context context;
    Gson gson = new Gson();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.title);
            imageView=(ImageView) view.findViewById(R.id.imageView);

        }
    }
    /**
     * Implemented by the screen that owns the list; it receives the adapter position of the row
     * whose image was tapped.
     */
    public interface producthighlights_mListener {
        void onClickAtOKButtonnew(int pos);
    }


    private producthighlights_mListener Producthighlights_mListener;
    public CustomAttributes_Adapter(Context context, List<CustomAttributes_model> horizontalList, producthighlights_mListener producthighlights_mListener) {
        this.OfferList = horizontalList;
        this.context = context;
        Producthighlights_mListener=producthighlights_mListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.unittype_desgn_itm, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CustomAttributes_model lists = OfferList.get(position);
        // For name Size and value XL the row reads Size XL; a null part shows as the text null.
        holder.title.setText(lists.getName()+" "+lists.getValue());


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time, and the listener passed to the
                // constructor must not be null.
                Producthighlights_mListener.onClickAtOKButtonnew(position);
                // Rebinding every row refreshes the captured positions, which would otherwise
                // point at the wrong items after the listener inserts or removes entries.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }



}
