/*
 * Opens the subcategory screen for a category passed as JSON under "Category_Model", along with a
 * display name and a list string. onCreate decodes the category and clears three static selection
 * fields in Varibles. onCreateView passes everything to SubCategory_View, which builds the screen
 * from the inflated layout.
 */
package com.QuareTo.fragment.MainFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.ECommerce.SubCategory_View;
import com.QuareTo.R;
import com.QuareTo.model.MainUser.CategoriesItem;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.model.MainUser.SubCatItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.List;

public class SubCategory_Fragment extends Fragment {
    CategoriesItem category_model;
    List<SubCatItem> arrayList_subcatitem = new ArrayList<>();
    List<ProductsItem> modelArrayListfinal = new ArrayList<>();
    Gson gson = new Gson();
    Dialog progressDialog;
    View inflated;
    String Categryname;
    String list_aaray;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle onBundle_get = getArguments();
        if (onBundle_get != null) {
            String Category_model_gson_send = onBundle_get.getString("Category_Model", "empty");
            // A missing name defaults to a single space, and so does a missing "Categrylist".
            Categryname = onBundle_get.getString("Categryname", " ");
            list_aaray = onBundle_get.getString("Categrylist", " ");
            // "empty" marks a missing model. In that case category_model stays null and the
            // Varibles fields are left as they were.
            if (!Category_model_gson_send.contentEquals("empty")) {
                Gson gson_value = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create();
                category_model = gson_value.fromJson(Category_model_gson_send, CategoriesItem.class);

                // The shared category selection is reset only when a new category model arrives.
                Varibles.category_model = null;
                Varibles.sub_category_model = null;
                Varibles.sub_sub_category_model = null;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.activity_sub_category, container, false);

        // The constructor does all the work; the instance is not kept.
        SubCategory_View subCategory_view = new SubCategory_View(getContext(), inflated, category_model, Categryname, list_aaray);

        return inflated;
    }

}
