/*
 * Lists products for the deepest category level or for a filter, depending on the "type" argument.
 * onCreate reads type, which defaults to "view", and for the two search types decodes a
 * Filter_Model from "filterModel_string". findcategrydata then chooses one of three EcommerceView
 * requests and sets the title to match. The filter icon always opens FilterProduct_Fragment.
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
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.ECommerce.EcommerceView;
import com.QuareTo.R;
import com.QuareTo.fragment.Productfilter.FilterProduct_Fragment;
import com.QuareTo.model.Filter.Filter_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SubSubSubCategory_Fragment extends Fragment {
    View inflated;
    RecyclerView recyclersubcategry;
    Gson gson = new Gson();
    Filter_Model filterModel;
    String datatype;
    boolean filter_Data = false;
    /**
     * Set only when the type is "Bottomsearch" and a model was decoded. It decides the middle
     * branch in findcategrydata.
     */
    boolean filter_Bottomsearch = false;

    String Categryname;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle onBundle_get = getArguments();
        if (onBundle_get != null) {
            // The "view" default sends a fragment with arguments but no type to the plain category
            // listing.
            datatype = onBundle_get.getString("type", "view");
            if (datatype.contentEquals("Bottomsearch")) {
                String Category_model_gson_send = onBundle_get.getString("filterModel_string", "empty");
                // An absent model leaves filter_Bottomsearch false, so a "Bottomsearch" without a
                // model falls back to the category listing.
                if (!Category_model_gson_send.contentEquals("empty")) {
                    Gson gson_value = new GsonBuilder()
                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                            .create();
                    filterModel = gson_value.fromJson(Category_model_gson_send.toString(), Filter_Model.class);
                    filter_Bottomsearch = true;
                }
            }
            // This branch decodes the model but sets no flag; findcategrydata matches the type
            // string directly.
            if (datatype.contentEquals("filter_serach")) {
                String Category_model_gson_send = onBundle_get.getString("filterModel_string", "empty");
                if (!Category_model_gson_send.contentEquals("empty")) {
                    Gson gson_value = new GsonBuilder()
                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                            .create();
                    filterModel = gson_value.fromJson(Category_model_gson_send.toString(), Filter_Model.class);
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.activity_sub_sub_sub_category, container, false);
        findcategrydata(inflated);
        return inflated;
    }

    public void findcategrydata(View view) {
        // The views are looked up from the inflated field; onCreateView passes that same view, so
        // both references point to the same layout.
        TextView categoryName = (TextView) inflated.findViewById(R.id.catename);
        EcommerceView ecomerce = new EcommerceView(getContext(), view);
        ImageView filterimage = (ImageView) inflated.findViewById(R.id.filterimage);
        filterimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Tools.openfilterFragment(getActivity(), new FilterProduct_Fragment());
            }
        });
        // The type is checked before the flag. "filter_serach" always uses the new filter request,
        // even if its model failed to decode and filterModel is null.
        if (datatype.contentEquals("filter_serach")) {
            categoryName.setText("Products");
            ecomerce.Find_sub_productsid_newfilter(filterModel);
        } else {
            if (filter_Bottomsearch) {
                // Bottomsearch results use the filter request with the decoded model.
                ecomerce.Find_Filter_products(filterModel);
                categoryName.setText("Products ");
            } else {
                // A null Categryname gives the plain title "Products ". The listing uses all three
                // static ids from Varibles and the default limits.
                categoryName.setText(Categryname != null ? "Products " + Categryname : "Products ");
                ecomerce.Find_sub_productsid(Varibles.cat_idnew, Varibles.sub_cat_idnew, Varibles.sub_sub_idnew, Varibles.Bydefaultstartlimit, Varibles.Bydefaultentlimit);
            }
        }

    }
}
