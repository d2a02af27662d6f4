/*
 * Shows one user's profile in a given view. It fetches the user record from the user endpoint, or
 * uses the cached Varibles.registerUserModel when offline, and binds it through load_data.
 * load_data fills the text fields and loads the picture. It also wires buttons that dial the phone
 * number, open chat, open the profile editor and export the profile as a PDF. The chat and edit
 * buttons read the globally cached model rather than the one shown, so they depend on the
 * signed-in user's profile having been cached.
 */
package com.QuareTo.NetworkRequest.ECommerce;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.chatapp.MessageActivity;
import com.QuareTo.fragment.EcomerceStoreFragment.UserProfileEdit_Fragment;
import com.QuareTo.model.Register.RegisterUserModel;
import com.QuareTo.utils.IntTypeAdapter;
import com.QuareTo.utils.PdfGeneratornew;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the view and ids for one profile screen. Firebase_token is handed to the chat screen as
 * its user id.
 */
public class UserProfile_View {

    Context context;
    View view;
    Dialog progressDialog;
    String Userid, Firebase_token;
    String Type;

    public UserProfile_View(Context context, View view, String Userid, String Firebase_token, String type) {
        this.context = context;
        this.view = view;
        this.Userid = Userid;
        this.Firebase_token = Firebase_token;
        this.Type = type;
    }


    /**
     * Fetches the user given to the constructor when Varibles reports a connection, and does not
     * read its argument. When offline it shows the cached model without sending a request.
     */
    public void loadviewData(String Userid) {

        if (Varibles.Checknetworkconnection) {
            user_find_login(this.Userid);
        } else {
            load_data(Varibles.registerUserModel);
        }

    }


