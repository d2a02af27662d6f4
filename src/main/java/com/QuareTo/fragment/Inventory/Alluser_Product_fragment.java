/*
 * Shows the products held in inventory. onCreate reads the fragment arguments into two flags.
 * onCreateView inflates the layout, hides the drawer's search view, sets the top heading and hands
 * the view and both flags to InventoryAllProductlisting_View to load the list. The lifecycle
 * methods hide the bottom navigation while the screen is resumed and show it again on stop or
 * destroy. onDestroy also clears the heading.
 */
package com.QuareTo.fragment.Inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.NetworkRequest.Getrequest.SettingView;
import com.QuareTo.NetworkRequest.Inventory.InventoryAllProductlisting_View;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.Inventory.StockInOut_Model;
import com.QuareTo.utils.Tools;

public class Alluser_Product_fragment extends Fragment {
    Button view_transaction;
    View inflated;
    RelativeLayout noproductl;
    RecyclerView productlisting;
    CardView cardviealter;
    Button close, delete;
    Button add_product;
    String type;
    Boolean checktype = false;
    Boolean simpleview = false;
    String Warehouse_id;
    /**
     * Static, so a single StockInOut_Model is shared by every instance of this fragment and by any
     * code that reads it through the class.
     */
    public static StockInOut_Model stockInOut_model = new StockInOut_Model();

    public Alluser_Product_fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        // With no arguments both flags stay false. With arguments but no "type" key, type falls
        // back to "simpleview" and simpleview becomes true. "stockout" sets only checktype, and
        // any other value, such as "stockin", leaves both flags false.
        if (bundle != null) {
            type = bundle.getString("type", "simpleview");
            if (type.contentEquals("stockout")) {
                checktype = true;
            }
            if (type.contentEquals("simpleview")) {
                // Falls back to "empty" when the caller did not pass a warehouse.
                Warehouse_id = bundle.getString("Warehouse_id", "empty");

                simpleview = true;
            }

        }

    }

    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_userproductnew_inventory_listing, container, false);

        // searcher is a static view on MenuDrawerAdmin, so this hides it for the whole drawer
        // until another screen shows it again.
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);


        intlload(view);
        Tools.Make_Top_Heading("Products in Inventory");
        return view;

    }


    public void intlload(View view) {


        // Settings and warehouses are requested before the listing view is built.
        SettingView settingView = new SettingView(getContext());
        settingView.GetSetting();
        settingView.Warehouse_save_fatch();

        InventoryAllProductlisting_View InAddp = new InventoryAllProductlisting_View(getContext(), view);

        // The flags were set in onCreate, which runs before onCreateView, so they already reflect
        // the arguments here.
        InAddp.ViewLoadData(checktype, simpleview);


    }


    @Override
    public void onStop() {
        super.onStop();
        // Paired with onResume: the bottom bar is hidden only while this screen is in the
        // foreground.
        HomeActivity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the heading that onCreateView set, so it does not linger on the next screen.
        Tools.Make_Top_Heading_Clear();
        HomeActivity.bottomNavigationView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onResume() {
        super.onResume();
        HomeActivity.bottomNavigationView.setVisibility(View.GONE);

    }
}
