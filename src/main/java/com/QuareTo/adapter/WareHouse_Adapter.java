/*
 * Shows warehouses in a RecyclerView, one warehouse_item row each, with name, address and phone.
 * Each bind wires three click handlers to the row's model. A row tap opens WareHouseStock_Fragment
 * with the id and name. Edit opens AddWareHouse_Fragment with type "edit" and the whole model as
 * JSON. Delete only hands the row's position to Detailswarehosue_mListener, which owns the actual
 * removal.
 */
package com.QuareTo.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.fragment.WareHouse.AddWareHouse_Fragment;
import com.QuareTo.fragment.WareHouse.WareHouseStock_Fragment;
import com.QuareTo.model.Setting.Warehouses_Model;
import com.QuareTo.utils.Tools;

import java.util.List;

/**
 * Lists the seller's warehouses (name, address, phone). A row tap opens the warehouse's stock,
 * edit opens the warehouse form in edit mode, delete is reported to the listener by position.
 */
public class WareHouse_Adapter extends RecyclerView.Adapter<WareHouse_Adapter.MyViewHolder> {
    private List<Warehouses_Model> OfferList;
    Context context;
    View view;
    /**
     * Receives delete taps; it must map the position back into the same list this adapter shows.
     */
    private Detailswarehosue_mListener detailswarehosue_mListener;

    public WareHouse_Adapter(Context context, View view, List<Warehouses_Model> moviesList, Detailswarehosue_mListener detailswarehosue_mListener) {
        this.context = context;
        this.view = view;
        this.OfferList = moviesList;
        this.detailswarehosue_mListener = detailswarehosue_mListener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, address, phone, edit, delete;

        public MyViewHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.name);
            address = (TextView) view.findViewById(R.id.address);
            phone = (TextView) view.findViewById(R.id.phone);
            edit = (TextView) view.findViewById(R.id.edit);
            delete = (TextView) view.findViewById(R.id.delete);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.warehouse_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Final so the three anonymous click listeners below can capture the row's model.
        final Warehouses_Model warehouses_model = OfferList.get(position);
        holder.name.setText(warehouses_model.getName());
        holder.address.setText(warehouses_model.getAddress());
        holder.phone.setText(warehouses_model.getPhone());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The numeric id is sent as a String under "Warehouse_id", together with the name
                // as "title".
                bundle.putString("Warehouse_id", String.valueOf(warehouses_model.getId()));
                bundle.putString("title", warehouses_model.getName());
                Tools.simpleloadFragment(context, new WareHouseStock_Fragment(), bundle);
            }
        });
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "edit");
                // The whole model goes as one JSON string so the form can prefill every field; it
                // is serialized with the shared Tools.gson.
                bundle.putString("Warehouse_Model_string", Tools.gson.toJson(warehouses_model));
                Tools.openfragmentanimationToptoBottom(context, new AddWareHouse_Fragment(), bundle);
            }
        });
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was last bound, so after removing
                // items the list must be notified and rebound for later taps to point at the right
                // warehouse.
                detailswarehosue_mListener.onClickAtOKButtonnew(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return OfferList.size();
    }

    /**
     * Implemented by the screen that owns the list to handle a delete request for the warehouse at
     * the given position.
     */
    public interface Detailswarehosue_mListener {
        void onClickAtOKButtonnew(int position);
    }
}
