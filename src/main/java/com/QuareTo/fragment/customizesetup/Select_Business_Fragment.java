/*
 * Shows the first customize step: a city picker and a three-column grid of seller sub types.
 * intlload fills the city dropdown from Tools.loaddata_cityname_string and the grid from
 * Tools.loaddata_seller_sub_types, both read with the fragment's context. Picking a city stores it
 * in Usertype_string and in the shared Varibles.User_citynew, and that shared value is also what
 * the field shows when the screen opens.
 */
package com.QuareTo.fragment.customizesetup;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.R;
import com.QuareTo.adapter.Register.ArrayAdapterUsertype;
import com.QuareTo.adapter.customizesetup.SelectBusinessAdapter;
import com.QuareTo.model.Setting.SellerSubTypesItem;
import com.QuareTo.utils.Tools;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;

public class Select_Business_Fragment extends Fragment {
    RecyclerView selectbusniesrecycler;
    /**
     * Stays empty until a city is picked.
     */
    String Usertype_string = "";
    public Select_Business_Fragment() {

    }
    TextView titlemaintext;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.costomize_screen_stepfirst_layout, container, false);
        intlload(view);
        return view;
    }

    public void load_locationslist(MaterialAutoCompleteTextView Usertype  ) {
        ArrayList<String>  String_city = new ArrayList<>();
        // Copied into a local list so the click handler indexes the same list that is given to the
        // adapter.
        String_city.addAll(Tools.loaddata_cityname_string(getContext()));
        ArrayAdapterUsertype adapter = new ArrayAdapterUsertype(getContext(), R.layout.activity_account_register, R.id.checkbox, String_city, null);
        Usertype.setAdapter(adapter);
        Usertype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Usertype_string = String_city.get(position);
                Varibles.User_citynew   =   Usertype_string;
            }
        });
        // The false argument sets the text without filtering, so the dropdown does not pop open;
        // the field shows whatever Varibles.User_citynew already held, for example a city picked
        // on an earlier visit.
        Usertype.setText(Varibles.User_citynew, false);
    }

    public void intlload(View view) {

        MaterialAutoCompleteTextView Usercity = view.findViewById(R.id.Usercity);
        load_locationslist(Usercity);

       ArrayList<SellerSubTypesItem> allcategories  =   Tools.loaddata_seller_sub_types(getContext());
        selectbusniesrecycler    =       view.findViewById(R.id.selectbusniesrecycler);
        SelectBusinessAdapter selectFavCatAdapter  =    new SelectBusinessAdapter(getContext(), allcategories);

        // Three items per row: for example, seven sub types fill three rows, the last holding one.
        selectbusniesrecycler.setLayoutManager(new GridLayoutManager(getContext(),3));
        selectbusniesrecycler.setAdapter(selectFavCatAdapter);


    }
    /**
     * Same back-stack replace as the other setup screens; it needs an AppCompatActivity context or
     * the cast throws.
     */
    public static void loadFragment(Fragment fragment, Context context){
        FragmentTransaction t = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
        t.replace(R.id.frame_containerr, fragment);
        t.addToBackStack(null);
        t.commit();
    }

}
