/*
 * Inflates the warehouse list layout and hands it to MyListWareHouseView, calling LoadViewdata at
 * once. The top heading is set while the screen is shown and cleared in onDestroy.
 */
package com.QuareTo.fragment.WareHouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.MyWareHouse.MyListWareHouseView;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.utils.Tools;

/** The seller's warehouse list screen; MyListWareHouseView loads, searches and deletes. */
public class MyWareHouse_Fragment extends Fragment {

    public MyWareHouse_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_warehouse, container, false);
        // Hides the drawer's static searcher for this screen.
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        MyListWareHouseView myListWareHouseView = new MyListWareHouseView(getContext(), view);
        myListWareHouseView.LoadViewdata();
        // onDestroy clears this heading, so any screen opened afterwards must set its own.
        Tools.Make_Top_Heading("My Warehouses");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Tools.Make_Top_Heading_Clear();
    }
}