    /**
     * POSTs the id to the user endpoint. A 200 reply with "Boolean" true is parsed and shown, and
     * a false one shows the server's message.
     */
    public void user_find_login(String user_id) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String urlcateall = WebLink.Web_link + "user";
        StringRequest stringRequestuser_all = new StringRequest(Request.Method.POST, urlcateall,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("responsesignin", "" + response);
                        JSONObject responceObj;
                        try {
                            responceObj = new JSONObject(response);
                            // getInt throws when status_code is missing. The JSONException is
                            // logged and the dialog is still dismissed below.
                            int responseStatus = responceObj.getInt("status_code");
                            if (responseStatus == 200) {

                                Boolean loginstatus = responceObj.optBoolean("Boolean");
                                if (loginstatus) {
                                    JSONObject token_data_object = responceObj.optJSONObject("user");
                                    Gson gson = new GsonBuilder()
                                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                                            .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                                            .create();

                                    RegisterUserModel registerUserModel = gson.fromJson(token_data_object.toString(), RegisterUserModel.class);
                                    // Cached globally, only when it is the signed-in user's own
                                    // profile, so the offline path and the chat and edit buttons use
                                    // the latest one (another user's profile must not replace it).
                                    if (user_id.contentEquals(Varibles.user_id)) {
                                        Varibles.registerUserModel = registerUserModel;
                                    }

                                    load_data(registerUserModel);

                                } else {
                                    Tools.ShowMessage(context, responceObj.getString("message"));
                                }

                            }

                        } catch (JSONException e) {
                            Log.d("responsesignin", "" + e.getMessage().toString());
                        }
                        Log.d("responsesignin", "" + response);

                        // Reached after the try block, so the spinner also closes after a parse
                        // failure.
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.ShowMessage(context, error.toString());
                        System.out.println("VolleyError " + error.getMessage());
                        progressDialog.dismiss();
                    }
                }) {
            // Sends only the user id.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("id", user_id);
                Log.d("userpara.Response", "" + new Gson().toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        stringRequestuser_all.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequestuser_all);
    }


    /**
     * Binds a user model to the layout and then reveals it. Fields that are null keep whatever
     * text the layout already has.
     */
    public void load_data(RegisterUserModel modelClass) {
        // With no image name it falls back to the app icon. Otherwise the full URL is built from
        // USER_IMAGE_URL and also stored in Varibles.profilestored_images.
        if (modelClass.getProfile_image() == null) {
            CircleImageView image = (CircleImageView) view.findViewById(R.id.image);
            image.setBackgroundResource(R.drawable.mainiconapp);
        } else {
            CircleImageView image = (CircleImageView) view.findViewById(R.id.image);
            Varibles.profilestored_images = WebLink.USER_IMAGE_URL + modelClass.getProfile_image();
            String mainimage = Varibles.profilestored_images;
            Tools.displayImageOriginal(context, image, mainimage);

        }


        TextView namestore = (TextView) view.findViewById(R.id.namestore);
        TextView wtsapp = (TextView) view.findViewById(R.id.wtsapp);
        TextView website = (TextView) view.findViewById(R.id.website);
        TextView phone = (TextView) view.findViewById(R.id.phone);
        TextView bsnscity = (TextView) view.findViewById(R.id.bsnscity);
        TextView email = (TextView) view.findViewById(R.id.email);
        TextView address = (TextView) view.findViewById(R.id.address);
        TextView seller_sub_type = (TextView) view.findViewById(R.id.seller_sub_type);


        if (modelClass.getName() != null) {
            namestore.setText(modelClass.getName());
        }
        if (modelClass.getCity() != null) {
            bsnscity.setText(modelClass.getCity());
        }
        if (modelClass.getEmail() != null) {
            email.setText(modelClass.getEmail());
        }
        if (modelClass.getWhatsapp_number() != null) {
            wtsapp.setText(modelClass.getWhatsapp_number());
        }
        if (modelClass.getPhone() != null) {
            phone.setText(modelClass.getPhone());
        }
        if (modelClass.getAddress() != null) {
            address.setText(modelClass.getAddress());
        }
        if (modelClass.getWebsite() != null) {
            website.setText(modelClass.getWebsite());
        }
        if (modelClass.getSeller_sub_type() != null) {
            seller_sub_type.setText(modelClass.getSeller_sub_type());
        }

        ImageButton callnow = (ImageButton) view.findViewById(R.id.callnow);
        callnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in, without placing the
                // call. The number is read from modelClass when the button is tapped.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + modelClass.getPhone()));
                context.startActivity(intent);
            }
        });
        ImageButton chatnow = (ImageButton) view.findViewById(R.id.chatnow);
        chatnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Serializes the cached global model rather than modelClass, and passes the
                // constructor's Firebase_token under "userid".
                String userJson = Tools.gson.toJson(Varibles.registerUserModel);
                Intent intent = new Intent(context, MessageActivity.class);
                intent.putExtra("userid", Firebase_token);
                intent.putExtra("registerUserModel", userJson);
                context.startActivity(intent);

            }
        });


        AppCompatButton btneditProfile = (AppCompatButton) view.findViewById(R.id.btneditProfile);
        btneditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                UserProfileEdit_Fragment fragment = new UserProfileEdit_Fragment();
                // The editor gets the signed-in user's id and token from Varibles, whichever
                // profile is shown.
                bundle.putString("Userid", String.valueOf(Varibles.user_id));
                bundle.putString("Firebase_token", String.valueOf(Varibles.registerUserModel.getFirebase_token()));
                Tools.simpleloadFragment_without_back(context, fragment, bundle);
            }
        });
        AppCompatButton makecard = (AppCompatButton) view.findViewById(R.id.makecard);
        makecard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CreatePdf();
            }
        });
        RelativeLayout mainlayout = (RelativeLayout) view.findViewById(R.id.mainlayout);
        // Revealed only after binding, so the layout isn't seen half-filled.
        mainlayout.setVisibility(View.VISIBLE);
    }


    /**
     * Hides the button row, captures the scroll view as a bitmap and saves it as a PDF named
     * "UserProfile". It shows the buttons again after 1000 ms.
     */
    public void CreatePdf() {
        final LinearLayout buttons = (LinearLayout) view.findViewById(R.id.buttons);
        buttons.setVisibility(View.GONE);
        PdfGeneratornew pdfGeneratornew = new PdfGeneratornew(context);

        final NestedScrollView scrollviewm = (NestedScrollView) view.findViewById(R.id.scrollviewm);
        Bitmap bitmapscrollview = pdfGeneratornew.getScrollViewScreenShot(scrollviewm);
        pdfGeneratornew.saveImageToPDF(scrollviewm, bitmapscrollview, "UserProfile");


        // Handler() binds to the calling thread's Looper. This runs from a click, so the restore
        // is posted to the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            public void run() {
                buttons.setVisibility(View.VISIBLE);
            }
        }, 1000);


    }

}
