/*
 * Home menu for inventory and warehouse work. onCreateView hides the drawer search view and
 * onclick wires six buttons. Each button sets Varibles.Viewtype to "Newinventory_Fragment" and
 * opens another fragment through Tools.simpleloadFragment with a Bundle. Stock in and stock out
 * open the same InventoryStockInOut_Fragment and differ only by the "type" argument.
 */
package com.QuareTo.fragment.Inventory;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.fragment.GatePass.GatePasslist_Fragment;
import com.QuareTo.fragment.WareHouse.MyWareHouse_Fragment;
import com.QuareTo.utils.Tools;

public class InventoryHome_Fragment extends Fragment {
    AppCompatButton stockin, stockout;
    private String contactID;        // contacts unique ID
    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    private Uri uriContact;
    /**
     * Looked up in onclick each time the view is built.
     */
    AppCompatButton ViewReports_button, addProduct, addwarehouse, GatePass;


    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.inventory_and_warehouse, container, false);

        // Hides the shared drawer search view while this menu is shown.
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);


        onclick(view);

        return view;



    }


    public void onclick(View view) {

        // Reset to "simple" whenever this menu's view is built. Every button below sets it back to
        // "Newinventory_Fragment" before navigating.
        Varibles.Viewtype = "simple";
        stockin = (AppCompatButton) view.findViewById(R.id.stockin);
        addProduct = (AppCompatButton) view.findViewById(R.id.addProduct);
        stockout = (AppCompatButton) view.findViewById(R.id.stockout);
        addwarehouse = (AppCompatButton) view.findViewById(R.id.addwarehouse);
        GatePass = (AppCompatButton) view.findViewById(R.id.GatePass);

                  // The report button, whose layout id is ViewReports.
                  ViewReports_button = (AppCompatButton) view.findViewById(R.id.ViewReports);


        ViewReports_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // InvMainReport_Fragment reads no arguments, so an empty bundle is passed.
                Varibles.Viewtype = "Newinventory_Fragment";
                Bundle bundle = new Bundle();


                InvMainReport_Fragment InvMainReport_Fragment = new InvMainReport_Fragment();
                Tools.simpleloadFragment(
                        getContext(), InvMainReport_Fragment, bundle);
            }
        });


        addProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Varibles.Viewtype = "Newinventory_Fragment";
                Bundle bundle = new Bundle();
                // Makes Alluser_Product_fragment set its simpleview flag. No "Warehouse_id" is
                // passed, so that fragment falls back to "empty".
                bundle.putString("type", "simpleview");
                Alluser_Product_fragment product_fragment = new Alluser_Product_fragment();

                Tools.simpleloadFragment(
                        getContext(), product_fragment, bundle);
            }
        });
        stockin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Varibles.Viewtype = "Newinventory_Fragment";
                Bundle bundle = new Bundle();
                // "stockin" leaves both checktype and simpleview false in
                // InventoryStockInOut_Fragment.
                bundle.putString("type", "stockin");
                InventoryStockInOut_Fragment inventoryprdSigle = new InventoryStockInOut_Fragment();

                Tools.simpleloadFragment(
                        getContext(), inventoryprdSigle, bundle);

            }
        });

        stockout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Varibles.Viewtype = "Newinventory_Fragment";
                Bundle bundle = new Bundle();
                // "stockout" sets checktype to true in InventoryStockInOut_Fragment, which passes
                // it on to the listing loader.
                bundle.putString("type", "stockout");
                InventoryStockInOut_Fragment inventoryprdSigle = new InventoryStockInOut_Fragment();

                Tools.simpleloadFragment(
                        getContext(), inventoryprdSigle, bundle);
            }
        });


        addwarehouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Varibles.Viewtype = "Newinventory_Fragment";
                // Only this button calls Tools.String_Setting_Warehouses, and it does so before
                // the warehouse list opens.
                Tools.String_Setting_Warehouses(getContext());
                Bundle bundle = new Bundle();
                MyWareHouse_Fragment wareHouseFragment = new MyWareHouse_Fragment();
                Tools.simpleloadFragment(getContext(), wareHouseFragment, bundle);

            }
        });

        GatePass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Varibles.Viewtype = "Newinventory_Fragment";
                Bundle bundle = new Bundle();


                // Opens the gate pass list with an empty bundle.
                GatePasslist_Fragment GatePasslistFragment = new GatePasslist_Fragment();
                Tools.simpleloadFragment(
                        getContext(), GatePasslistFragment, bundle);
            }
        });


    }








}
