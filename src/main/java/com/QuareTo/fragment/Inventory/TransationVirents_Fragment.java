/*
 * Opens one variant's transaction history. onCreate parses the variant JSON from the arguments
 * into mainVarients_modeledit, and onCreateView passes it to TransationVirents_View and starts the
 * load with inventory_transaction. The drawer's shared search box is hidden while this screen is
 * built.
 */
package com.QuareTo.fragment.Inventory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Inventory.TransationVirents_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.GsonBuilder;

/**
 * One variant's transaction history (the "MainVarients_Model" JSON argument, as the variant
 * editor passes it); TransationVirents_View loads and lists it.
 */
public class TransationVirents_Fragment extends Fragment {
    /**
     * Null when the argument is absent; TransationVirents_View then receives null.
     */
    MainVarients_Model mainVarients_modeledit;

    public TransationVirents_Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Parsing happens in onCreate, which runs before any view is built; IntTypeAdapter handles
        // both int and Integer fields of the JSON.
        if (bundle != null && bundle.getString("MainVarients_Model") != null) {
            mainVarients_modeledit = new GsonBuilder()
                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                    .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create()
                    .fromJson(bundle.getString("MainVarients_Model"), MainVarients_Model.class);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.inventory_trasaction_history_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        new TransationVirents_View(getContext(), view, mainVarients_modeledit).inventory_transaction();
        return view;
    }
}
