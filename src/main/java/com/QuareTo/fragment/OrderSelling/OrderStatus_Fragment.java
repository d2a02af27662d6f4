/*
 * Turns the order JSON from the arguments into an OrderitemModel in onCreate, then in onCreateView
 * hands the layout and that model to Orderupdate_satatus, whose constructor does the rest. The
 * model is null when there are no arguments or no "OrdersItem" key, and that null is passed on as
 * is.
 */
package com.QuareTo.fragment.OrderSelling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Pos.Orderupdate_satatus;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.POs.OrderitemModel;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Order status screen: parses the "OrdersItem" argument and hands the inflated view to
 * Orderupdate_satatus, which takes a warehouse per line and the payments and puts the order in
 * process.
 */
public class OrderStatus_Fragment extends Fragment {

    View inflated;
    OrderitemModel orderitemModel;

    public OrderStatus_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String order = bundle.getString("OrdersItem");
            if (order != null) {
                // IntTypeAdapter is registered for both int and Integer, so every integer field of
                // the model, primitive or boxed, parses through it.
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
        inflated = inflater.inflate(R.layout.fragment_order_status, container, false);
        // Hides the drawer's static searcher for this screen.
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        // The instance is not kept, so only its constructor's work is used; it needs the views, so
        // it must come after inflation.
        new Orderupdate_satatus(inflated, getContext(), orderitemModel);
        return inflated;
    }

}
