/*
 * Shows the items in the saved quotation cart as a list with a total. From here the user goes
 * either to the final quotation screen or back to the product display to add more. The constructor
 * binds the total label and wires both buttons. It then fills the list and writes "Rs :" plus the
 * result of maketotal; the same label object is also given to the cart adapter.
 */
package com.QuareTo.NetworkRequest.Pos;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.adapter.Pos.Pos_Cart_Adapter;
import com.QuareTo.fragment.Pos.POSProductsDisplay_fragment;
import com.QuareTo.fragment.Quotaions.finalQuotation_Fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.utils.Tools;

import java.util.ArrayList;

public class QuotationCart_View {
    Context context;
    View view;
    AppCompatButton createorderr, addMoreItems;
    TextView tvItemPricetest;
    /**
     * pricetvItemPricetest holds the total label's text at the moment checkout is tapped.
     */
    String pricetvItemPricetest = "", type_view;

    public QuotationCart_View(View view, Context context, String type_view) {
        this.view = view;
        this.context = context;
        this.type_view = type_view;

        tvItemPricetest = (TextView) view.findViewById(R.id.tvItemPricetest);

        //Calling Methods

        Click();
        POs_Recyeleview();
    }


    public void Click() {
        view.findViewById(R.id.createorderr).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // checkout fragment for Quotation

                pricetvItemPricetest = tvItemPricetest.getText().toString();
                // The label text, e.g. "Rs :130", is passed unchanged under "price". The cart is
                // reloaded from storage, so the emptiness check sees the saved state rather than
                // the list on screen.
                Bundle args = new Bundle();
                args.putString("price", pricetvItemPricetest);

                ArrayList<PosOrding_Model> store_Order_list = new ArrayList<PosOrding_Model>();
                store_Order_list = Tools.loadcheckoutdata_Quotation(context);
                if (store_Order_list.size() != 0) {
                    Tools.openfragmentanimationToptoBottom(context, new finalQuotation_Fragment(), args);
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
                arg.putString("Display_fragment", "Quo");
                Tools.openfragmentanimationToptoBottom(context, fragment_Pos_two, arg);

            }
        });


    }


    public void POs_Recyeleview() {

        TextView tvItemPricetest = (TextView) view.findViewById(R.id.tvItemPricetest);
        ArrayList<PosOrding_Model> arraylist = new ArrayList<>();
        // Copies the saved cart into a new list, so the adapter works on its own list object.
        arraylist.addAll(Tools.loadcheckoutdata_Quotation(context));

        RecyclerView SimpleBlog_recycleview = (RecyclerView) view.findViewById(R.id.pos_cartrecyelview);

        SimpleBlog_recycleview.setHasFixedSize(true);
        Pos_Cart_Adapter productListing_adapter = new Pos_Cart_Adapter(view, context, arraylist, tvItemPricetest, type_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        SimpleBlog_recycleview.setLayoutManager(linearLayoutManager);
        SimpleBlog_recycleview.setAdapter(productListing_adapter);
        // The "Rs :" prefix is the one Int_priceavaaible in QuotationBill_View strips back off.
        tvItemPricetest.setText("Rs :" + maketotal(arraylist));
    }


    /**
     * Sums price times quantity over every variant of every product: variants at 50 × 2 and 30 × 1
     * give 130, and an empty cart gives 0. Both strings must be plain integers or parseInt throws
     * NumberFormatException. The int sum wraps silently past Integer.MAX_VALUE.
     */
    public static int maketotal(ArrayList<PosOrding_Model> arraylist) {
        int total = 0;
        for (int i = 0; i < arraylist.size(); i++) {
            PosOrding_Model ording_model = arraylist.get(i);
            ArrayList<MainVarients_Model> intArray2 = ording_model.getMainVarients_modelArrayList();
            for (int j = 0; j < intArray2.size(); j++) {
                MainVarients_Model mainVarients_model = intArray2.get(j);
                String Price = mainVarients_model.getPrice();
                String Ordinrqty = mainVarients_model.getQrtorder();
                int makeprice = Integer.parseInt(Price) * Integer.parseInt(Ordinrqty);
                total = total + makeprice;
            }
        }

        return total;
    }


}
