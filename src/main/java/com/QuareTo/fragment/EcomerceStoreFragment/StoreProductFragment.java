/*
 * Builds the store product screen: it inflates the grid layout, reads the store's Userid from the
 * arguments and asks EcommerceView for the first page of products, between the default start and
 * end limits in Varibles. The top heading is set while the view is built and cleared again when
 * the fragment is destroyed.
 */
package com.QuareTo.fragment.EcomerceStoreFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.ECommerce.EcommerceView;
import com.QuareTo.R;
import com.QuareTo.utils.Tools;

/**
 * All products of one store (argument Userid) in a paged grid, loaded by EcommerceView.
 */
public class StoreProductFragment extends Fragment {

    View view;
    String Userid, Firebase_token;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_store_products, container, false);
        // With no arguments Userid stays null and is passed on as null; with arguments but no
        // "Userid" key it becomes an empty string.
        Bundle bundle = getArguments();
        if (bundle != null) {
            Userid = bundle.getString("Userid", "");
            Firebase_token = bundle.getString("Firebase_token", "");
        }
        // The first page; scrolling to the bottom asks for the next ones.
        new EcommerceView(getContext(), view).StroredProductlistingDetails(Userid, Varibles.Bydefaultstartlimit, Varibles.Bydefaultentlimit);
        Tools.Make_Top_Heading("All Products");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Tools.Make_Top_Heading_Clear();
    }
}
