/*
 * Shows all brands, either from a passed home reply or from the server. onCreate decodes the
 * "BrandsItem" argument as a HomeModel and copies its brands into arrayList_brand. onCreateView
 * gives that list to BrandsAll_View. A non-empty list is shown directly; an empty one makes
 * BrandsAll_View fetch the first page itself with the default limits.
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
import com.QuareTo.NetworkRequest.ECommerce.BrandsAll_View;
import com.QuareTo.R;
import com.QuareTo.model.MainUser.BrandsItem;
import com.QuareTo.model.MainUser.HomeModel;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * All brands (Home "allbrand"): shows the brands of the home reply passed as JSON under
 * "BrandsItem" and pages further ones in through BrandsAll_View; with none passed, the first page
 * is fetched.
 */
public class BrandsAll_Fragment extends Fragment {

    View inflated;
    /**
     * Filled once in onCreate and shared with BrandsAll_View.
     */
    List<BrandsItem> arrayList_brand = new ArrayList<>();

    public BrandsAll_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // A missing key yields "null", which Gson decodes to a null HomeModel; the check below
            // handles that.
            String json = bundle.getString("BrandsItem", "null");
            // IntTypeAdapter handles int and Integer fields, matching how home replies are decoded
            // elsewhere.
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                    .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                    .create();
            HomeModel homeModel = gson.fromJson(json, HomeModel.class);
            // Both a null model and a reply without brands leave the list empty, so the fetch path
            // is taken.
            if (homeModel != null && homeModel.getBrands() != null) {
                arrayList_brand.addAll(homeModel.getBrands());
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.fragment_brands_all, container, false);
        BrandsAll_View brandsAll_view = new BrandsAll_View(getContext(), inflated, arrayList_brand);
        // A non-empty list means the brands are already known and only need showing; otherwise the
        // first page is requested from the server.
        if (arrayList_brand.size() != 0) {
            brandsAll_view.loaddata_brand();
        } else {
            brandsAll_view.homebranfirst(Varibles.Bydefaultstartlimit, Varibles.Bydefaultentlimit);
        }
        return inflated;
    }
}
