/*
 * Turns two JSON strings from the arguments into a product model and a variant model. It hands
 * them, with the title and position, to SingleInvertory_View, which is built over the inflated
 * layout. The top heading is set when the view is built and cleared in onDestroy.
 */
package com.QuareTo.fragment.Inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Inventory.SingleInvertory_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class SingleInvertoryitem_Fragment extends Fragment {

    View inflated;
    String type = "view";
    AppCompatButton addstock, outstock;
    String productList_model_string, mainVarients_model_string;
    ProductsItem productList_modeledit;
    MainVarients_Model mainVarients_modeledit;
    String tilte;
    int finalposition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With arguments but no "type", the default is "edit", so parsing still runs. With no
        // arguments at all nothing is read and both models stay null.
        String argType = bundle != null ? bundle.getString("type", "edit") : "view";
        if (bundle != null && argType.contentEquals("edit")) {
            productList_model_string = bundle.getString("productList_model", "empty");
            mainVarients_model_string = bundle.getString("MainVarients_Model", "empty");
            tilte = bundle.getString("title", "empty");
            finalposition = bundle.getInt("postion", 0);
            // "empty" is the fallback for a missing key, so the models are parsed only when both
            // strings were supplied. If either string is missing, both models stay null.
            if (!productList_model_string.contentEquals("empty") && !mainVarients_model_string.contentEquals("empty")) {
                // IntTypeAdapter is registered for both int and Integer, so every int field of
                // both models is read through it.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create();
                productList_modeledit = gson.fromJson(productList_model_string.toString(), ProductsItem.class);
                mainVarients_modeledit = gson.fromJson(mainVarients_model_string.toString(), MainVarients_Model.class);
                // The shared list in Varibles is emptied only when new models were parsed.
                Varibles.arrayListfinaltest.clear();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.fragment_inventory_detail_tab, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        new SingleInvertory_View(getContext(), inflated, finalposition,
                productList_modeledit, mainVarients_modeledit, tilte);
        Tools.Make_Top_Heading("Edit Variant Details");
        return inflated;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Tools.Make_Top_Heading_Clear();
    }
}
