/*
 * Shows a phone-verification screen that passes the registration data through to the OTP step.
 * onCreate parses the JSON model and the role from the arguments. The button's click handler,
 * open_new, serializes them again into a new bundle for verifyOTPFragment. loadFragment then swaps
 * that fragment into the shared container with a back-stack entry.
 */
package com.QuareTo.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.QuareTo.R;
import com.QuareTo.model.Register.NewRegister_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.GsonBuilder;

public class verifyPhoneFragment extends Fragment{
    AppCompatButton resetpassword_button;
    NewRegister_Model newRegister_model;
    /**
     * This default is used only when there are no arguments; with arguments but no key, the role
     * becomes "Buyer".
     */
    String typeregister="RegisterAsBuyer";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null){
            String str=bundle.getString("NewRegister_Model","empty");
            typeregister=bundle.getString("typeregister","Buyer");
            // If the key is missing, "empty" is returned and the model stays null.
            if(!str.contentEquals("empty")){
                newRegister_model=new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create()
                        .fromJson(str.toString(), NewRegister_Model.class);
            }

        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.verify_phone_otp, container, false);
        intlload(inflate);
        return inflate;
    }
    public void intlload(View view){
        TextInputEditText inputnumber = (TextInputEditText)view.findViewById(R.id.inputnumber);
        resetpassword_button =(AppCompatButton)view.findViewById(R.id.resetpassword_button);
        resetpassword_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                open_new();
            }
        });
    }
    /**
     * The model goes back to JSON with Tools.gson. If it is null, Gson writes the literal null,
     * which verifyOTPFragment does not treat as "empty" and parses back to null.
     */
    public void open_new() {
        Bundle bundle = new Bundle();
        bundle.putString("NewRegister_Model", Tools.gson.toJson(newRegister_model));
        bundle.putString("typeregister", typeregister);
        Fragment frag = new verifyOTPFragment();
        frag.setArguments(bundle);
        // The OTP screen is pushed with a back-stack entry, so Back returns to this screen.
        loadFragment(frag,getContext());
    }
    public static void loadFragment(Fragment fragment,Context context) {
        // create a FragmentManager
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.frame_containerr, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit(); // save the changes
    }
}
