/*
 * Drives an add-or-edit warehouse form that lives inside the given view. The constructor stores
 * the context, the view, the edit flag and the model, then calls Click(). Click() looks up the
 * fields, fills the city dropdown, pre-fills the fields in edit mode, and attaches validation to
 * the submit button. The chosen city's id is kept in Cityid. It is set by a dropdown tap or by
 * update_Dropdown, and read when AddWareHouse builds its POST to store/warehouse. A response with
 * status_code 200 and Boolean true shows a success dialog and navigates back.
 */
package com.QuareTo.NetworkRequest.MyWareHouse;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Register.ArrayAdapterUsertype;
import com.QuareTo.model.Register.Cityname_Model;
import com.QuareTo.model.WareHouse.Warehouse_Model;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AddWareHouse_View {
    Context context;
    View view;
    Warehouse_Model warehouse_model;
    /**
     * When true, the form is pre-filled from warehouse_model and submits with action edit and that
     * model's id.
     */
    Boolean editactive=false;
    Dialog progressDialog;
     MaterialAutoCompleteTextView Warehouse_City;
    TextInputEditText Warehouse_name,Warehouse_adress,warehouse_Contact_Number;
    /**
     * Written by the dropdown item listener or by update_Dropdown on a match, and sent as
     * location_id.
     */
    String Cityid;
    public AddWareHouse_View(Context context, View view, Boolean editactive, Warehouse_Model warehouse_model) {
        this.context = context;
        this.view = view;
        this.editactive=editactive;
        this.warehouse_model=warehouse_model;
        // Click() runs during construction, so the passed view must already hold every id looked
        // up below.
        Click();
    }

    public void Click() {

        /*back icone*/
        ImageView imageView=view.findViewById(R.id.backicon);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tools.backFrgamnet(context);
            }
        });

        Warehouse_name=view.findViewById(R.id.Warehouse_name);
        Warehouse_adress=view.findViewById(R.id.Warehouse_adress);


         Warehouse_City = view.findViewById(R.id.Warehouse_City);
         // The adapter shows names from Tools.loaddata_cityname_string, while the click listener
         // indexes Tools.setting_locations by position, so the two lists must be in the same order
         // for the right id to be picked.
         load_locationslist(Warehouse_City);
        dropdowncityseletc(Warehouse_City);

        warehouse_Contact_Number=view.findViewById(R.id.warehouse_Contact_Number);

        // Must come after the four field lookups above, because EditsetData writes into those
        // fields.
        if(editactive){
          EditsetData();
        }
        /*validate the form and submit the warehouse*/
        AppCompatButton btn_userregister=view.findViewById(R.id.addwarehouseclick);
        btn_userregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order and only the first failure is shown; for example, a name of
                // "ab" reports the name message even when every other field is empty. Only the
                // length is checked, so a phone of "12345" fails and any 10 characters pass.
                if(Warehouse_name.getText().length()<3){
                    Tools.ShowMessage(context,"Enter Warehouse name  atleast 3 Characters");
                }else if(Warehouse_adress.getText().length()<3){
                    Tools.ShowMessage(context,"Enter Warehouse adress name atleast 3 Characters");
                }else if(Warehouse_City.getText().length()<2){
                    Tools.ShowMessage(context,"Select Warehouse City");
                }else if(warehouse_Contact_Number.getText().length()<10){
                    Tools.ShowMessage(context,"Enter Contact Number atleast 10 Characters");
                }else{
                    AddWareHouse();
                }

            }
        });
    }
    /*store/warehouse
Adds a warehouse with action=add, or edits one with action=edit and its warehouse_id,
along with user_id, location_id, name, address and phone.*/
    public void AddWareHouse() {
        // The spinner stays up until one of the two listeners below dismisses it.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "store/warehouse";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("store/warehouse","" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int statuscode = jsonObject.optInt("status_code");
                    // Any other status_code falls through with no message, and only the spinner is
                    // closed.
                    if(statuscode==200){
                        String Message=jsonObject.getString("message");
                        // getBoolean throws JSONException when the key is missing or not a
                        // boolean; the catch below shows that exception's message instead.
                        boolean success = jsonObject.getBoolean("Boolean");
                        if(success==true){
                            Tools.showSuccesfull_dialogbox(context,Message);
                            // Going back right after a success returns the user to the screen that
                            // opened the form.
                            Tools.backFrgamnet(context);
                        }else{
                            Tools.showError_dialogbox(context,Message);
                        }

                    }
                } catch (JSONException e) {
                    Log.d("store/warehouse","" + e.getMessage().toString());
                    Tools.ShowMessage(context, e.getMessage().toString());
                }

                Log.d("store/warehouse","" + response);
                // Runs after the try/catch, so the spinner is closed on success, on a server-side
                // failure and on a parse error alike.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();

            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> userpara = new HashMap<>();
                // Edit sends the model's numeric id; add sends the literal text "null" as
                // warehouse_id.
                if (editactive) {
                    userpara.put("warehouse_id", String.valueOf(warehouse_model.getId()));
                    userpara.put("action", "edit");
                } else {
                    userpara.put("warehouse_id", "null");
                    userpara.put("action", "add");
                }

                userpara.put("user_id", Varibles.user_id);
                // Whatever Cityid holds when the request is sent is the value used.
                userpara.put("location_id", Cityid);
                userpara.put("name", Warehouse_name.getText().toString());
                userpara.put("address",  Warehouse_adress.getText().toString());
                userpara.put("phone",warehouse_Contact_Number.getText().toString());


                Log.d("store/warehouse", new Gson().toJson(userpara).toString());
                return userpara;
            }
        };
        // Instantiate the RequestQueue.
        RequestQueue queue = Tools.getRequestQueue(context);

        // Add the request to the RequestQueue.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                100000,
                0,
                1.0f));
        // The retry policy above allows no retry after a 100000 ms timeout, so the POST reaches
        // the server at most once.
        queue.add(stringRequest);
    }

    /**
     * Fills the city autocomplete with the name list from Tools; the layout and the checkbox id
     * are passed to ArrayAdapterUsertype as given.
     */
    public void load_locationslist(MaterialAutoCompleteTextView mcactv) {
        ArrayList<String> arrayList_cityname = new ArrayList<>();
        arrayList_cityname.addAll(Tools.loaddata_cityname_string(context));

        ArrayAdapterUsertype adapter_cityname = new ArrayAdapterUsertype(context, R.layout.activity_account_register, R.id.checkbox, arrayList_cityname, null);
        mcactv.setAdapter(adapter_cityname);
    }

    public void dropdowncityseletc(MaterialAutoCompleteTextView Cityselector){
        ArrayList<Cityname_Model> arrayList_city = new ArrayList<>();
        arrayList_city.addAll(Tools.setting_locations(context));

        Cityselector.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Position indexes the separately loaded Tools.setting_locations list, not the
                // adapter, so it relies on both lists having the same order.
                Cityid = String.valueOf(arrayList_city.get(position).getId());
            }
        });
        // The field starts non-focusable and non-clickable; update_Dropdown turns both back on
        // when it finds a matching city.
        Cityselector.setFocusable(false);
        Cityselector.setClickable(false);
    }

    public void EditsetData(){
        Warehouse_name.setText(warehouse_model.getName());
        Warehouse_adress.setText(warehouse_model.getAddress());
        warehouse_Contact_Number.setText(warehouse_model.getPhone());
        // The model's location id is turned into text so it can be compared with each city id's
        // text form.
        update_Dropdown(Warehouse_City,String.valueOf(this.warehouse_model.getLocationId()));
    }
    /**
     * Scans every city and, for one whose id text equals userinput_name (for example, location 7
     * matches the city with id 7), sets Cityid and shows that city's name. Passing false to
     * setText fills the text without running the autocomplete filter. With no match, Cityid and
     * the text are left as they were. The loop does not stop early, so the last match wins.
     */
    public void update_Dropdown(MaterialAutoCompleteTextView selectedItemTextViewll, String userinput_name) {

        final ArrayList<Cityname_Model> arrayList_userincetype = new ArrayList<>();
        arrayList_userincetype.addAll(Tools.setting_locations(context));

        for (int i = 0; i < arrayList_userincetype.size(); i++) {
            final Cityname_Model cityname_model = arrayList_userincetype.get(i);
            if (String.valueOf(cityname_model.getId()).contentEquals(userinput_name)) {
                Cityid = String.valueOf(cityname_model.getId());
                selectedItemTextViewll.setText(cityname_model.getCity().toString(), false);
                selectedItemTextViewll.setFocusable(true);
                selectedItemTextViewll.setClickable(true);
            }
        }
    }

}
