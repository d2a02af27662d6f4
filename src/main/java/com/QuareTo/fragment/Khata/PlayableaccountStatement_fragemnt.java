/*
 * Shows an account statement in payable or receivable form. onCreate takes the PayableList_Model
 * from a JSON argument, or, when none is given, from the static Varibles fields. onCreateView
 * picks the layout for the mode and calls the matching records method on
 * PlayableaccountStatement_View.
 */
package com.QuareTo.fragment.Khata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Khata.PlayableaccountStatement_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.Khata.PayableList_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class PlayableaccountStatement_fragemnt extends Fragment {
    PayableList_Model payableList_model;

    View view;
    /**
     * Defaults to "" so contentEquals in onCreateView works even when no arguments arrived.
     */
    String Model = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String payableList_model = bundle.getString("PayableList_Model", "empty");

            // With JSON present, the model and Model both come from the arguments, and a missing
            // "Model" key yields "empty".
            if (!(payableList_model.contentEquals("empty"))) {

                Gson gson = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create();

                this.payableList_model = gson.fromJson(payableList_model.toString(), PayableList_Model.class);

                Model = bundle.getString("Model", "empty");

            } else {
                // Without JSON, both values are copied from static Varibles fields, so the screen
                // shows whatever those fields hold at this moment.
                Model = Varibles.Model;

                this.payableList_model = Varibles.payableList_model;
            }

        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.account_statement_khata_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);


        //Receivable_A_C
        if (Model.contentEquals("Receivable")) {
            // For Receivable, the receivable layout replaces the first inflated layout; only this
            // second view is given to the helper and returned.
            view = inflater.inflate(R.layout.receiveable_account_statement_khata_fragment, container, false);
        }

        PlayableaccountStatement_View playableaccountStatement_view = new PlayableaccountStatement_View(getContext(), view, payableList_model, Model);

        // Uses the same Model test as the layout choice above, so the records method always
        // matches the layout that was inflated.
        if (Model.contentEquals("Receivable")) {
            playableaccountStatement_view.Receivable_bleaccountStatement_Records();
        } else {
            playableaccountStatement_view.PlayableaccountStatement_Records();
        }


        return view;
    }
}
