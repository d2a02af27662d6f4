/*
 * Lists inventory products for stocking in or out. onCreate reads the arguments into the same two
 * flags as Alluser_Product_fragment. onCreateView inflates its own layout and hides the drawer
 * search. intlload fetches settings only when Varibles.Checknetworkconnection is true, then loads
 * the list with ViewLoadData_Productlisting. The view_transaction button then opens
 * TransactionsFilter_Fragment for the current user. The bottom bar is hidden on resume and shown
 * again on stop or destroy.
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

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Getrequest.SettingView;
import com.QuareTo.NetworkRequest.Inventory.InventoryAllProductlisting_View;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.Inventory.StockInOut_Model;
import com.QuareTo.utils.Tools;

public class InventoryStockInOut_Fragment extends Fragment {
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
     * Static, so one StockInOut_Model is shared across instances and with any code reading it
     * through the class.
     */
    public static StockInOut_Model stockInOut_model = new StockInOut_Model();

    public InventoryStockInOut_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = this.getArguments();
        // Example: "stockin" leaves both flags false, "stockout" sets only checktype, and
        // arguments without "type" default to "simpleview". No arguments leaves both flags false.
        if (bundle != null) {
            type = bundle.getString("type", "simpleview");
            if (type.contentEquals("stockout")) {
                checktype = true;
            }
            if (type.contentEquals("simpleview")) {
                Warehouse_id = bundle.getString("Warehouse_id", "empty");

                simpleview = true;
            }

        }

    }

    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_user_inventory_listing, container, false);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);




        // Order matters. intlload sets an empty click listener on view_transaction, and the
        // setOnClickListener below replaces it because a view holds one click listener. Swapping
        // the two would leave the button doing nothing.
        intlload(view);

        view_transaction = (Button) view.findViewById(R.id.view_transaction);
        view_transaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransactionsFilter_Fragment viewTransactionReportFragment;
                // The string "null" fills the filters that are not set. Only the user id is a real
                // value.
                viewTransactionReportFragment = new TransactionsFilter_Fragment(Varibles.user_id, "null", "null", "null", "null", "null");
                Tools.simpleloadFragment(getContext(), viewTransactionReportFragment, new Bundle());
            }
        });


        return view;
    }


    public void intlload(View view) {

        // When the flag is false, the settings and warehouse fetch is skipped and the listing
        // still loads.
        if (Varibles.Checknetworkconnection) {
            SettingView settingView = new SettingView(getContext());
            settingView.GetSetting();
            settingView.Warehouse_save_fatch();
        }

        // Looked up again here because intlload is called before onCreateView assigns the button.
        view_transaction = (Button) view.findViewById(R.id.view_transaction);
        noproductl = (RelativeLayout) view.findViewById(R.id.noproductl);
        productlisting = (RecyclerView) view.findViewById(R.id.productlisting);
        InventoryAllProductlisting_View InAddp = new InventoryAllProductlisting_View(getContext(), view);

        // The flags from onCreate choose what the listing loader shows.
        InAddp.ViewLoadData_Productlisting(checktype, simpleview);

        view_transaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


            }
        });


    }


    @Override
    public void onStop() {
        super.onStop();
        // Restores the bottom bar that onResume hid.
        HomeActivity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HomeActivity.bottomNavigationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden on every resume, including when the user returns from a screen opened by this
        // one.
        HomeActivity.bottomNavigationView.setVisibility(View.GONE);


    }
}
