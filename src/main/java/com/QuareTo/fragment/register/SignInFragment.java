/*
 * Collects a name and a phone number for registration and passes them to the OTP screen. onCreate
 * picks up the role from the arguments, and intlload binds the fields and listeners. The verify
 * button stays hidden until the checkbox is ticked. vildation then checks the input lengths, packs
 * the values into a NewRegister_Model serialized as JSON, and sends it with the role to
 * verifyOTPFragment. It does this through loadFragment, which sets the arguments and replaces the
 * shared container with a back-stack entry. The terms link and the sign-in text open
 * TermsandConditions_Fragment and a new RegisterAsFragment the same way.
 */
package com.QuareTo.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.QuareTo.R;
import com.QuareTo.model.Register.NewRegister_Model;
import com.QuareTo.utils.PhoneTextFormatter;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.TextInputEditText;

public class SignInFragment extends Fragment{
    TextInputEditText phone,Name;
    AppCompatButton verify_phone;
    TextView tvsignIntext;
    NewRegister_Model newRegister_model;
    /**
     * This default is kept only when the fragment has no arguments at all; with arguments but no
     * key, onCreate sets "Buyer" instead.
     */
    String typeregister="RegisterAsBuyer";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if(bundle!=null) {
            typeregister = bundle.getString("typeregister","Buyer");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.login_layout_new, container, false);
        intlload(inflate);
        return inflate;
    }

    public void intlload(View view){
        phone = (TextInputEditText)view.findViewById(R.id.phone);
        // The pattern is 11 characters long, the same minimum length that vildation requires for
        // the phone.
        phone.addTextChangedListener(new PhoneTextFormatter(phone,"03#########"));
        Name=(TextInputEditText)view.findViewById(R.id.Name);
        verify_phone=(AppCompatButton)view.findViewById(R.id.verify_phone);
        // Starting hidden means vildation can only run after the checkbox listener has made the
        // button visible.
        verify_phone.setVisibility(View.GONE);
        verify_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vildation();
            }
        });
        CheckBox checkBox = (CheckBox)view.findViewById(R.id.checkbox_id);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The listener runs on every change of the checked state, including when it is
                // restored, so isChecked already shows the new state.
                CheckBox checkBox = (CheckBox) buttonView;
                if (checkBox.isChecked()) {
                    //Acciones si está seleccionado
                    verify_phone.setVisibility(View.VISIBLE);
                }else{
                    verify_phone.setVisibility(View.GONE);

                }
            }
        });

        TextView TermsandConditions = (TextView)view.findViewById(R.id.TermsandConditions);
        TermsandConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The empty bundle still goes through loadFragment, which sets it as the new
                // fragment's arguments.
                loadFragment(new TermsandConditions_Fragment() ,getContext(),bundle);
            }
        });
        tvsignIntext=(TextView)view.findViewById(R.id.tvsignIntext);
        tvsignIntext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                // A fresh RegisterAsFragment is pushed on top of the back stack rather than
                // popping back to an earlier one.
                loadFragment(new RegisterAsFragment(),getContext(),bundle);
            }
        });
    }
    /**
     * Checks run in order and only the first failure is reported; only lengths are checked, not
     * characters. For example, a two-letter name shows "enter Name" even when the phone is empty,
     * and a 10-character phone with a valid name shows "enter phone".
     */
    public void vildation() {
        String phone_text = phone.getText().toString();
        String Name_text = Name.getText().toString();
        if (Name_text.length() < 3) {
            Tools.ShowMessage(getContext(),"enter Name");
        } else  if (phone_text.length() < 11) {
            Tools.ShowMessage(getContext(),"enter phone");
        } else {
            newRegister_model=new NewRegister_Model(phone_text,Name_text);
            verifyOTPFragment frag = new verifyOTPFragment();
            Bundle bundle = new Bundle();
            // The bundle carries the model as a JSON string; verifyOTPFragment parses it back with
            // its own GsonBuilder.
            bundle.putString("NewRegister_Model", Tools.gson.toJson(newRegister_model));
            bundle.putString("typeregister", typeregister);
            loadFragment(frag ,getContext(),bundle);
        }
    }
    public static void loadFragment(Fragment fragment,Context context,Bundle bundle) {
        // Any arguments the fragment already had are replaced. They are set before the
        // transaction, since setArguments is not allowed once the fragment's state has been saved.
        fragment.setArguments(bundle);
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
