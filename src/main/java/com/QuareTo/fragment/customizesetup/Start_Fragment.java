/*
 * Shows the first onboarding screen, whose get-started button moves to Select_Business_Fragment in
 * frame_containerr. onCreateView wires the button and then calls
 * Tools.SaveSetting_user_register_empty, the same call RegisterFinalDetails_fragment makes, so
 * both screens lead to the same business step.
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

public class Start_Fragment extends Fragment {

    Button btngetstarted;
    public Start_Fragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onbrd1, container, false);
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
     * The cast needs an AppCompatActivity context; addToBackStack(null) lets Back return here
     * after the replace.
     */
    public static void loadFragment(Fragment fragment, Context context){
        FragmentTransaction t = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        t.replace(R.id.frame_containerr, fragment);
        t.addToBackStack(null);
        t.commit();
    }

}
