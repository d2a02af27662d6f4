/*
 * Opens the create-quotation screen, optionally pre-filled with a product. onCreate reads the mode
 * and stock flag, and in "edit" mode parses the product JSON with Gson and IntTypeAdapter.
 * onCreateView records this screen in a shared Varibles field and passes the inflated view and
 * product to CreateQuotation_View. That product is null outside "edit" mode or when the JSON is
 * "empty".
 */
package com.QuareTo.fragment.Quotaions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Pos.CreateQuotation_View;
import com.QuareTo.R;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class CreateQuotation_Fragment extends Fragment {


    View inflated;
    String type = "view";
    /**
     * Boxed Boolean that stays null when the fragment has no arguments.
     */
    Boolean stocktype;
    RecyclerView Virentsrecyleview;
    String productList_model_string;
    ProductsItem productList_modeledit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type", "edit");
            stocktype = args.getBoolean("stocktype", false);
        }

        // The args check repeats because type keeps its "view" default without arguments, and the
        // bundle is read only in "edit" mode.
        if (args != null && type.contentEquals("edit")) {

            productList_model_string = args.getString("productList_model", "empty");
            if (!productList_model_string.contentEquals("empty")) {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
                productList_modeledit = gson.fromJson(productList_model_string.toString(), ProductsItem.class);
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Stores this screen's identifier in a shared static field each time the view is built,
        // before CreateQuotation_View is constructed.
        Varibles.Viewtype_posMOdel="POSProductsDisplay_fragment";

        inflated = inflater.inflate(R.layout.create_quotation_layout, container, false);
        new CreateQuotation_View(inflated, getContext(),productList_modeledit);
        return inflated;

    }


}
