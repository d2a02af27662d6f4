package com.QuareTo.fragment.Inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Inventory.FilterTransactions_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;

/**
 * Filter sheet over the transaction history (keyword, in/out, today, yesterday, this or last
 * month); FilterTransactions_View writes the choice into Transactions_Fragment.searchFilter_model.
 */
public class FilterTransactions_Fragment extends Fragment {

    public FilterTransactions_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inventory_filter_transactions_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        new FilterTransactions_View(getContext(), view);
        return view;
    }
}
