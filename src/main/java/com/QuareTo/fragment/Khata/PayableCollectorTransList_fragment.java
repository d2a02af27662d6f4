/*
 * Shows the transaction list of one payable or receivable entry. onCreate turns two JSON strings
 * from the arguments into PayableList_Model and PayableStatementRecords_Model and notes whether
 * Model is "Receivable". onCreateView only inflates the list layout and hands the view, both
 * models and the flag to PayableCollectorTransList_View, which fills the screen.
 */
package com.QuareTo.fragment.Khata;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Khata.PayableCollectorTransList_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.Khata.PayableList_Model;
import com.QuareTo.model.Khata.PayableStatementRecords_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PayableCollectorTransList_fragment extends Fragment {
    Context context;
    View inflated;

    PayableList_Model payableList_model;
    PayableStatementRecords_Model payableStatementRecords_model;
    /**
     * Set only when the "Model" argument equals "Receivable"; otherwise it stays false, the
     * payable mode.
     */
    Boolean Model_fragment_Receivable=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String payableList_model = bundle.getString("PayableList_Model", "empty");
            String payableStatementRecords_model = bundle.getString("PayableStatementRecords_Model", "empty");

            // Both strings must be present. If either key is missing, neither model is parsed, and
            // both reach the view helper as null.
            if (!(payableList_model.contentEquals("empty")) && !(payableStatementRecords_model.contentEquals("empty"))) {
                // IntTypeAdapter is registered for both int and Integer, so numeric fields of both
                // models go through the same conversion.
                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create();

                this.payableList_model = gson.fromJson(payableList_model.toString(), PayableList_Model.class);
                this.payableStatementRecords_model = gson.fromJson(payableStatementRecords_model.toString(), PayableStatementRecords_Model.class);

            }

            String Model = bundle.getString("Model", "empty");
            if (Model.contentEquals("Receivable")) {
                Model_fragment_Receivable = true;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.list_of_transactions_payable_khata_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        // The helper is not kept in a field; building it against inflated is all the work this
        // screen does.
        new PayableCollectorTransList_View(getContext(), inflated, payableList_model, payableStatementRecords_model,Model_fragment_Receivable);
        return inflated;
    }


}
