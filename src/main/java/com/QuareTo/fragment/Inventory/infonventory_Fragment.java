/*
 * Shows details of one inventory product by passing a product parsed from the arguments, together
 * with a stock flag, to Info_Inventory. The bottom navigation is hidden while this screen is
 * built.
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

import com.QuareTo.NetworkRequest.Inventory.Info_Inventory;
import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class infonventory_Fragment extends Fragment {
    View inflated;

    RecyclerView Virentsrecyleview;
    Boolean stocktype;

 /**
  * This stays "view" only when there are no arguments; with arguments but no type key it becomes
  * "edit".
  */
 String type="view";
 ProductsItem  productList_modeledit;
    String productList_model_string;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type = bundle.getString("type", "edit");
        }
        // False when there are no arguments or when the key is missing.
        stocktype = bundle != null ? bundle.getBoolean("stocktype", false) : false;

        if(bundle != null) {
            // Only the edit type parses the product. In view mode, or when the JSON key is absent,
            // productList_modeledit stays null and Info_Inventory receives null.
            if (type .contentEquals("edit")) {
                productList_model_string = bundle.getString("productList_model", "empty");
                if (!productList_model_string.contentEquals("empty")) {
                    // IntTypeAdapter is registered for both int and Integer, so primitive and
                    // boxed fields go through the same conversion.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                            .create();
                    productList_modeledit = gson.fromJson(productList_model_string.toString(), ProductsItem.class);


                }
            }


        }

    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.fragment_inventory__variant, container, false);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

         new Info_Inventory(getContext(),inflated,productList_modeledit, stocktype);


        HomeActivity.bottomNavigationView.setVisibility(View.GONE);




        return inflated;
    }

}
