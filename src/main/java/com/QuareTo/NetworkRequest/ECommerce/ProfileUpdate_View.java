/*
 * Binds a profile-edit form inside an already inflated view, fills it from the signed-in user's
 * model and sends the edited details to the server. The constructor runs Textin, which looks up
 * the widgets, attaches the city and business-type suggestion lists, prefills non-null values and
 * wires the submit button. A click goes through update_profile, which checks field lengths, and
 * then Update_Profile posts the form with the action "customer_edit" and an image taken from
 * Varibles.profilestored_images. On success the global user model is replaced and saved, the
 * screen is popped and a success dialog is shown.
 */
package com.QuareTo.NetworkRequest.ECommerce;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Register.ArrayAdapterUsertype;
import com.QuareTo.fragment.EcomerceStoreFragment.UserProfile_Fragment;
import com.QuareTo.model.Register.RegisterUserModel;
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
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The submit path reads the widget fields assigned by Textin, so update_profile and Update_Profile
 * rely on the constructor having run against a view that contains all those ids.
 */
public class ProfileUpdate_View {

    /**
     * Created at the start of each Update_Profile call and dismissed in the success, server-error,
     * parse-error and network-error branches, so the spinner is taken down after a request ends.
     */
    Dialog progressDialog;
    TextInputEditText businessnameiiuu, businessname, Descriptiondd, Enteremaily, phnNumber, wtappNumber, wbstuuii;
    MaterialAutoCompleteTextView slct_bssines, slct_Cityss;
    ShapeableImageView sslectprofile;
    AppCompatButton proceederrr;
    Context context;
    /**
     * Points at whatever object Varibles.registerUserModel held when this instance was built, and
     * a later reassignment of Varibles.registerUserModel, such as after a successful update, is
     * not seen through this field.
     */
    RegisterUserModel registerUserModel = Varibles.registerUserModel;
    View view;
    FirebaseUser fuser;
    DatabaseReference reference;
    String Userid;
    String Firebase_token;

    /**
     * userid and Firebase_token are only stored here, while the request itself sends
     * Varibles.user_id.
     */
    public ProfileUpdate_View(Context context, View view, String userid, String Firebase_token) {
        this.context = context;
        this.view = view;
        this.Userid = userid;
        this.Firebase_token = Firebase_token;
        Textin();
    }

