/*
 * Shows the third level of the category tree for a subcategory passed as JSON under
 * "Category_Model". It lays out that subcategory's child items in a grid, requests matching
 * products through EcommerceView, and links the filter icon to FilterProduct_Fragment. onCreate
 * decodes the subcategory and clears the static selection in Varibles. onCreateView builds the
 * grid and fires the request only when a model was decoded, but always sets the title and filter
 * handler.
 */
package com.QuareTo.fragment.MainFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.ECommerce.EcommerceView;
import com.QuareTo.R;
import com.QuareTo.adapter.SubSubCategory.SubSubCategory_adapter;
import com.QuareTo.fragment.Productfilter.FilterProduct_Fragment;
import com.QuareTo.model.MainUser.SubCatItem;
import com.QuareTo.model.MainUser.SubSubCatItem;
import com.QuareTo.utils.GridSpacingItemDecoration;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

public class SubSubCategory_Fragment extends Fragment {
    SubCatItem category_model;
    Gson gson = new Gson();
    View inflated;
    RecyclerView recyclersubcategry;
    String Categryname;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle onBundle_get = getArguments();
        if (onBundle_get != null) {
            // A missing name defaults to a single space, which then becomes the title text.
            Categryname = onBundle_get.getString("Categryname", " ");
            String Category_model_gson_send = onBundle_get.getString("Category_Model", "empty");

            // Without a model, category_model stays null and onCreateView skips both the grid and
            // the product request.
            if (!Category_model_gson_send.contentEquals("empty")) {
                Gson gson_value = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create();
                category_model = gson_value.fromJson(Category_model_gson_send, SubCatItem.class);

                // Clears the shared selection; the cat_idnew and sub_cat_idnew fields read later
                // are not touched here.
                Varibles.category_model = null;
                Varibles.sub_category_model = null;
                Varibles.sub_sub_category_model = null;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.activity_sub_sub_category, container, false);
        if (category_model != null) {
            loaddata_cate(category_model.getSubSubCat(), inflated);
            findcategrydata(category_model.getId() + "", inflated);
        }

        // Runs even without a model, so the title and filter icon work on an empty screen.
        clickk(inflated);
        return inflated;
    }

    /**
     * Sets the title from the passed name and opens FilterProduct_Fragment through Tools when the
     * filter icon is tapped.
     */
    public void clickk(View view) {
        TextView catename = (TextView) view.findViewById(R.id.catename);
        catename.setText(Categryname);
        ImageView filterimage = (ImageView) view.findViewById(R.id.filterimage);
        filterimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.openfilterFragment(getActivity(),new FilterProduct_Fragment());
            }
        });
    }

    /**
     * A null list leaves the grid unset, so nothing is shown for it.
     */
    public void loaddata_cate(List<SubSubCatItem> list, View view) {

        if (list != null) {
            recyclersubcategry = (RecyclerView) view.findViewById(R.id.recyclersubcategry);
            SubSubCategory_adapter subCatg_adapter = new SubSubCategory_adapter(getContext(), list);
            int spacing = getContext().getResources().getDimensionPixelSize(R.dimen.spacing_xsmall);
            boolean includeEdge = false;
            // The column count from Tools goes to both the spacing decoration and the
            // GridLayoutManager, so the spacing matches the grid. includeEdge false leaves the
            // outer edges without spacing.
            recyclersubcategry.addItemDecoration(new GridSpacingItemDecoration(Tools.mNoOfColumns(getContext()), spacing, includeEdge));
            recyclersubcategry.setLayoutManager(new GridLayoutManager(getContext(), Tools.mNoOfColumns(getContext()), RecyclerView.VERTICAL, false));
            recyclersubcategry.setAdapter(subCatg_adapter);
        }
    }

    /**
     * The request takes its ids from the static Varibles fields, not from the id argument. It
     * sends the text "null" for the third level and the default start and end limits from
     * Varibles.
     */
    public void findcategrydata(String id, View view) {
        EcommerceView ecomerce = new EcommerceView(getContext(), view);
        ecomerce.Find_sub_productsid(Varibles.cat_idnew, Varibles.sub_cat_idnew, "null", Varibles.Bydefaultstartlimit, Varibles.Bydefaultentlimit);
    }
}
