/*
 * Opens a stock-in form for one product variant, parsed from JSON arguments, and lets
 * Stock_In_View bind it to the layout. In onResume the supplier name and number fields are filled
 * from Varibles.DisplayName and Varibles.contactNumber. A contact chosen through
 * CustomerContactSubFragment, or through the stock-out picker, reaches this form that way, since
 * values written there show up once this fragment resumes.
 */
package com.QuareTo.fragment.Inventory;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Inventory.Stock_In_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.fragment.ContactInfo.CustomerContactSubFragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.MainUser.ProductsItem;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class Stock_In_Fragmnet extends Fragment {

    private static final int REQUEST_CODE_PICK_CONTACTS = 1;
    View inflated;
    String type = "view";
    AppCompatButton addstock, outstock;
    String productList_model_string, mainVarients_model_string;
    ProductsItem productList_modeledit;
    MainVarients_Model mainVarients_modeledit;
    String tilte;
    int finalposition = 0;
    private Uri uriContact;
    private String contactID;
    TextInputEditText SupplierNumberstockin, SupplierName;
    String DisplayNamephone, contactNumber;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // A missing "type" counts as "edit". With no arguments nothing is parsed, so Stock_In_View
        // receives null models.
        String argType = bundle != null ? bundle.getString("type", "edit") : "view";
        if (bundle != null && argType.contentEquals("edit")) {
            productList_model_string = bundle.getString("productList_model", "empty");
            mainVarients_model_string = bundle.getString("MainVarients_Model", "empty");
            tilte = bundle.getString("title", "empty");
            finalposition = bundle.getInt("postion", 0);
            // Both JSON strings must differ from the "empty" fallback before either one is parsed.
            // Otherwise both models stay null.
            if (!productList_model_string.contentEquals("empty") && !mainVarients_model_string.contentEquals("empty")) {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create();
                productList_modeledit = gson.fromJson(productList_model_string.toString(), ProductsItem.class);
                mainVarients_modeledit = gson.fromJson(mainVarients_model_string.toString(), MainVarients_Model.class);
                // The shared list in Varibles is cleared only after fresh models were parsed.
                Varibles.arrayListfinaltest.clear();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view_main = inflater.inflate(R.layout.inventory_stock_in_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        // Both fields are looked up here because onResume writes to them, and onResume runs after
        // this method.
        SupplierName = (TextInputEditText) view_main.findViewById(R.id.SupplierName);
        SupplierNumberstockin = (TextInputEditText) view_main.findViewById(R.id.SupplierNumberstockin);
        new Stock_In_View(getContext(), view_main,
                productList_modeledit, mainVarients_modeledit, tilte);
        Activty(view_main);
        return view_main;
    }

    /**
     * A tap on the supplier number view records this fragment's name in Varibles.Viewtype. It then
     * opens the contact sub-fragment, passing "supplier" and that same name.
     */
    public void Activty(View view) {
        View getlast = view.findViewById(R.id.SupplierContactNumber);
        getlast.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Varibles.Viewtype = "Stock_In_Fragmnet";
                CustomerContactSubFragment subFragment = new CustomerContactSubFragment("supplier", Varibles.Viewtype);
                Bundle bundle = new Bundle();
                Tools.simpleloadFragment(getContext(), subFragment, bundle);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Spaces are stripped from the shared number, so "12 34" is shown as "1234". This runs on
        // every resume, so any text typed into these fields is replaced by the Varibles values.
        String mod = Varibles.contactNumber.replace(" ", "");
        SupplierNumberstockin.setText(mod);
        SupplierName.setText(Varibles.DisplayName);
    }
}
