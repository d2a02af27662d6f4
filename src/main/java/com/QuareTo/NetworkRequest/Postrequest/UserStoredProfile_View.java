/*
 * Binds a store-profile edit form inside an existing view, fills it from a StoredProfile_Model,
 * validates it and posts it to the store/profile endpoint. The constructor runs loadview, which
 * looks up the widgets, fills the city and business-type dropdowns from data that Tools loads, and
 * then copies the model into the fields. A click on proceede runs Update_profile, which checks the
 * fields in a fixed order and builds a Volley POST only when every check passes. That request
 * reads its parameters from the fields and from the shared Varibles image paths and certification
 * lists. Local image files become Base64 data strings through make46bitarray, make64animation and
 * make_64bit before sending.
 */
package com.QuareTo.NetworkRequest.Postrequest;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Register.ArrayAdapterUsertype;
import com.QuareTo.fragment.EcomerceStoreFragment.StoreProfileFragment;
import com.QuareTo.model.EcommerceStored.StoredProfile_Model;
import com.QuareTo.model.Setting.SellerSubTypesItem;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.sql.DriverManager;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserStoredProfile_View {

    Context context;
    View view;
    /**
     * Both dropdowns are assigned in load_locationslist and load_bussiness_type, not in findby, so
     * they stay null until loadview has run those two methods.
     */
    MaterialAutoCompleteTextView slct_City, slct_businestype;
    TextInputEditText Description, landlineNumber, EWhatsAppNumber, EnterYourWebsite, EstablishmentDate, EnterYourBusinessAddress, businessname;
    StoredProfile_Model storedProfile_model;
    Dialog progressDialog;
    String Userid;
    /**
     * Set from the clicked business-type entry; the request body reads the dropdown text instead
     * of this field.
     */
    String bussiness_name;

    /**
     * All view setup happens during construction, so the passed view must already hold every ID
     * looked up below; a null model leaves the fields as the layout has them.
     */
    public UserStoredProfile_View(Context context, View view, String Userid, StoredProfile_Model storedProfile_model) {
        this.context = context;
        this.view = view;
        this.Userid = Userid;
        this.storedProfile_model = storedProfile_model;
        loadview();
    }

    /**
     * The order matters: setTestingdata writes into slct_City and slct_businestype, which exist
     * only after the two load methods have found them.
     */
    public void loadview() {
        findby();
        load_locationslist();
        load_bussiness_type();
        if (storedProfile_model != null) {
            setTestingdata();
        }
    }

    /**
     * The submit button only calls Update_profile, so validation and sending both start from that
     * one method.
     */
    public void findby() {

        landlineNumber = view.findViewById(R.id.landlineNumber);
        Description = view.findViewById(R.id.Description);
        EnterYourBusinessAddress = view.findViewById(R.id.EnterYourBusinessAddress);
        EWhatsAppNumber = view.findViewById(R.id.EWhatsAppNumber);
        EnterYourWebsite = view.findViewById(R.id.EnterYourWebsite);
        EstablishmentDate = view.findViewById(R.id.EstablishmentDate);
        businessname = view.findViewById(R.id.businessname);
        View proceede = view.findViewById(R.id.proceede);
        proceede.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Update_profile();
            }
        });
    }

    public void load_locationslist() {
        slct_City = view.findViewById(R.id.slct_City);
        ArrayList<String> adapterList = new ArrayList<>();
        adapterList.addAll(Tools.loaddata_cityname_string(context));
        // Each city name from Tools becomes one dropdown row, using the same adapter setup as the
        // business types below.
        ArrayAdapterUsertype adapter = new ArrayAdapterUsertype(context, R.layout.activity_account_register, R.id.checkbox, adapterList, null);
        slct_City.setAdapter(adapter);

        slct_City.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name_country = adapterList.get(position);
            }
        });

    }

    public void load_bussiness_type() {
        slct_businestype = view.findViewById(R.id.slct_businestype);

        // Only the name of each SellerSubTypesItem is shown, so a position in adapterList matches
        // the same position in list_subtypes.
        ArrayList<SellerSubTypesItem> list_subtypes = Tools.loaddata_seller_sub_types(context);
        ArrayList<String> adapterList = new ArrayList<>();

        for (int i = 0; i < list_subtypes.size(); i++) {
            adapterList.add(list_subtypes.get(i).getName());
        }

        ArrayAdapterUsertype adapter = new ArrayAdapterUsertype(context, R.layout.activity_account_register, R.id.checkbox, adapterList, null);
        slct_businestype.setAdapter(adapter);

        slct_businestype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bussiness_name = adapterList.get(position);


            }
        });
    }

    /**
     * Checks run in order and stop at the first failure, showing one message. Text fields need at
     * least 4 characters and the two dropdowns at least 1, so a WhatsApp number of "123" is
     * rejected even when the description and address pass. Landline, website and establishment
     * date are not checked.
     */
    public void Update_profile() {
        if (Description.getText().toString().length() < 4) {
            Tools.ShowMessage(context, "Enter Description");
        } else if (EnterYourBusinessAddress.getText().toString().length() < 4) {
            Tools.ShowMessage(context, "Enter Your Business Address");
        } else if (EWhatsAppNumber.getText().toString().length() < 4) {
            Tools.ShowMessage(context, "Enter WhatsAppNumber");
        } else if (businessname.getText().toString().length() < 4) {
            Tools.ShowMessage(context, "Enter business name");
        } else if (slct_businestype.getText().toString().length() < 1) {
            Tools.ShowMessage(context, "Enter business Type");
        } else if (slct_City.getText().toString().length() < 1) {
            Tools.ShowMessage(context, "Enter City");
        } else {
            update_profile_stored();
        }
    }

    /**
     * Copies each non-null profile value into its field, so a null value keeps whatever the layout
     * already shows. getStoreProfile() is called for every field, so it must not return null when
     * a model is passed.
     */
    public void setTestingdata() {

        if (storedProfile_model.getStoreProfile().getBussinessDetail() != null) {
            Description.setText(storedProfile_model.getStoreProfile().getBussinessDetail());
        }
        if (storedProfile_model.getStoreProfile().getAddress() != null) {
            EnterYourBusinessAddress.setText(storedProfile_model.getStoreProfile().getAddress());
        }
        if (storedProfile_model.getStoreProfile().getLandline() != null) {
            landlineNumber.setText(storedProfile_model.getStoreProfile().getLandline());
        }
        if (storedProfile_model.getStoreProfile().getWhatsappNumber() != null) {
            EWhatsAppNumber.setText(storedProfile_model.getStoreProfile().getWhatsappNumber());
        }
        if (storedProfile_model.getStoreProfile().getWebsite() != null) {
            EnterYourWebsite.setText(storedProfile_model.getStoreProfile().getWebsite());
        }
        if (storedProfile_model.getStoreProfile().getBussinessYear() != null) {
            EstablishmentDate.setText(storedProfile_model.getStoreProfile().getBussinessYear());
        }
        if (storedProfile_model.getStoreProfile().getAddress() != null) {
            EnterYourBusinessAddress.setText(storedProfile_model.getStoreProfile().getAddress());
        }
        if (storedProfile_model.getStoreProfile().getBussinessName() != null) {
            businessname.setText(storedProfile_model.getStoreProfile().getBussinessName());
        }

        if (storedProfile_model.getStoreProfile().getProfileImage() != null) {
            ShapeableImageView sslectprofile = view.findViewById(R.id.sslectprofile);
            // The stored value is a file name appended to WebLink.USER_IMAGE_URL; the cover image
            // below uses its own base.
            String url = WebLink.USER_IMAGE_URL + storedProfile_model.getStoreProfile().getProfileImage();
            Tools.displayImageOriginal(context, sslectprofile, url);
        }

        if (storedProfile_model.getStoreProfile().getCoverImage() != null) {
            ShapeableImageView sslectcover = view.findViewById(R.id.sslectcover);
            String url = WebLink.USER_IMAGE_Cover_URL + storedProfile_model.getStoreProfile().getCoverImage();
            Tools.displayImageOriginal(context, sslectcover, url);
        }

        if (storedProfile_model.getStoreProfile().getSellerSubType() != null) {
            // Passing false sets the text without filtering, so the suggestion list does not pop
            // up while the form is filled.
            slct_businestype.setText(storedProfile_model.getStoreProfile().getSellerSubType(), false);
        }
        if (storedProfile_model.getStoreProfile().getCity() != null) {
            slct_City.setText(storedProfile_model.getStoreProfile().getCity(), false);
        }

    }

    public void update_profile_stored() {
        // The spinner dialog is kept in a field so that both listeners can dismiss it.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String webLeink = WebLink.Web_link + "store/profile";
        // for Request Send to Server
        StringRequest reqeust_Login = new StringRequest(Request.Method.POST, webLeink, new Response.Listener<String>() {
            @Override
            public void onResponse(String response_registersucces) {
                Log.d("responseAdd_Product", "" + response_registersucces);
                try {
                    JSONObject dataobject = new JSONObject(response_registersucces);
                    int state = dataobject.getInt("status_code");
                    // Only status_code 200 gets a message; any other code just closes the spinner
                    // below. getBoolean throws when the Boolean key is missing, which lands in the
                    // catch.
                    if (state == 200) {
                        if (dataobject.getBoolean("Boolean")) {
                            progressDialog.dismiss();
                            StoreProfileFragment storeProfileFragment = new StoreProfileFragment();
                            // A new StoreProfileFragment is created only for its class name, which
                            // is passed to Tools.Clear_backfragmentwithid. The shared
                            // certification list is then emptied, so the next edit starts without
                            // the files just sent.
                            Tools.Clear_backfragmentwithid(context, storeProfileFragment.getClass().getName());
                            Varibles.BusinessCertifications.clear();
                            Tools.showSuccesfull_dialogbox(context, dataobject.getString("message"));

                        } else {
                            progressDialog.dismiss();
                            Tools.showError_dialogbox(context, dataobject.getString("message"));
                        }
                    }
                    // Runs after either branch and also for non-200 codes, so the spinner closes
                    // on every response that parses.
                    progressDialog.dismiss();
                } catch (JSONException e) {
                    progressDialog.dismiss();
                    Log.d("responseAdd_Product", "" + response_registersucces);
                    Tools.ShowMessage(context, e.getMessage().toString());
                }
                Log.d("responseAdd_Product", "" + response_registersucces);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Tools.ShowMessage(context, "Network error");
            }
        }) {

            @Override
            protected Map<String, String> getParams() {

                String id = Varibles.user_id;

                Map<String, String> userparam = new HashMap<String, String>();
                userparam.put("user_id", id);
                userparam.put("action", "edit");
                userparam.put("user_sub_type", slct_businestype.getText().toString());
                userparam.put("city", slct_City.getText().toString());
                userparam.put("bussiness_detail", Description.getText().toString());
                userparam.put("bussiness_year", EstablishmentDate.getText().toString());
                userparam.put("bussiness_name", businessname.getText().toString());
                userparam.put("whatsapp_number", EWhatsAppNumber.getText().toString());

                // A website of one character or none is sent as a single space, so "x" is sent as
                // " ".
                if (EnterYourWebsite.getText().toString().length() > 1) {
                    userparam.put("website", EnterYourWebsite.getText().toString());
                } else {
                    userparam.put("website", " ");
                }

                userparam.put("address", EnterYourBusinessAddress.getText().toString());

                // The landline is put first and is replaced by a single space only when it is
                // empty; unlike the website, a one-character landline is sent as typed.
                userparam.put("landline", landlineNumber.getText().toString());
                if (landlineNumber.getText().toString().length() == 0) {
                    userparam.put("landline", " ");
                }

                // Local files are sent base64-encoded; remote URLs are sent as "null"
                if (!Varibles.Coverstored_images.matches("(?!file\\b)\\w+?:\\/\\/.*")) {
                    userparam.put("cover_image", make64animation(Varibles.Coverstored_images));
                } else {
                    userparam.put("cover_image", "null");
                }
                if (!Varibles.profilestored_images.matches("(?!file\\b)\\w+?:\\/\\/.*")) {
                    userparam.put("profile_image", make64animation(Varibles.profilestored_images));
                } else {
                    userparam.put("profile_image", "null");
                }

                // Only newly picked local certificates are encoded, and an empty result is sent as
                // the text "null" rather than as an empty array.
                JSONArray jsonArray = new JSONArray(make46bitarray());
                if (jsonArray.length() == 0) {
                    userparam.put("documents", "null");
                } else {
                    userparam.put("documents", jsonArray.toString());
                }

                // BusinessCertifications_delete is not cleared here or on success; only
                // BusinessCertifications is emptied.
                if (Varibles.BusinessCertifications_delete.size() != 0) {
                    JSONArray array_BusinessCertifications_delete = new JSONArray(Varibles.BusinessCertifications_delete);
                    userparam.put("document_delete", array_BusinessCertifications_delete.toString());
                } else {
                    userparam.put("document_delete", "null");
                }

                DriverManager.println(new Gson().toJson(userparam).toString());
                return userparam;
            }
        };


        RequestQueue queue_Cholleti = Tools.getRequestQueue(context);
        // 100,000 ms is a 100 second timeout per attempt. One shared RequestQueue is reused
        // across submits.
        reqeust_Login.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        queue_Cholleti.add(reqeust_Login);

    }

    /**
     * Builds one data string for each certificate path that is not the "empty" placeholder, does
     * not contain WebLink.image_url and exists on disk. For example, the list ["empty", a path
     * containing image_url, an existing local path] yields a one-element result.
     */
    public ArrayList<String> make46bitarray() {
        ArrayList<String> bitmap46array = new ArrayList<>();
        for (int i = 0; i < Varibles.BusinessCertifications.size(); i++) {
            String file_name = Varibles.BusinessCertifications.get(i);
            if (!file_name.contentEquals("empty")) {
                if (!file_name.contains(WebLink.image_url)) {
                    File imgFile = new File(Varibles.BusinessCertifications.get(i));
                    if (imgFile.exists()) {
                        Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
                        bitmap46array.add("data:image/png;base64," + make_64bit(myBitmap));
                    }
                }
            }
        }
        return bitmap46array;
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 and returns the bytes as Base64; Base64.DEFAULT
     * wraps the output with line breaks. The bitmap must be non-null.
     */
    public String make_64bit(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] byteArrayImage = baos.toByteArray();

        return Base64.encodeToString(byteArrayImage, Base64.DEFAULT);
    }

    /**
     * Returns an empty string when the path does not exist, so callers get either a full data
     * string or "".
     */
    public String make64animation(String photoPaths) {
        String add_animationimages_64array = "";
        File imgFile = new File(photoPaths);
        if (imgFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            add_animationimages_64array = "data:image/png;base64," + make_64bit(myBitmap);
        }
        return add_animationimages_64array;
    }

}
