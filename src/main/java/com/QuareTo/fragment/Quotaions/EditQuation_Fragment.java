/*
 * Shows a quotation cart for editing. onCreate reads the price string (default "0") and parses the
 * quotation JSON with Gson, using IntTypeAdapter for int fields, unless the value is "empty".
 * onCreateView hands the inflated view, the parsed quotation and the price to EditQuation_View.
 * Both fields stay null when there are no arguments.
 */
package com.QuareTo.fragment.Quotaions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Pos.EditQuation_View;
import com.QuareTo.R;
import com.QuareTo.model.POs.Quotations_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class EditQuation_Fragment extends Fragment {


    View inflated;

    String text_price;
    String quotations_model_string;
    Quotations_Model quotations_modeledit;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {

            // The price is kept as a String and passed on unparsed. It is "0" when the key is
            // missing.
            text_price = args.getString("price", "0");

            quotations_model_string = args.getString("quotations_model", "empty");
            if (!quotations_model_string.contentEquals("empty")) {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
                quotations_modeledit = gson.fromJson(quotations_model_string.toString(), Quotations_Model.class);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        inflated = inflater.inflate(R.layout.fragment_edit_quotation_cart, container, false);

        // EditQuation_View is built only for its side effects on the view; no reference is kept.
        new EditQuation_View(getContext(),inflated,quotations_modeledit,text_price);

        return inflated;

    }



}
