/*
 * Adds a phone-number formatter and a click handler to a login view. On a click with at least 11
 * characters, the handler wraps the phone text in a NewRegister_Model, serialises it with Gson and
 * opens verifyOTPFragment, passing that JSON and a login flag set to true. No network call is made
 * here; the constructor wires the view, so the phone and registeras views must already exist in
 * it.
 */
package com.QuareTo.NetworkRequest.Postrequest;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.QuareTo.R;
import com.QuareTo.fragment.register.verifyOTPFragment;
import com.QuareTo.model.Register.NewRegister_Model;
import com.QuareTo.utils.PhoneTextFormatter;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;

public class Create_Login {

    Context context;
    View view;


    public Create_Login(Context context, View view) {
        this.context = context;
        this.view = view;
        Clicking();
    }


    public void Clicking() {
        TextInputEditText phone = view.findViewById(R.id.phone);
        // The pattern is 11 characters long, which matches the minimum length the click handler
        // requires.
        phone.addTextChangedListener(new PhoneTextFormatter(phone, "03#########"));
        RelativeLayout button = view.findViewById(R.id.registeras);


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text of 11 or more characters is accepted, counting whatever the formatter
                // inserted.
                if (phone.getText().length()<11){
                    Tools.ShowMessage(context, "Enter Phone Number");
                }
                else {
                    open_new(phone.getText().toString());
                }


            }
        });
    }
    public void open_new(String phone) {
        // The same phone string fills both constructor arguments.
        NewRegister_Model newRegister_model = new NewRegister_Model(
                phone,
                phone
        );
        // The model travels to the next fragment as a JSON string inside the Bundle, so the
        // receiver must parse it back with a compatible Gson mapping.
        String model = Tools.gson.toJson(newRegister_model);
        Bundle bundle = new Bundle();
        bundle.putBoolean("login", true);
        bundle.putString("NewRegister_Model", model);
        Fragment fragment = new verifyOTPFragment();
        fragment.setArguments(bundle);
        loadFragment(fragment, context);

    }

    /**
     * The context must be an AppCompatActivity, or the cast throws ClassCastException. The
     * fragment replaces whatever is in frame_containerr and is added to the back stack, so Back
     * returns to the previous fragment.
     */
    public static void loadFragment(Fragment fragment, Context context) {
        FragmentManager fragmentManager = ((AppCompatActivity) context).getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_containerr, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }


}
