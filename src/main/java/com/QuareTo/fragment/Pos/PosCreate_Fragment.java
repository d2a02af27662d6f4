/*
 * Opens the bill-creation screen, empty or with a product to edit. onCreate reads the mode from
 * the arguments and, in edit mode, parses a ProductsItem from a JSON string. onCreateView sets the
 * shared POS marker, inflates the layout and hands the parsed product, or null, to
 * CreatePosBill_View.
 */
package com.QuareTo.fragment.Pos;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Pos.CreatePosBill_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PosCreate_Fragment extends Fragment {

    RecyclerView Virentsrecyleview;
    View inflated;
    /**
     * Stays "view" without arguments. It becomes "edit" when arguments exist but lack the type
     * key.
     */
    String type = "view";
    /**
     * Stays null unless the mode is "edit" and a JSON string other than "empty" was supplied.
     */
    ProductsItem productList_modeledit;
    String productList_model_string;
    /**
     * Stays null when the fragment has no arguments, and is false when arguments lack the key.
     */
    Boolean stocktype;

    public PosCreate_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            type = bundle.getString("type", "edit");
            stocktype = bundle.getBoolean("stocktype", false);
        }
        // Example: {type: "edit", productList_model: JSON} parses a product. {type: "view"} or no
        // arguments leaves productList_modeledit null.
        if (bundle != null) {
            if (type.contentEquals("edit")) {
                productList_model_string = bundle.getString("productList_model", "empty");
                // "empty" is the default returned for a missing key, so a missing key skips
                // parsing.
                if (!productList_model_string.contentEquals("empty")) {
                    // The custom adapter is registered for both int and Integer, so every integer
                    // field of ProductsItem is read through IntTypeAdapter.
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                            .create();
                    productList_modeledit = gson.fromJson(productList_model_string.toString(), ProductsItem.class);
                }

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        Varibles.Viewtype_posMOdel = "POSProductsDisplay_fragment";
        inflated = inflater.inflate(R.layout.create_bill_layout, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        // A null product reaches CreatePosBill_View whenever the edit conditions above were not
        // met.
        new CreatePosBill_View(inflated, getContext(), productList_modeledit);
        return inflated;
    }


}
