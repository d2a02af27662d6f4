/*
 * Shows one quotation's details. onCreate parses the quotation JSON from the arguments with Gson
 * and IntTypeAdapter, skipping the "empty" placeholder, and reads the price string. onCreateView
 * builds InvoiceQuoatation_Details_View on the inflated layout and calls its DataView to fill it.
 */
package com.QuareTo.fragment.Quotaions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Pos.InvoiceQuoatation_Details_View;
import com.QuareTo.R;
import com.QuareTo.model.POs.Quotations_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class InvoiceQuoatation_Fragment extends Fragment {


    View inflated;


    String text_price;
    String quotations_model_string;
    Quotations_Model quotations_modeledit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {

            // The price defaults to "0" when the bundle lacks the key.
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

        inflated = inflater.inflate(R.layout.fragment_quotation_details, container, false);

        // DataView runs right after construction. quotations_modeledit is null when arguments are
        // missing or the JSON was "empty".
        new InvoiceQuoatation_Details_View(getContext(), inflated, quotations_modeledit).DataView();

        return inflated;

    }

}
