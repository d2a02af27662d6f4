/*
 * Lists product variants, each as one line of unit value, attribute value and colour, with an
 * image that reports the row's position to a caller-supplied listener. After the callback, every
 * row is rebound so any change the listener made to the shared list appears.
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
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.google.gson.Gson;

import java.util.List;

public class NewVariants_Adapter extends RecyclerView.Adapter<NewVariants_Adapter.MyViewHolder> {

    private List<MainVarients_Model> OfferList;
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
     * Implemented by the screen that owns the variant list; it receives the adapter position of
     * the tapped row.
     */
    public interface producthighlights_mListener {
        void onClickAtOKButtonnew(int pos);
    }


    private producthighlights_mListener Producthighlights_mListener;
    public NewVariants_Adapter(Context context, List<MainVarients_Model> horizontalList, producthighlights_mListener producthighlights_mListener) {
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
        final MainVarients_Model lists = OfferList.get(position);
        // A variant with unit value 500, attribute value ml and colour Red reads 500 ml Red; a
        // null part appears as the text null.
        holder.title.setText(lists.getUnitValue()+" "+lists.getAttributeValue()+" "+lists.getColor());


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time; the listener given to the constructor
                // must not be null.
                Producthighlights_mListener.onClickAtOKButtonnew(position);
                // Rebinding all rows keeps each row's captured position in line with the list
                // after the listener changes it.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }



}
