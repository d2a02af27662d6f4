/*
 * Shows a sales tab with three buttons, and each button opens a different sales list: online
 * orders, quotations or POS orders. onCreateView inflates the layout, hides the shared search view
 * and calls changeView. changeView sets the shared screen marker and attaches the click handlers.
 */
package com.QuareTo.fragment.OrderSelling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.utils.Tools;

public class ALLSellHome_Tab extends Fragment {


    View inflated;
    AppCompatButton OnlineOrder, Quotation,PosOders;

    public ALLSellHome_Tab() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        inflated = inflater.inflate(R.layout.view_orders_tab_view_layout, container, false);
        // MenuDrawerAdmin.searcher is static and must already be set when this view is created, or
        // this line throws.
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        changeView(inflated);
        return inflated;
    }


    public void changeView(View view) {
        // Every sales list opened from here overwrites this shared marker; for example,
        // SellerVieworders_Fragment sets it to "ALLSell_Tab".
        Varibles.Viewtype = "Home_Fragment";

        OnlineOrder =view. findViewById(R.id.OnlineOrder);
        Quotation = view.findViewById(R.id.Quotation);
        PosOders =view. findViewById(R.id.PosOders);


        OnlineOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new fragment with an empty Bundle, so the opened screen
                // receives no arguments from this tab.
                Fragment history = new SellerVieworders_Fragment();
                Bundle args1 = new Bundle();
                Tools.simpleloadFragment(getContext(), history, args1);

            }
        });
        Quotation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment history = new QuotationsOrding_Fragment();
                Bundle args1 = new Bundle();
                Tools.simpleloadFragment(getContext(), history, args1);
            }
        });
        PosOders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment history = new PosOrdering_Fragment();
                Bundle args1 = new Bundle();
                Tools.simpleloadFragment(getContext(), history, args1);
            }
        });

    }

}
