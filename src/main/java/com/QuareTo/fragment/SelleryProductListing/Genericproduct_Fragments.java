package com.QuareTo.fragment.SelleryProductListing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Genericproduct.GenericProduct_list_View;
import com.QuareTo.R;
import com.QuareTo.utils.Tools;

/**
 * Generic catalogue screen: lists the latest generic products, searches them by name and adds a
 * chosen one to the seller's products, all through GenericProduct_list_View.
 */
public class Genericproduct_Fragments extends Fragment {

    View view;
    GenericProduct_list_View genericProduct_list_view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_generic_products, container, false);
        genericProduct_list_view = new GenericProduct_list_View(getContext(), view);
        // user_product binds the search box that every request reads, so it runs first.
        genericProduct_list_view.user_product();
        genericProduct_list_view.productlisting_user_latest();
        Tools.Make_Top_Heading("Generic Products");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Tools.Make_Top_Heading_Clear();
    }
}
