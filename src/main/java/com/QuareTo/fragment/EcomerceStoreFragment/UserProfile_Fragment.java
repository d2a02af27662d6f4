/*
 * Shows a user's profile card: the three arguments go to UserProfile_View, and loadviewData then
 * starts the load for the same Userid. The heading is set on creation and cleared in onDestroy.
 */
package com.QuareTo.fragment.EcomerceStoreFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.ECommerce.UserProfile_View;
import com.QuareTo.R;
import com.QuareTo.utils.Tools;

/**
 * A user's profile card (arguments Userid, Firebase_token, Type), loaded from POST user by
 * UserProfile_View, with call, chat, edit and PDF buttons.
 */
public class UserProfile_Fragment extends Fragment {

    View view;
    String Userid, Firebase_token, Type;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_user_profile, container, false);
        Bundle bundle = getArguments();
        // Type defaults to an empty string when its key is missing; without any arguments all
        // three stay null.
        if (bundle != null) {
            Userid = bundle.getString("Userid", "");
            Firebase_token = bundle.getString("Firebase_token", "");
            Type = bundle.getString("Type", "");
        }
        // Userid is passed twice, once to the constructor and once to loadviewData.
        new UserProfile_View(getContext(), view, Userid, Firebase_token, Type).loadviewData(Userid);
        Tools.Make_Top_Heading("Profile");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Tools.Make_Top_Heading_Clear();
    }
}
