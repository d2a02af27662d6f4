/*
 * Opens the screen for collecting or paying a ledger balance. It parses a PayableList_Model and a
 * PayableStatementRecords_Model from JSON arguments, reads a Receivable flag, and passes all three
 * to CollectBlancePayble_View after inflating the layout.
 */
package com.QuareTo.fragment.Khata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Khata.CollectBlancePayble_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.Khata.PayableList_Model;
import com.QuareTo.model.Khata.PayableStatementRecords_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class CollectBlancePayble_Fragment extends Fragment   {
    View view;
    PayableList_Model payableList_model;
    PayableStatementRecords_Model payableStatementRecords_model;
    /**
     * True only when the Model argument is exactly "Receivable"; it stays false in every other
     * case.
     */
    Boolean Model_fragment_Receivable =false;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            String cartItemList = args.getString("PayableList_Model", "empty");
            String PayableStatementRecords = args.getString("PayableStatementRecords_Model", "empty");
            // Both models are parsed only when both strings are present. If either key is missing,
            // both models stay null and the view receives nulls.
            if (!cartItemList.contentEquals("empty") && !PayableStatementRecords.contentEquals("empty")) {
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create();
                payableList_model = gson.fromJson(cartItemList.toString(), PayableList_Model.class);
                payableStatementRecords_model = gson.fromJson(PayableStatementRecords.toString(), PayableStatementRecords_Model.class);
            }
            String model_type = args.getString("Model", "empty");
            // Any other value, including a missing key that yields "empty", leaves the flag false;
            // the match is case-sensitive.
            if (model_type.contentEquals("Receivable")){
                Model_fragment_Receivable =true;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.collect_balance_payment_khata_fragment, container, false);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);


        CollectBlancePayble_View collect_view = new CollectBlancePayble_View(getContext(),view,payableList_model, payableStatementRecords_model,Model_fragment_Receivable);

        return view;
    }

}
