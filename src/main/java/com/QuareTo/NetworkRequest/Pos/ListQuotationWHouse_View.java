package com.QuareTo.NetworkRequest.Pos;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.adapter.Quotation.Quotaion_Cartlist_Adapter;
import com.QuareTo.fragment.Pos.PosPaymentBil_Fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.POs.PosOrding_Model;
import com.QuareTo.utils.Tools;

import java.util.ArrayList;

/**
 * Turns the quotation in Varibles.Quotations_Model into a POS bill: its lines go to the quotation
 * store and are listed with a warehouse picker each (Quotaion_Cartlist_Adapter); "createorderr"
 * then moves them to the POS cart and opens the sale bill form (PosPaymentBil_Fragment) with their
 * total and the quotation's discount.
 */
public class ListQuotationWHouse_View {
    Context context;
    View view;
    TextView tvItemPricetest;

    public ListQuotationWHouse_View(View view, Context context) {
        this.view = view;
        this.context = context;
        tvItemPricetest = view.findViewById(R.id.tvItemPricetest);

        POs_Recyeleview();
        Click();
    }

    /**
     * Saves the quotation's lines in the quotation store, in the cart form the adapters use, and
     * lists them.
     */
    public void POs_Recyeleview() {
        ArrayList<PosOrding_Model> posOrding_modelArrayList = EditQuation_View.cart(Varibles.Quotations_Model);
        // Quotation_SubCartlist_Adapter writes each warehouse pick back into this store.
        Tools.SaveOrderchartdata_Quotation(context, Tools.gson.toJson(posOrding_modelArrayList));

        RecyclerView recyclerView = view.findViewById(R.id.pos_cartrecyelview);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new Quotaion_Cartlist_Adapter(view, context, posOrding_modelArrayList, tvItemPricetest));
        tvItemPricetest.setText("Rs :" + QuotationCart_View.maketotal(posOrding_modelArrayList));
    }

    public void Click() {
        view.findViewById(R.id.createorderr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every line needs a warehouse, as the order status screen requires.
                ArrayList<PosOrding_Model> store_Order_list = Tools.loadcheckoutdata_Quotation(context);
                boolean flag = false;
                for (int i = 0; i < store_Order_list.size(); i++) {
                    for (MainVarients_Model mainVarients_model : store_Order_list.get(i).getMainVarients_modelArrayList()) {
                        if (mainVarients_model.getWareid() == null) {
                            flag = true;
                        }
                    }
                }
                if (flag) {
                    Tools.ShowMessage(context, "Select WareHouse");
                } else {
                    // The bill form sends the POS cart and prefills the buyer from these statics.
                    Tools.SaveOrderchartdata_Pos(context, Tools.gson.toJson(store_Order_list));
                    if (Varibles.Quotations_Model.getBuyer() != null) {
                        Varibles.DisplayName = Varibles.Quotations_Model.getBuyer().getName();
                        Varibles.contactNumber = Varibles.Quotations_Model.getBuyer().getPhone();
                    }
                    Bundle args = new Bundle();
                    args.putString("price", tvItemPricetest.getText().toString());
                    args.putString("discount", Varibles.Quotations_Model.getDiscount());
                    Tools.simpleloadFragment(context, new PosPaymentBil_Fragment(), args);
                }
            }
        });
    }
}
