/*
 * Presents a choice of three registration roles and routes each one to the same sign-in screen.
 * Each button builds a SignInFragment whose "typeregister" argument is "Pandi", "Buyer" or
 * "Seller". The static loadFragment swaps that fragment into the activity's frame_containerr
 * container with a back-stack entry. The root view is also handed to a new Create_Login before any
 * listener is set. Navigation only works when the host activity is an AppCompatActivity.
 */
package com.QuareTo.fragment.register;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.QuareTo.NetworkRequest.Postrequest.Create_Login;
import com.QuareTo.R;

public class RegisterAsFragment extends Fragment{
    AppCompatButton status_uppandi,RegisterAsBuyer,status_upseller;
    RelativeLayout registeras;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.signinnew_layout, container, false);
        // Wiring happens before the view is returned, so the buttons respond as soon as the view
        // is attached.
        intlload(inflate);
        return inflate;
    }
    public void intlload(View view){
        // The Create_Login instance is not stored in a field; only its constructor runs, with the
        // context and the root view.
        new Create_Login(getContext(),view);

        //register as pandi
        status_uppandi=(AppCompatButton)view.findViewById(R.id.status_uppandi);
        status_uppandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Fragment frag = new SignInFragment();
                // SignInFragment.onCreate reads this string and passes it on to the OTP screen;
                // the three handlers differ only in this value.
                bundle.putString("typeregister", "Pandi");
                frag.setArguments(bundle);
                loadFragment(frag,getContext());
            }
        });
        //register as buyer
        RegisterAsBuyer=(AppCompatButton)view.findViewById(R.id.RegisterAsBuyer);
        RegisterAsBuyer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Fragment frag = new SignInFragment();
                bundle.putString("typeregister", "Buyer");
                frag.setArguments(bundle);
                loadFragment(frag, getContext());
            }
        });
        //register as seller
        status_upseller=(AppCompatButton)view.findViewById(R.id.status_upseller);
        status_upseller.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                Fragment frag = new SignInFragment();
                bundle.putString("typeregister","Seller");
                frag.setArguments(bundle);
                loadFragment(frag,getContext());
            }
        });
    }

    /**
     * Casting the context throws ClassCastException if the host is not an AppCompatActivity. A
     * null context, as from a detached fragment, fails with NullPointerException on the next call.
     */
    public static void loadFragment(Fragment fragment,Context context) {
        // create a FragmentManager
        FragmentManager fm = ((AppCompatActivity) context).getSupportFragmentManager();
        // create a FragmentTransaction to begin the transaction and replace the Fragment
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        // replace the FrameLayout with new Fragment
        fragmentTransaction.replace(R.id.frame_containerr, fragment);
        // With a null back-stack name, pressing Back reverses this replace and brings the previous
        // screen back.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit(); // save the changes
    }

}
