/*
 * Shows the POS cart kept in storage and leads to checkout or to more products. The constructor
 * wires the two buttons, then builds the list from Tools.loadcheckoutdata_Pos. Pos_Cart_Adapter
 * receives the same total TextView, so the displayed total can change after the first fill. At
 * checkout the cart is read from storage again, and the total text as currently displayed is
 * passed as "price".
 */
package com.QuareTo.NetworkRequest.Pos;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.adapter.Pos.Pos_Cart_Adapter;
import com.QuareTo.fragment.Pos.POSProductsDisplay_fragment;
import com.QuareTo.fragment.Pos.PosPaymentBil_Fragment;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.utils.Tools;

import java.util.ArrayList;

/**
 * POS cart screen. It lists the stored POS items, shows their total, and opens either the sale
 * bill form or the product picker.
 */
public class POSCart_View {
    Context context;
    View view;
    TextView tvItemPricetest;
    /**
     * pricetvItemPricetest holds the last text sent to checkout; type_view is passed to the
     * adapter unchanged.
     */
    String pricetvItemPricetest = "", type_view;

    public POSCart_View(View view, Context context, String type_view) {
        this.view = view;
        this.context = context;
        this.type_view = type_view;

        tvItemPricetest = (TextView) view.findViewById(R.id.tvItemPricetest);

        //Calling Methods

        Click();
        // Both calls need the view passed in to hold the cart list, the total, and both buttons.
        POs_Recyeleview();
    }


    public void Click() {
        view.findViewById(R.id.createorderr).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // checkout fragment for the POS bill

                pricetvItemPricetest = tvItemPricetest.getText().toString();
                Bundle args = new Bundle();
                args.putString("price", pricetvItemPricetest);

                // The cart is reread from storage at tap time, as QuotationCart_View does.
                ArrayList<PosOrding_Model> store_Order_list = Tools.loadcheckoutdata_Pos(context);
                // Emptiness is judged from storage, not from the list the adapter holds.
                if (store_Order_list.size() != 0) {
                    Tools.openfragmentanimationToptoBottom(context, new PosPaymentBil_Fragment(), args);
                } else {
                    Tools.ShowMessage(context, "cart is empty");
                }

            }
        });
        view.findViewById(R.id.addMoreItems).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                POSProductsDisplay_fragment fragment_Pos_two = new POSProductsDisplay_fragment();
                Bundle arg = new Bundle();
                // The picker receives "Pos" under the "Display_fragment" key.
                arg.putString("Display_fragment", "Pos");
                Tools.openfragmentanimationToptoBottom(context, fragment_Pos_two, arg);

            }
        });


    }


    public void POs_Recyeleview() {

        // A new list, so the adapter holds its own ArrayList rather than the one returned by
        // storage.
        ArrayList<PosOrding_Model> arraylist = new ArrayList<>();
        arraylist.addAll(Tools.loadcheckoutdata_Pos(context));

        RecyclerView SimpleBlog_recycleview = (RecyclerView) view.findViewById(R.id.pos_cartrecyelview);

        // Changes to the items do not resize the RecyclerView itself.
        SimpleBlog_recycleview.setHasFixedSize(true);
        Pos_Cart_Adapter productListing_adapter = new Pos_Cart_Adapter(view, context, arraylist, tvItemPricetest, type_view);
        SimpleBlog_recycleview.setLayoutManager(new LinearLayoutManager(context));
        SimpleBlog_recycleview.setAdapter(productListing_adapter);
        // "Rs :" is one of the forms PosCreate_View strips before parsing the price.
        tvItemPricetest.setText("Rs :" + QuotationCart_View.maketotal(arraylist));
    }


}
