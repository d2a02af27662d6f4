package com.QuareTo.fragment.Inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Inventory.StockInOut_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;

/**
 * Generic stock in/out form; StockInOut_View reads the product, variant and stock status from
 * InventoryStockInOut_Fragment.stockInOut_model and posts the entry.
 */
public class StockInOut_Fragmnet extends Fragment {

    public StockInOut_Fragmnet() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inventory_stock_inout_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        new StockInOut_View(getContext(), view);
        return view;
    }
}
