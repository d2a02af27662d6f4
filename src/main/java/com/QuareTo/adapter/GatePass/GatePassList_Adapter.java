/*
 * Lists gate passes, one row each, showing the pass number, status, creation date and the order
 * type of the linked order. Tapping a row serializes that gate pass to JSON and puts it in a
 * bundle. A shared helper then loads the gate pass fragment with that bundle, so the next screen
 * receives the whole item rather than just an id.
 */
package com.QuareTo.adapter.GatePass;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.fragment.GatePass.GatePass_Fragment;
import com.QuareTo.model.GatePass.GatepassItem;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class GatePassList_Adapter extends RecyclerView.Adapter<GatePassList_Adapter.MyViewHolder> {
    Gson gson = new Gson();
    /**
     * The list is held by reference; the row count and each bound row read from it directly.
     */
    List<GatepassItem> Gatepass;
    Context context;

    public GatePassList_Adapter(Context mcontext, List<GatepassItem> unittypesget) {
        this.Gatepass = unittypesget;
        this.context = mcontext;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView order_id,orderstaus,date,order_type;
        RelativeLayout layout;

        public MyViewHolder(View view) {
            super(view);
            order_id = (TextView) view.findViewById(R.id.order_id);
            orderstaus = (TextView) view.findViewById(R.id.orderstaus);
            date = (TextView) view.findViewById(R.id.date);
            order_type = (TextView) view.findViewById(R.id.order_type);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gatenewpass_item, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final GatepassItem unittype_model = Gatepass.get(position);

        holder.order_id.setText("GatePass No: "+unittype_model.getGatePassNumber());
        holder.orderstaus.setText(unittype_model.getStatus());
        // Tools.date turns the creation value into the text shown on the row.
        holder.date.setText(Tools.date(unittype_model.getCreatedAt()));
        // Each gate pass is expected to carry an order object, since the order type is read
        // through it.
        holder.order_type.setText(unittype_model.getOrder().getOrderType());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The JSON is produced with the shared Gson instance in Tools.
                String myJson = Tools.gson.toJson(unittype_model);
                Bundle bundle = new Bundle();
                // "OrdersItem" is the key the receiving fragment must use to read the JSON back.
                bundle.putString("OrdersItem", myJson);
                Tools.simpleloadFragment(context, new GatePass_Fragment(), bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return Gatepass.size();
    }

    /**
     * Callback contract that hands a row position to whoever implements it.
     */
    public interface producthighlights_mListener {
        void onClickAtOKButtonnew(int position);
    }
}
