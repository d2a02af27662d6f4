/*
 * Builds a seller's store page: it reads Userid and Firebase_token from the arguments and lets
 * StoredprofileModel fill the inflated view through SetView. The top heading is set on creation
 * and cleared in onDestroy.
 */
package com.QuareTo.fragment.EcomerceStoreFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.ECommerce.StoredprofileModel;
import com.QuareTo.R;
import com.QuareTo.utils.Tools;

/**
 * A seller's store page (arguments Userid, Firebase_token): the store profile, its documents and
 * products, filled by StoredprofileModel.
 */
public class StoreProfileFragment extends Fragment {

    View view;
    String Userid, Firebase_token;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_store_profile, container, false);
        Bundle bundle = getArguments();
        // Without arguments both values stay null and reach StoredprofileModel as null; a missing
        // key gives an empty string.
        if (bundle != null) {
            Userid = bundle.getString("Userid", "");
            Firebase_token = bundle.getString("Firebase_token", "");
        }
        // The helper is built and used in one statement, and nothing keeps a reference to it.
        new StoredprofileModel(getContext(), view, Userid, Firebase_token).SetView();
        Tools.Make_Top_Heading("Store");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Tools.Make_Top_Heading_Clear();
    }
}
