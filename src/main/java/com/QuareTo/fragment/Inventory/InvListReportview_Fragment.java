/*
 * Displays the inventory transaction report for one set of filters: a date range, seller, product,
 * variant levels and warehouse. The eight filter strings arrive through the constructor, are
 * written to the saved state bundle and read back in onCreate, so they survive the fragment being
 * recreated through the no-argument constructor. onCreateView passes them to InrReporting_View and
 * starts the transaction load.
 */
package com.QuareTo.fragment.Inventory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Inventory.InrReporting_View;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.Inventory.TransactionSearchFilter_Model;

public class InvListReportview_Fragment extends Fragment {


    /**
     * The filters are kept in plain fields rather than in the arguments bundle, which is why
     * onSaveInstanceState has to carry them.
     */
    public InvListReportview_Fragment(String currentDatefrom, String currentDateto,
                                      String seller_id, String p_id, String variant_id,
                                      String sub_variant_id, String sub_sub_variant_id,
                                      String warehouse_id) {
        this.currentDatefrom = currentDatefrom;
        this.currentDateto = currentDateto;
        this.seller_id = seller_id;
        this.p_id = p_id;
        this.variant_id = variant_id;
        this.sub_variant_id = sub_variant_id;
        this.sub_sub_variant_id = sub_sub_variant_id;
        this.warehouse_id = warehouse_id;
    }

    /**
     * Used when the system recreates the fragment. The fields stay null until onCreate restores
     * them from saved state.
     */
    public InvListReportview_Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on recreation. On first creation savedInstanceState is null and the
        // constructor values are kept. The keys must match those written in onSaveInstanceState.
        if (savedInstanceState != null) {
            currentDatefrom = savedInstanceState.getString("currentDatefrom");
            currentDateto = savedInstanceState.getString("currentDateto");
            seller_id = savedInstanceState.getString("seller_id");
            p_id = savedInstanceState.getString("p_id");
            variant_id = savedInstanceState.getString("variant_id");
            sub_variant_id = savedInstanceState.getString("sub_variant_id");
            sub_sub_variant_id = savedInstanceState.getString("sub_sub_variant_id");
            warehouse_id = savedInstanceState.getString("warehouse_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each filter is saved under its own key, and onCreate reads the same keys back.
        outState.putString("currentDatefrom", currentDatefrom);
        outState.putString("currentDateto", currentDateto);
        outState.putString("seller_id", seller_id);
        outState.putString("p_id", p_id);
        outState.putString("variant_id", variant_id);
        outState.putString("sub_variant_id", sub_variant_id);
        outState.putString("sub_sub_variant_id", sub_sub_variant_id);
        outState.putString("warehouse_id", warehouse_id);
    }

    /**
     * Package-private fields, null unless set by the constructor or restored from saved state.
     */
    String currentDatefrom, currentDateto, seller_id, p_id, variant_id, sub_variant_id, sub_sub_variant_id, warehouse_id;
    /**
     * Static, so one filter model is shared by every instance of this fragment.
     */
    public static TransactionSearchFilter_Model searchFilter_model = new TransactionSearchFilter_Model();


    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Unlike the other inventory screens, this one shows the bottom bar when its view is
        // built.
        HomeActivity.bottomNavigationView.setVisibility(View.VISIBLE);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.inventory_reportview_history_fragment, container, false);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

        // The filters are passed by position, so the argument order has to match the
        // InrReporting_View constructor: from date, to date, seller, product, variant,
        // sub-variant, sub-sub-variant, warehouse.
        InrReporting_View inrReporting_view = new InrReporting_View(getContext(), view, currentDatefrom, currentDateto, seller_id, p_id, variant_id, sub_variant_id, sub_sub_variant_id, warehouse_id);
        // The report is requested each time the view is created, for example after returning from
        // the back stack.
        inrReporting_view.InrReportin_transaction();


        return view;
    }


    @Override
    public void onResume() {
        Log.e("DEBUG", "onResume of HomeFragment");
        super.onResume();

    }
}
