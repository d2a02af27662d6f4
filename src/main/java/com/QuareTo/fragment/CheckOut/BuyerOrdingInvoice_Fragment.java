/*
 * Shows the invoice of one buyer order. onCreate decodes the order JSON argument into an
 * OrderitemModel using IntTypeAdapter for int fields. onCreateView hands the inflated layout and
 * that model to Buyer_Ording_invoice_View, whose DataView fills the screen.
 */
package com.QuareTo.fragment.CheckOut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Orders.Buyer_Ording_invoice_View;
import com.QuareTo.R;
import com.QuareTo.model.POs.OrderitemModel;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Invoice of one of the buyer's orders (BuyerOrdersAdapter, order JSON under "OrdersItem"), filled
 * by Buyer_Ording_invoice_View.
 */
public class BuyerOrdingInvoice_Fragment extends Fragment {

    View inflated;
    /**
     * Null when there are no arguments or when the "OrdersItem" key is absent.
     */
    OrderitemModel orderitemModel;

    public BuyerOrdingInvoice_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                    .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                    .create();
            // The default "null" string decodes to a null model, which is passed to the view
            // unchanged.
            orderitemModel = gson.fromJson(bundle.getString("OrdersItem", "null"), OrderitemModel.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.fragment_buyer_ording_invoice, container, false);
        // The view is filled once per onCreateView from the model decoded in onCreate, so onCreate
        // must have run first.
        new Buyer_Ording_invoice_View(getContext(), inflated, orderitemModel).DataView();
        return inflated;
    }
}
