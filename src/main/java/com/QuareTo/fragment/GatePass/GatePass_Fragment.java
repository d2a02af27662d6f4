/*
 * Shows a single gate pass. onCreate picks one of two argument shapes by the "Model" key and
 * parses the matching JSON into either gatepassItem or orderitemModel. onCreateView then hands
 * both fields to GatePass_View, so at most one of them is set and the other is null. The drawer's
 * search box is hidden and the heading set while the view is built.
 */
package com.QuareTo.fragment.GatePass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Gatepass.GatePass_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.GatePass.GatepassItem;
import com.QuareTo.model.POs.OrderitemModel;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * One gate pass: from the list (argument "OrdersItem", a GatepassItem JSON) or from a seller's
 * order (arguments "OrderitemModel", an OrderitemModel JSON, and "Model"="Orderview"), shown by
 * GatePass_View.
 */
public class GatePass_Fragment extends Fragment {

    /**
     * Filled on the gate pass list path and null otherwise; orderitemModel below is its
     * counterpart for the order path.
     */
    GatepassItem gatepassItem;
    OrderitemModel orderitemModel;

    public GatePass_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            Gson gson = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter())
                    .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
            // Only the exact value "Orderview" selects the order path; a missing key reads as ""
            // and falls to the gate pass list path.
            if (bundle.getString("Model", "").contentEquals("Orderview")) {
                orderitemModel = gson.fromJson(bundle.getString("OrderitemModel"), OrderitemModel.class);
            } else {
                // When there is no "OrdersItem" string, Gson receives null and returns null,
                // leaving gatepassItem null.
                gatepassItem = gson.fromJson(bundle.getString("OrdersItem"), GatepassItem.class);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gatepass, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        new GatePass_View(getContext(), view, gatepassItem, orderitemModel);
        Tools.Make_Top_Heading("Gate Pass");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Tools.Make_Top_Heading_Clear();
    }
}
