/*
 * Opens the inventory edit screen for one product. onCreate chooses the product. It starts from
 * the shared Varibles.productList_modeledit, and for the "edit" type with a JSON argument it
 * parses that JSON with Gson and writes the result back to the shared field. onCreateView inflates
 * the layout and gives the product and the stocktype flag to InventoryEdit, which works on the
 * inflated view.
 */
package com.QuareTo.fragment.Inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Inventory.InventoryEdit;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class EditInventory_Fragment extends Fragment {
    View inflated;
    RecyclerView Virentsrecyleview;
    String type = "view";
    Boolean stocktype;
    ProductsItem productList_modeledit;
    String productList_model_string;


    public EditInventory_Fragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taking the shared value first means a missing or "empty" JSON argument still leaves the
        // last stored product to edit.
        productList_modeledit = Varibles.productList_modeledit;
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // With arguments but no "type" key this becomes "edit". With no arguments the field
            // keeps "view" and no JSON is parsed.
            type = bundle.getString("type", "edit");
        }
        // False both when there are no arguments and when the key is absent.
        stocktype = bundle != null && bundle.getBoolean("stocktype", false);
        if (bundle != null && type.contentEquals("edit")) {
            productList_model_string = bundle.getString("productList_model", "empty");
            // "empty" is the fallback for a missing key, so the parse runs only when a JSON string
            // was actually passed.
            if (!productList_model_string.contentEquals("empty")) {
                // IntTypeAdapter is registered for both primitive int and boxed Integer, so both
                // kinds of field in ProductsItem are read through it.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create();
                productList_modeledit = gson.fromJson(productList_model_string.toString(), ProductsItem.class);
                // Stores the parsed product so other code reading Varibles sees the same product.
                Varibles.productList_modeledit = productList_modeledit;
            }

        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.fragment_inventory__variant, container, false);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

        // The reference is not kept. InventoryEdit receives the inflated view and does its work on
        // it.
        InventoryEdit inventoryEdit = new InventoryEdit(getContext(), inflated, productList_modeledit, stocktype);

        // Nothing in this fragment shows the bottom bar again.
        HomeActivity.bottomNavigationView.setVisibility(View.GONE);

        return inflated;
    }
}
