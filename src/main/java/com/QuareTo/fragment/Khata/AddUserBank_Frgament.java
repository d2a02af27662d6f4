/*
 * Opens the bank-account form, in add mode by default or in edit mode when the arguments carry
 * type "edit" and a serialized UserBanklist_Model. The mode flag and the parsed model are handed
 * to AddUserbankAccount_View, which works on the inflated layout.
 */
package com.QuareTo.fragment.Khata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Khata.AddUserbankAccount_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.Khata.UserBanklist_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AddUserBank_Frgament extends Fragment {
    String type;
    UserBanklist_Model warehouse_model;
    /**
     * This becomes true only after a model is parsed, so the view never receives edit mode
     * together with a null model.
     */
    Boolean editactive =false;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type", "view");

            // A missing type key gives "view", and the comparison is case-sensitive, so only the
            // exact word edit can enable editing.
            if (type.contentEquals("edit")){

                String cartItemList = args.getString("UserBanklist_Model", "empty");

                // If the type is edit but the model string is missing, the form opens in add mode
                // with a null model.
                if (!cartItemList.contentEquals("empty")) {
                    Gson gson = new GsonBuilder()
                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                            .create();
                    warehouse_model = gson.fromJson(cartItemList.toString(), UserBanklist_Model.class);
                    editactive =true;
                }
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_bank_account_fragment, container, false);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

        AddUserbankAccount_View addUserAccount_view = new AddUserbankAccount_View(getContext(),view,editactive, warehouse_model);

        return view;
    }
}
