/*
 * Lists unit options as "value unit" text and hands a tap on a row's icon to a listener by
 * position. After each tap the whole list is rebound, so changes the listener makes to the shared
 * list appear.
 */
package com.QuareTo.adapter.AddProduct;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.model.AddPoduct.Unittype_Model;
import com.google.gson.Gson;

import java.util.List;

public class UnitType_Adapter extends RecyclerView.Adapter<UnitType_Adapter.MyViewHolder> {

     Context context;
    private List<Unittype_Model> OfferList;
    private producthighlights_mListener producthighlights_mListener;

    Gson gson=new Gson();

    public class MyViewHolder extends RecyclerView.ViewHolder  {


        public TextView title;
        public ImageView imageView;

        public MyViewHolder(View view)
        {
            super(view);
            title=(TextView)view.findViewById(R.id.title);
            imageView=(ImageView)view.findViewById(R.id.imageView);

        }
    }


    /**
     * The list is held by reference; the listener is expected to modify it in response to taps.
     */
    public UnitType_Adapter(Context context, List<Unittype_Model> OfferList, producthighlights_mListener producthighlights_mListener)
    {
        this.OfferList=OfferList;
        this.context=context;
        this.producthighlights_mListener=producthighlights_mListener;
    }


    @Override
    public UnitType_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.unittype_desgn_itm, parent, false);
            return new UnitType_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final UnitType_Adapter.MyViewHolder holder, final int position)
    {


        final Unittype_Model productFristData = OfferList.get(position);
        // Value and unit are joined with one space, so value 5 and unit "kg" show as "5 kg".
        holder.title.setText(productFristData.getValue()+" "+productFristData.getUnit());

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time goes to the listener, and rebinding all rows
                // afterwards refreshes the positions stored in every click handler.
                producthighlights_mListener.onClickAtOKButtonnew(position);
                notifyDataSetChanged();
            }
        });

    }



    @Override
    public int getItemCount()
    {
        return OfferList.size();
    }


    /**
     * Implemented by the host, which receives the index of the tapped unit row.
     */
    public interface producthighlights_mListener
    {
        public void onClickAtOKButtonnew(int position);
    }
}
