/*
 * Shows the final step of the customize setup and moves on to the business selection. onCreateView
 * inflates the layout, wires the get-started button and then calls
 * Tools.SaveSetting_user_register_empty with the fragment's context. The button replaces the
 * contents of frame_containerr with a new Select_Business_Fragment.
 */
package com.QuareTo.fragment.customizesetup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.QuareTo.R;
import com.QuareTo.utils.Tools;

public class RegisterFinalDetails_fragment extends Fragment {

    Button btngetstarted;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.costomize_screen_completesetup_layout, container, false);
        intlload(view);
        Tools.SaveSetting_user_register_empty(getContext());
        return view;
    }

    public void intlload(View view) {
        btngetstarted   =   view.findViewById(R.id.btngetstarted);

        btngetstarted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadFragment(new Select_Business_Fragment(), getContext());
            }
        });

    }
    /**
     * The context must be an AppCompatActivity or the cast throws; the transaction goes on the
     * back stack, so Back returns to this screen.
     */
    public static void loadFragment(Fragment fragment, Context context){
        FragmentTransaction t = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        t.replace(R.id.frame_containerr, fragment);
        t.addToBackStack(null);
        t.commit();
    }

}
