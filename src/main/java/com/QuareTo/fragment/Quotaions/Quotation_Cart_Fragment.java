/*
 * Shows the quotation cart. The "type_view" argument, read in onCreate, is passed to
 * QuotationCart_View along with the inflated layout, and the activity's shared search view is
 * hidden while the cart is built.
 */
package com.QuareTo.fragment.Quotaions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Pos.QuotationCart_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;

public class Quotation_Cart_Fragment extends Fragment {

    View inflated;
    /**
     * "" without arguments, "pos" when arguments lack the key.
     */
    String type_view="";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            type_view = args.getString("type_view", "pos");

        }
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. Values
     * come only through the argument bundle.
     */
    public Quotation_Cart_Fragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.quotation_cart_view, container, false);

        // Reaches the activity's static searcher directly, so that field must already be set when
        // this view is created.
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

         new QuotationCart_View(inflated,getContext(),type_view);

        return inflated;
    }

}
