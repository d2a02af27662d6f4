/*
 * Opens the user's own profile edit form. The Userid and Firebase_token arguments go straight to
 * ProfileUpdate_View, and its constructor does all the prefilling and sending. The heading is set
 * here and cleared in onDestroy.
 */
package com.QuareTo.fragment.EcomerceStoreFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.ECommerce.ProfileUpdate_View;
import com.QuareTo.R;
import com.QuareTo.utils.Tools;

/**
 * The signed-in user's own profile form (arguments Userid, Firebase_token), prefilled and sent
 * (POST accounts action=customer_edit) by ProfileUpdate_View.
 */
public class UserProfileEdit_Fragment extends Fragment {

    View view;
    String Userid, Firebase_token;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_profile_edit, container, false);
        Bundle bundle = getArguments();
        // Missing arguments leave both fields null, and a missing key gives an empty string;
        // either is passed on unchanged.
        if (bundle != null) {
            Userid = bundle.getString("Userid", "");
            Firebase_token = bundle.getString("Firebase_token", "");
        }
        // Only the constructor is called; this fragment does not keep the object.
        new ProfileUpdate_View(getContext(), view, Userid, Firebase_token);
        Tools.Make_Top_Heading("Edit Profile");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Tools.Make_Top_Heading_Clear();
    }
}
