package com.QuareTo.fragment.OrderSelling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Pos.Ording_invoice_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.POs.OrderitemModel;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Invoice screen of one order (a fragment despite its name): parses the order JSON argument and
 * hands the inflated view to Ording_invoice_View.
 */
public class OrdingInvoice_View extends Fragment {

    View inflated;
    OrderitemModel orderitemModel;

    public OrdingInvoice_View() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // The seller lists (Myonlineorder_Adapter) pass the order under "OrderitemModel", the
            // buyer list (MyOrdersAdapter) under "OrdersItem"; either is read.
            String order = bundle.getString("OrderitemModel", bundle.getString("OrdersItem"));
            if (order != null) {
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
        inflated = inflater.inflate(R.layout.fragment_ording_invoice, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        new Ording_invoice_View(getContext(), inflated, orderitemModel).DataView();
        return inflated;
    }

}
