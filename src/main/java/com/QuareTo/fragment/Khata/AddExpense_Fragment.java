/*
 * Opens the expense entry form for one expense head. onCreate takes the head from the
 * "Expences_Model" JSON argument, falling back to the shared Varibles.expences_model, and
 * onCreateView hands it to AddExpense_View. The drawer's search box is hidden here.
 */
package com.QuareTo.fragment.Khata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Khata.AddExpense_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.Khata.Expences_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.GsonBuilder;

/**
 * Expense entry screen for one expense head (argument "Expences_Model" as JSON); AddExpense_View
 * drives the form and posts khata/add/expense.
 */
public class AddExpense_Fragment extends Fragment {
    Expences_Model expences_model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The "empty" default marks a missing key, so parsing is skipped rather than given
            // null.
            String json = args.getString("Expences_Model", "empty");
            if (!json.contentEquals("empty")) {
                expences_model = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create().fromJson(json, Expences_Model.class);
            }
        }
        // With no usable argument the static shared head is used, whatever it holds at this
        // moment.
        if (expences_model == null) {
            expences_model = Varibles.expences_model;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_expense_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        new AddExpense_View(getContext(), view, expences_model);
        return view;
    }
}
