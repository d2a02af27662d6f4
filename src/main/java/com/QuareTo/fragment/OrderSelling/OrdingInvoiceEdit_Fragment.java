/*
 * Parses the order JSON stored under "OrderitemModel" in onCreate, then in onCreateView builds
 * OrdingInvoiceEdit_View over the inflated layout and calls its DataView. Both steps share
 * orderitemModel, which stays null if the argument is missing, and that null goes to the view
 * helper.
 */
package com.QuareTo.fragment.OrderSelling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Pos.OrdingInvoiceEdit_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.POs.OrderitemModel;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Order-complete screen: parses the "OrderitemModel" argument and hands the inflated view to
 * OrdingInvoiceEdit_View, which lists the order and posts its payment methods.
 */
public class OrdingInvoiceEdit_Fragment extends Fragment {

    View inflated;
    OrderitemModel orderitemModel;

    public OrdingInvoiceEdit_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // OrderStatus_Fragment reads "OrdersItem", but this screen expects "OrderitemModel"; a
            // caller using the other key leaves the model null.
            String order = bundle.getString("OrderitemModel");
            if (order != null) {
                // Same Gson setup as the other order screens: IntTypeAdapter handles both
                // primitive and boxed integer fields.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create();
                orderitemModel = gson.fromJson(order, OrderitemModel.class);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.fragment_ording_invoice_edit, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        // DataView runs right after construction, on views that already exist; the helper object
        // is not kept afterwards.
        new OrdingInvoiceEdit_View(getContext(), inflated, orderitemModel).DataView();
        return inflated;
    }

}
