/*
 * Shows the expense list. Each time the view is created it hides the shared drawer search field
 * and asks ExpenseList_View to load the list into the inflated layout.
 */
package com.QuareTo.fragment.Khata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Khata.ExpenseList_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;

public class ExpenseList_Fragment extends Fragment {
    View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.khata_expenses_main_menu_fragment, container, false);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

       ExpenseList_View expanda =  new ExpenseList_View(view,getContext());
        expanda.View_load_ExpenceList();

        return view;
    }
}
