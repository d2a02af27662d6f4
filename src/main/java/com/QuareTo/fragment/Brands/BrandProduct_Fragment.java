/*
 * Shows the products of one brand. onCreate reads the brand id from the arguments. onCreateView
 * inflates the layout and hands it to a new EcommerceView, which loads and shows the first page of
 * that brand's products using the default start and end limits from Varibles.
 */
package com.QuareTo.fragment.Brands;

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

/**
 * The products of one brand ("brandid", from AllBrands_Adapter and Home_brand_Adapter) in the paged
 * two-column grid of EcommerceView.
 */
public class BrandProduct_Fragment extends Fragment {

    View inflated;
    String brandid;

    public BrandProduct_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing key yields the string "null", which is passed on as the brand id; without
            // any arguments brandid stays null.
            brandid = bundle.getString("brandid", "null");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.fragment_brand_product, container, false);
        // A new EcommerceView is built on every onCreateView, so returning to this fragment
        // fetches the first page again.
        EcommerceView ecommerceView = new EcommerceView(getContext(), inflated);
        ecommerceView.Find_Brand_productsid(brandid, Varibles.Bydefaultstartlimit, Varibles.Bydefaultentlimit);
        return inflated;
    }
}
