/*
 * Reads the warehouse id and heading from the arguments in onCreate. In onCreateView it asks
 * PWHouse_View to list that warehouse's products inside the layout's NestedScrollView, and it
 * shows the heading until onDestroy clears it.
 */
package com.QuareTo.fragment.WareHouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.MyWareHouse.PWHouse_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.utils.Tools;

/** Products and their stock in one warehouse (argument "Warehouse_id"); PWHouse_View loads them. */
public class WareHouseStock_Fragment extends Fragment {

    String Warehouse_id;
    String title;

    public WareHouseStock_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments both fields stay null, so PWHouse_View gets a null id and the
            // heading is null; with arguments but no id key, the text "null" is passed instead.
            Warehouse_id = bundle.getString("Warehouse_id", "null");
            title = bundle.getString("title", "Warehouse Stock");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_warehouse_stock, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        NestedScrollView scrollView = view.findViewById(R.id.scrollviewm);
        // The helper is not kept; everything it uses comes in through the constructor and these
        // arguments.
        new PWHouse_View(view, getContext()).InventoryProductlistingWithwarehouse(scrollView, false, true, Warehouse_id);
        Tools.Make_Top_Heading(title);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Tools.Make_Top_Heading_Clear();
    }
}
