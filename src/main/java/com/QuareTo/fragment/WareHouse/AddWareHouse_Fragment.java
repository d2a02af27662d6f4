/*
 * Holds the add-or-edit warehouse screen. onCreate reads the fragment arguments and, for type
 * "edit" with a model string present, parses that JSON into a Warehouse_Model; onCreateView then
 * passes the view, the edit flag and the model to AddWareHouse_View, which takes over the form.
 */
package com.QuareTo.fragment.WareHouse;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.MyWareHouse.AddWareHouse_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.WareHouse.Warehouse_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class AddWareHouse_Fragment extends Fragment {

    Warehouse_Model warehouse_model;
    /**
     * True only when an edit model was parsed; otherwise warehouse_model stays null, so
     * AddWareHouse_View gets false with a null model.
     */
    Boolean editactive  =   false;
    String type;
    public AddWareHouse_Fragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();

        if (bundle != null) {
            // A missing "type" key counts as "view", which skips the parsing below.
            type = bundle.getString("type", "view");
            if (type.contentEquals("edit")){
                String Warehouse_Model_string = bundle.getString("Warehouse_Model_string", "empty");
                if (!Warehouse_Model_string.contentEquals("empty")){
                    // IntTypeAdapter is registered for both int and Integer, so every numeric
                    // field of the model goes through it.
                    Gson gsonarr = new GsonBuilder().registerTypeAdapter(int.class, new IntTypeAdapter()).registerTypeAdapter(Integer.class, new IntTypeAdapter()).create();
                    warehouse_model = gsonarr.fromJson(Warehouse_Model_string.toString(), Warehouse_Model.class);
                    editactive  =   true;
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_new_warehouse, container, false);
        // Hides the static search view on MenuDrawerAdmin; that field must already be set, or this
        // line throws.
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        // The instance is not kept, so all wiring happens in its constructor.
        AddWareHouse_View addWareHouse_view   =   new AddWareHouse_View(getContext(),view,editactive ,warehouse_model);

        return view;
    }

}