    /**
     * Each prefill happens only when the model value is non-null, so unset fields keep their
     * current content. The two dropdown boxes use setText with false, which fills the text without
     * filtering and so without opening the suggestion list.
     */
    public void Textin() {
        slct_Cityss = view.findViewById(R.id.slct_Cityss);
        slct_bssines = view.findViewById(R.id.slct_bssines);
        load_locationslist(slct_Cityss);
        load_Bussiens(slct_bssines);

        businessnameiiuu = view.findViewById(R.id.businessnameiiuu);
        businessname = view.findViewById(R.id.businessname);
        Descriptiondd = view.findViewById(R.id.Descriptiondd);
        Enteremaily = view.findViewById(R.id.Enteremaily);
        phnNumber = view.findViewById(R.id.phnNumber);
        wtappNumber = view.findViewById(R.id.wtappNumber);
        wbstuuii = view.findViewById(R.id.wbstuuii);
        proceederrr = view.findViewById(R.id.proceederrr);

        if (registerUserModel.getCity() != null) {
            slct_Cityss.setText(registerUserModel.getCity(), false);
        }
        if (registerUserModel.getSeller_sub_type() != null) {
            slct_bssines.setText(registerUserModel.getSeller_sub_type(), false);
        }
        if (registerUserModel.getName() != null) {
            businessnameiiuu.setText(registerUserModel.getName());
        }
        if (registerUserModel.getBussinessName() != null) {
            businessname.setText(registerUserModel.getBussinessName());
        }
        if (registerUserModel.getAddress() != null) {
            Descriptiondd.setText(registerUserModel.getAddress());
        }
        if (registerUserModel.getEmail() != null) {
            Enteremaily.setText(registerUserModel.getEmail());
        }
        if (registerUserModel.getPhone() != null) {
            phnNumber.setText(registerUserModel.getPhone());
        }
        if (registerUserModel.getWhatsapp_number() != null) {
            wtappNumber.setText(registerUserModel.getWhatsapp_number());
        }
        if (registerUserModel.getWebsite() != null) {
            wbstuuii.setText(registerUserModel.getWebsite());
        }
        // The picture goes to the view with id sslectprofilenew, loaded from USER_IMAGE_URL joined
        // with the stored image name. That name is read from Varibles rather than from the field
        // captured at construction.
        if (registerUserModel.getProfile_image() != null) {
            ShapeableImageView sslectprofileNew = view.findViewById(R.id.sslectprofilenew);
            String app_imagesprofuucts = WebLink.USER_IMAGE_URL + Varibles.registerUserModel.getProfile_image();
            Tools.displayImageOriginal(context, sslectprofileNew, app_imagesprofuucts);

        }

        proceederrr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update_profile();
            }
        });
    }

    /**
     * Overwrites the seven text fields with fixed sample values and leaves the city box, the
     * business-type box and the image untouched.
     */
    public void makingtest() {
        businessnameiiuu = view.findViewById(R.id.businessnameiiuu);
        businessnameiiuu.setText("profile name");
        businessname = view.findViewById(R.id.businessname);
        businessname.setText("ABCCCC Lahore");
        Descriptiondd = view.findViewById(R.id.Descriptiondd);
        Descriptiondd.setText("lahore paksiatn");
        Enteremaily = view.findViewById(R.id.Enteremaily);
        Enteremaily.setText("ABCCCC@gmail.com");
        phnNumber = view.findViewById(R.id.phnNumber);
        phnNumber.setText("031333333333");
        wtappNumber = view.findViewById(R.id.wtappNumber);
        wtappNumber.setText("0311212121212");
        wbstuuii = view.findViewById(R.id.wbstuuii);
        wbstuuii.setText("www.ABCCCC.com.pk");
    }

    /**
     * Checks run in order, and only the first failing one shows its message, so nothing is sent
     * until every field passes. Phone and WhatsApp need at least 11 characters and the rest need
     * at least 3. For example, a phone of "0312345678" has 10 characters and stops at "Enter Phone
     * number" even if later fields are also empty. Lengths are raw character counts, so three
     * spaces pass a 3-character check.
     */
    public void update_profile() {

        if (businessnameiiuu.getText().toString().length() < 3) {
            Tools.ShowMessage(context, "Enter name");
        } else if (businessname.getText().toString().length() < 3) {
            Tools.ShowMessage(context, "Enter business name");
        } else if (Descriptiondd.getText().toString().length() < 3) {
            Tools.ShowMessage(context, "Enter Address");
        } else if (Enteremaily.getText().toString().length() < 3) {
            Tools.ShowMessage(context, "Enter Email");
        } else if (phnNumber.getText().toString().length() < 11) {
            Tools.ShowMessage(context, "Enter Phone number");
        } else if (wtappNumber.getText().toString().length() < 11) {
            Tools.ShowMessage(context, "Enter Whatspp number");
        } else if (wbstuuii.getText().toString().length() < 3) {
            Tools.ShowMessage(context, "Enter Website");
        } else if (slct_Cityss.getText().toString().length() < 3) {
            Tools.ShowMessage(context, "Enter City name");
        } else if (slct_bssines.getText().toString().length() < 3) {
            Tools.ShowMessage(context, "Enter business Type");
        } else {
            Update_Profile();
        }
    }

    /**
     * Posts a form-encoded request to WebLink.Web_link plus "accounts", and the reply is expected
     * to be a JSON object with a "Boolean" flag and a "message" string.
     */
    public void Update_Profile() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String URL = WebLink.Web_link + "accounts";
        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener() {
            @Override
            public void onResponse(Object response) {
                Log.d("accountsupdate", response.toString());
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optBoolean yields false when the key is missing or not a boolean, so such
                    // replies take the error branch. A missing "message" makes getString throw,
                    // which lands in the catch below.
                    if (jsonObject.optBoolean("Boolean")) {
                        progressDialog.dismiss();
                        // The signed-in user's model (and its saved copy) take the edit, so orders and
                        // the next edit use the new details.
                        Varibles.registerUserModel = Tools.gson.fromJson(jsonObject.getJSONObject("user").toString(), RegisterUserModel.class);
                        Tools.SaveUserdatalogin(context, Varibles.registerUserModel);
                        Bundle bundle = new Bundle();
                        UserProfile_Fragment fragment1 = new UserProfile_Fragment();
                        bundle.putString("Userid", String.valueOf(Varibles.user_id));
                        bundle.putString("Firebase_token", String.valueOf(Varibles.registerUserModel.getFirebase_token()));
                        ((AppCompatActivity) context).onBackPressed();
                        Tools.showSuccesfull_dialogbox(context, jsonObject.getString("message"));
                    } else {
                        progressDialog.dismiss();
                        Tools.showError_dialogbox(context, jsonObject.getString("message"));
                    }

                } catch (JSONException e) {
                    // Only JSON parsing failures reach here, so the dialog is dismissed but the
                    // user sees no message, only a log line.
                    progressDialog.dismiss();
                    Log.d("ErrorsignupResponse", e.getMessage().toString());
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures, timeouts and error status codes arrive here and are shown to
                // the user as the raw error text.
                progressDialog.dismiss();
                Log.d("ErrorsignupResponse", "" + error.toString());
                Tools.ShowMessage(context, "" + error.toString());
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls this when it builds the request body, so the values are read from
                // the widgets at that moment rather than when the button was clicked.
                Map<String, String> parameters = new HashMap();
                parameters.put("user_id", Varibles.user_id);
                parameters.put("action", "customer_edit");
                parameters.put("name", businessnameiiuu.getText().toString());
                parameters.put("phone", phnNumber.getText().toString());
                parameters.put("seller_sub_type", slct_bssines.getText().toString());
                parameters.put("email", Enteremaily.getText().toString());
                parameters.put("bussiness_name", businessname.getText().toString());
                parameters.put("address", Descriptiondd.getText().toString());
                parameters.put("city", slct_Cityss.getText().toString());
                parameters.put("whatsapp_number", wtappNumber.getText().toString());
                parameters.put("website", wbstuuii.getText().toString());

                // Remote image URLs and the "empty" marker are sent as "null"; local files are sent base64-encoded
                String back = Varibles.profilestored_images;
                if (back.matches("(?!file\\b)\\w+?:\\/\\/.*") || back.contentEquals("empty")) {
                    parameters.put("profile_image", "null");
                } else {
                    parameters.put("profile_image", make64animation(Varibles.profilestored_images));
                }
                // Logs the whole parameter map, including the base64 image text when one is
                // attached.
                Log.d("ErrorsignupResponse", new Gson().toJson(parameters).toString());
                return parameters;
            }
        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Sets the per-attempt timeout to 1,000,000 ms, about 16.7 minutes, so a long upload is
        // not cut off by Volley's default timeout. The retry count and backoff multiplier stay at
        // Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(1000000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }


    /**
     * Fills the city box with the names returned by Tools.loaddata_cityname_string, in that order,
     * and the layout and checkbox id are handed to the custom adapter for its rows.
     */
    public void load_locationslist(MaterialAutoCompleteTextView slct_Citys) {
        ArrayList<String> spinnerArray = new ArrayList<>();
        spinnerArray.addAll(Tools.loaddata_cityname_string(context));
        ArrayAdapterUsertype adapterlocation = new ArrayAdapterUsertype(context, R.layout.activity_account_register, R.id.checkbox, spinnerArray, null);
        slct_Citys.setAdapter(adapterlocation);
    }


    /**
     * Despite the parameter name, this feeds the business-type box. Each seller sub-type's name
     * becomes one entry, and a null name shows as the text "null" because of the string
     * concatenation.
     */
    public void load_Bussiens(MaterialAutoCompleteTextView slct_Citys) {
        ArrayList<String> spinnerArray = new ArrayList<>();
        ArrayList<SellerSubTypesItem> sellerSubTypesItems = (Tools.loaddata_seller_sub_types(context));
        for (int i = 0; i < sellerSubTypesItems.size(); i++) {
            spinnerArray.add("" + sellerSubTypesItems.get(i).getName());
        }
        ArrayAdapterUsertype adapterlocation = new ArrayAdapterUsertype(context, R.layout.activity_account_register, R.id.checkbox, spinnerArray, null);
        slct_Citys.setAdapter(adapterlocation);
    }


    /**
     * Returns an empty string when no file exists at the path, so the request then carries an
     * empty profile_image rather than "null". Otherwise it decodes the file and puts a data-URI
     * header in front of the base64 text.
     */
    public String make64animation(String back) {
        File imgFile = new File(back);
        String img64 = "";
        if (imgFile.exists()) {
            Bitmap myBitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
            img64 = "data:image/png;base64," + make_64bit(myBitmap);
        }
        return img64;
    }

    /**
     * Compresses at quality 100 into memory and encodes with Base64.DEFAULT, which wraps the
     * output with line breaks every 76 characters.
     */
    public String make_64bit(Bitmap bitmap_icon) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap_icon.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] bytes = stream.toByteArray();
        return Base64.encodeToString(bytes, Base64.DEFAULT);


    }
}
