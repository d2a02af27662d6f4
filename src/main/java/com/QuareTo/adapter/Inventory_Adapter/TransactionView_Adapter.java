/*
 * A RecyclerView adapter that lists inventory transactions, one row each. Each row shows a name
 * built from the transaction's first item, the formatted creation date, the summed item quantity
 * and the transaction id. A stock status of "in" shows the supplier name with the in-stock icon;
 * any other status shows the customer name with the out-stock icon. Tapping a row turns the whole
 * transaction into JSON with Tools.gson and opens Inventoryinvoice_Fragment with that JSON under
 * the key "Inventorytransaction_Model".
 */
package com.QuareTo.adapter.Inventory_Adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.fragment.Inventory.Inventoryinvoice_Fragment;
import com.QuareTo.model.Inventory.Inventorytransaction_Model;
import com.QuareTo.model.Inventory.ItemsItem;
import com.QuareTo.model.Inventory.Variant;
import com.QuareTo.model.MainUser.SubVariantsItem;
import com.QuareTo.utils.Tools;

import java.util.List;

public class TransactionView_Adapter extends RecyclerView.Adapter<TransactionView_Adapter.MyOrdersViewHolder> {



    View view;
    Context context;
    List<Inventorytransaction_Model> modelArrayList;
    public TransactionView_Adapter(Context context, View view, List<Inventorytransaction_Model> modelArrayList) {
        this.modelArrayList = modelArrayList;
        this.context = context;
        this.view = view;

    }

    public class MyOrdersViewHolder extends RecyclerView.ViewHolder {

        public MyOrdersViewHolder(View view) {
            super(view);
            productnameee=(TextView)view.findViewById(R.id.productnameee);
            Datetransation=(TextView)view.findViewById(R.id.Datetransation);
            Supliername=(TextView)view.findViewById(R.id.supplier_name);
            imagesett=(ImageView)view.findViewById(R.id.imagesett);
            qrty=(TextView)view.findViewById(R.id.qrty);
            invoicy=(TextView)view.findViewById(R.id.invc);

        }
        TextView productnameee,invoicy,Datetransation,Supliername,qrty;
        ImageView imagesett;

    }

    @Override
    public MyOrdersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_history_item, parent, false);
        return new MyOrdersViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyOrdersViewHolder holder, final int position) {
        final Inventorytransaction_Model ordersItem = modelArrayList.get(position);
        // A null entry is skipped, so a recycled row keeps the text and click handler from its
        // previous binding.
        if (ordersItem != null)
        {

            holder.productnameee.setText(getName(ordersItem));
            holder.Datetransation.setText(Tools.date(ordersItem.getCreatedAt()));
            printtotalin_ventory(holder,ordersItem);
            holder.invoicy.setText("TRxId: "+ordersItem.getInvTrId());

            // Only the exact text "in" counts as stock-in; any other value, including a different
            // letter case, takes the customer branch. A null status throws here.
            if (ordersItem.getStockStatus().contentEquals("in"))
            {
                // Prefixing "" turns a null supplier or customer name into the text "null" rather
                // than failing.
                holder.Supliername.setText( ""+ordersItem.getSupplierName());
                holder.imagesett.setBackgroundResource(R.drawable.instockicon);

            }
            else
            {
                holder.Supliername.setText( ""+ordersItem.getCustomerName());

                holder.imagesett.setBackgroundResource(R.drawable.outstockicon);

            }





            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    simpleloadFragment(ordersItem);

                }
            });
        }
    }
    /**
     * Parses each item's qty string as an int and adds them up. For example, items with "2" and
     * "3" show "Quantity: 5", and an empty item list shows "Quantity: 0". A qty that is null or
     * not a whole number throws NumberFormatException and stops the bind.
     */
    public void printtotalin_ventory(MyOrdersViewHolder holder, Inventorytransaction_Model model)
    {
        int value=0;
        for (int i = 0; i < model.getItems().size(); i++) {
            value += Integer.parseInt(model.getItems().get(i).getQty());
        }
        holder.qrty.setText("Quantity: "+value);
    }
    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }
    private void simpleloadFragment( Inventorytransaction_Model item) {

        // The model travels to the fragment as a JSON string in the Bundle.
        String myJson = Tools.gson.toJson(item);
        Bundle args = new Bundle();
        args.putString("Inventorytransaction_Model",myJson);
        Tools.simpleloadFragment( context, new Inventoryinvoice_Fragment(), args);
    }

    /**
     * Built from the first item; an empty item list gives an empty name.
     */
    public String getName (Inventorytransaction_Model model) {
        String title="",variants="";
        if (model.getItems().isEmpty())
            return title;
       // Later checks overwrite the variant text, so the most specific level present wins. For
       // example, product "Shirt" with variant value 500 and unit "g" and no sub-variant gives
       // "Shirt 500 g".
       String productname = model.getItems().get(0).getProduct().getName();
        if (model.getItems().get(0).getVariant() != null) {
            Variant c = model.getItems().get(0).getVariant();
            variants = c.getValue() + " " + c.getUnit();
        }

        // A sub-variant replaces the variant text. If it has a custom unit, the text is the custom
        // unit followed by the custom value; otherwise it is the sub-variant's colour.
        if (model.getItems().get(0).getSub_variants()!= null) {

            if (model.getItems().get(0).getSub_variants().getCustomUnit() != null) {
                SubVariantsItem c = model.getItems().get(0).getSub_variants();
                variants =  c.getCustomUnit() + " " + c.getCustomValue();
            } else {
                variants =  String.valueOf(model.getItems().get(0).getSub_variants().getColor());
            }
        }
        // A sub-sub-variant's colour overrides both earlier choices.
        if (model.getItems().get(0).getSubSubVariant() != null) {
            variants =  String.valueOf(model.getItems().get(0).getSubSubVariant().getColor());
        }
        // With no variant levels, variants stays empty and the title ends in a trailing space,
        // e.g. "Shirt ".
        title=  productname + " "+variants;
        return title;
    }
}
