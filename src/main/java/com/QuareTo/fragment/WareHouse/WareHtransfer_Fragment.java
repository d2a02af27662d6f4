/*
 * Opens the stock transfer screen for one product variant. onCreate reads the arguments and, when
 * both JSON strings are present, parses a ProductsItem and a MainVarients_Model and clears
 * Varibles.arrayListfinaltest. onCreateView hands both models and the title to WareHtransfer_View,
 * whose constructor wires the layout. The heading is set in onCreateView and cleared in onDestroy.
 */
package com.QuareTo.fragment.WareHouse;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.MyWareHouse.WareHtransfer_View;
import com.QuareTo.R;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class WareHtransfer_Fragment extends Fragment {

    View inflated;
    String type = "view";
    ProductsItem productList_modeledit;
    MainVarients_Model mainVarients_modeledit;
    String productList_model_string , mainVarients_model_string;
    int finalposition = 0;
    String tilte;
    public WareHtransfer_Fragment() {
        // Required empty public constructor
    }

    AppCompatButton addstock, outstock;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        // With no arguments the type stays "view"; with arguments but no "type" key it becomes
        // "edit", so a bundle holding only the model strings still gets parsed.
        String bundletype = "view";
        if (bundle != null) {
            bundletype = bundle.getString("type", "edit");
        }
        if (bundle != null) {
            if (bundletype.contentEquals("edit")){
                productList_model_string = bundle.getString("productList_model", "empty");
                mainVarients_model_string = bundle.getString("MainVarients_Model", "empty");
                // A missing title falls back to the text "empty", which is passed on to
                // WareHtransfer_View as it is.
                tilte               =   bundle.getString("title", "empty");
                finalposition       =   bundle.getInt("postion", 0);
                // Both strings must be present; if either is missing, neither model is parsed,
                // both stay null and the shared list is left as it was.
                if (!productList_model_string.contentEquals("empty") && !mainVarients_model_string.contentEquals("empty")){
                    Gson gsonarr = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
                    productList_modeledit = gsonarr.fromJson(productList_model_string.toString(), ProductsItem.class);
                    mainVarients_modeledit = gsonarr.fromJson(mainVarients_model_string.toString(), MainVarients_Model.class);
                    // Cleared only after both models parse, so a transfer screen opened with
                    // models starts from an empty shared list.
                    Varibles.arrayListfinaltest.clear();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view   =   inflater.inflate(R.layout.product_stock_transfer, container, false);
        // Either model may be null here when the arguments were missing or incomplete.
        WareHtransfer_View wareHtransfer_view   =   new WareHtransfer_View(getContext(), view,productList_modeledit,mainVarients_modeledit,tilte);

        Tools.Make_Top_Heading("Transffer Stock");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("onDestroy", "onDestroy");
        // Matches the heading set in onCreateView.
        Tools.Make_Top_Heading_Clear();
    }

}
