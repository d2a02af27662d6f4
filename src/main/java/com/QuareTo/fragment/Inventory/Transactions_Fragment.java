/*
 * Shows the inventory transaction history for one date range and one set of item and warehouse ids
 * by passing them to TransactionView once the layout is inflated. Values come first from the
 * eight-argument constructor, then from the Datefrom and Dateto arguments, and after re-creation
 * from the saved-state bundle. Each later source takes priority over the earlier ones.
 */
package com.QuareTo.fragment.Inventory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Inventory.TransactionView;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.Inventory.TransactionSearchFilter_Model;

public class Transactions_Fragment extends Fragment {
    /**
     * Static, so every instance passes the same filter model object to TransactionView.
     */
    public static TransactionSearchFilter_Model searchFilter_model = new TransactionSearchFilter_Model();

    /**
     * Any of these may be null. A date can also hold the literal "empty" when its argument key is
     * absent from a non-null bundle.
     */
    String seller_id, p_id, variant_id, sub_variant_id, sub_sub_variant_id,currentDatefrom,  currentDateto, warehouse_id;
    /**
     * When created through this constructor, every id field stays null. The dates can be filled
     * from the arguments; on re-creation every field is restored from the saved state.
     */
    public Transactions_Fragment() {
        // Required empty public constructor
    }

    /**
     * Dates come first and ids after. Every parameter is a String, so callers such as
     * TransactionsFilter_Fragment must keep this exact order.
     */
    public Transactions_Fragment(String currentDatefrom, String  currentDateto, String seller_id, String p_id, String variant_id, String sub_variant_id, String sub_sub_variant_id, String warehouse_id) {
        this.currentDatefrom =currentDatefrom;
        this.currentDateto =currentDateto;
        this.seller_id =seller_id;
        this.p_id =p_id;
        this.variant_id =variant_id;
        this.sub_variant_id =sub_variant_id;
        this.sub_sub_variant_id =sub_sub_variant_id;
        this.warehouse_id =warehouse_id;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        // Arguments override the constructor dates, and a bundle lacking a key yields "empty".
        if (bundle != null) {
            currentDatefrom = bundle.getString("Datefrom", "empty");
            currentDateto  = bundle.getString("Dateto", "empty");
        }
        // Saved values win over both earlier sources. getString with a default falls back to the
        // current field when the key is absent or was saved as null, so a saved null never erases
        // a value set above.
        if (savedInstanceState != null) {
            currentDatefrom = savedInstanceState.getString("currentDatefrom", currentDatefrom);
            currentDateto = savedInstanceState.getString("currentDateto", currentDateto);
            seller_id = savedInstanceState.getString("seller_id", seller_id);
            p_id = savedInstanceState.getString("p_id", p_id);
            variant_id = savedInstanceState.getString("variant_id", variant_id);
            sub_variant_id = savedInstanceState.getString("sub_variant_id", sub_variant_id);
            sub_sub_variant_id = savedInstanceState.getString("sub_sub_variant_id", sub_sub_variant_id);
            warehouse_id = savedInstanceState.getString("warehouse_id", warehouse_id);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("currentDatefrom", currentDatefrom);
        outState.putString("currentDateto", currentDateto);
        outState.putString("seller_id", seller_id);
        outState.putString("p_id", p_id);
        outState.putString("variant_id", variant_id);
        outState.putString("sub_variant_id", sub_variant_id);
        outState.putString("sub_sub_variant_id", sub_sub_variant_id);
        outState.putString("warehouse_id", warehouse_id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeActivity.bottomNavigationView.setVisibility(View.VISIBLE);
        View view = inflater.inflate(R.layout.inventory_trasaction_history_fragment, container, false);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

    TransactionView transactionView = new TransactionView(getContext(),view,searchFilter_model);
            // The request runs on every view creation, for example when the fragment comes back
            // from the back stack, not once per fragment instance.
            transactionView.inventory_transaction( currentDatefrom, currentDateto, seller_id, p_id, variant_id, sub_variant_id, sub_sub_variant_id, warehouse_id);
        return view;
    }
    @Override
    public void onResume() {
        Log.e("DEBUG", "onResume of HomeFragment");
        super.onResume();
    }







}
