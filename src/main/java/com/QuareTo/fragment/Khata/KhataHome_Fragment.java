/*
 * Builds the main ledger menu by handing the inflated layout to KhataHome_View and wiring its
 * buttons. It then sets the shared Varibles.Viewtype_posMOdel to "simple".
 */
package com.QuareTo.fragment.Khata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.Content.Varibles;
import com.QuareTo.NetworkRequest.Khata.KhataHome_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;

public class KhataHome_Fragment extends Fragment {
    View inflated;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflated = inflater.inflate(R.layout.khata_main_menu_fragment, container, false);

         KhataHome_View khatamenu = new KhataHome_View(getContext()  ,  inflated);



        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        khatamenu.Clickingbutton();

        // This is a static global, so every view creation of this menu resets it to simple for any
        // screen that reads it afterwards.
        Varibles.Viewtype_posMOdel ="simple";


        return inflated;
    }
    }
