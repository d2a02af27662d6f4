/*
 * Shows the store-profile edit form. The seller id arrives through the constructor rather than the
 * arguments, and the saved-instance bundle keeps it when the fragment is recreated. The prefill
 * model is parsed from the arguments, and both are handed to UserStoredProfile_View, which runs
 * the form from there.
 */
package com.QuareTo.fragment.EcomerceStoreFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Postrequest.UserStoredProfile_View;
import com.QuareTo.R;
import com.QuareTo.model.EcommerceStored.StoredProfile_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.google.gson.GsonBuilder;

/**
 * The store-profile form of the signed-in seller, prefilled from the argument
 * "StoredProfile_Model" (the seller/store reply as JSON) and sent by UserStoredProfile_View.
 */
public class StoreProfileEdit_Fragment extends Fragment {

    View view;
    String Userid;

    /**
     * The framework uses this constructor when it recreates the fragment; Userid is then null
     * until onCreateView reads it back from the saved state.
     */
    public StoreProfileEdit_Fragment() {
    }

    public StoreProfileEdit_Fragment(String Userid) {
        this.Userid = Userid;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("Userid", Userid);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A Userid set by the constructor wins; the saved value is used only after a recreation
        // has lost it.
        if (Userid == null && savedInstanceState != null) {
            Userid = savedInstanceState.getString("Userid");
        }
        view = inflater.inflate(R.layout.fragment_store_profile_edit, container, false);
        StoredProfile_Model storedProfile_model = null;
        Bundle bundle = getArguments();
        // Without the argument the model stays null and the form receives null. IntTypeAdapter is
        // registered for both int and Integer, so every integer field of the JSON is read through
        // it.
        if (bundle != null && bundle.getString("StoredProfile_Model") != null) {
            storedProfile_model = new GsonBuilder()
                    .registerTypeAdapter(int.class, new IntTypeAdapter())
                    .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                    .create().fromJson(bundle.getString("StoredProfile_Model"), StoredProfile_Model.class);
        }
        new UserStoredProfile_View(getContext(), view, Userid, storedProfile_model);
        Tools.Make_Top_Heading("Edit Store");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Tools.Make_Top_Heading_Clear();
    }
}
