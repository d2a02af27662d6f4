/*
 * Shows a report dialog about either a product or a user, collects a reason from a radio group and
 * a free-text message, and POSTs a "report" to the report endpoint. makeDialog_Box and
 * makeDialog_Box_User inflate different layouts and hand off to settingview or settingview_user.
 * These validate the input when OK is pressed, then call send_product_block or send_user_block.
 * The two send methods differ only in which of p_id and to_user_id carries the id, with the other
 * set to the text "null". Reason_type is shared by every dialog opened from one instance and is
 * never reset, so a reason picked earlier stays selected for later dialogs.
 */
package com.QuareTo.NetworkRequest.Postrequest;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatButton;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.utils.Tools;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Reports_View {
    Context context;
    /**
     * The text "null" marks that no reason has been picked yet. The handlers compare against this
     * text, not against a null reference.
     */
    String Reason_type = "null";
    Dialog progressDialog;
    /**
     * Each makeDialog call overwrites this, so the OK handlers dismiss the most recently opened
     * dialog.
     */
    Dialog alertDialog;
    public Reports_View(Context context) {
        this.context = context;
    }


    public void makeDialog_Box(String product_id) {
        alertDialog = new Dialog(this.context);
        // The title feature must be requested before setContentView, or the Dialog throws.
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // Inflated without a parent because the Dialog supplies its own window as the container.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.report_dialogue, null);
        alertDialog.setContentView(view);
        // A transparent window background lets the layout's own background shape show through.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        // Handlers are attached after show(); the views come from this inflated layout, so lookups
        // work either way.
        settingview(view, product_id);
    }

    public void makeDialog_Box_User(String user_id) {
        alertDialog = new Dialog(this.context);
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = LayoutInflater.from(this.context);
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.report_dialogue_stored, null);
        alertDialog.setContentView(view);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.show();

        settingview_user(view, user_id);
    }


    public void settingview_user(View view, String user_id) {
        TextInputEditText message = view.findViewById(R.id.Message);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radiogroup);

        radioGroup.setOnCheckedChangeListener(
                new RadioGroup
                        .OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        // A checked id that matches none of the four radios leaves the previous
                        // reason unchanged.
                        if (checkedId == R.id.radio_1) {
                            Reason_type = "Fake";
                        } else if (checkedId == R.id.radio_2) {
                            Reason_type = "Inappropriate";
                        } else if (checkedId == R.id.radio_3) {
                            Reason_type = "Adult Content";
                        } else if (checkedId == R.id.radio_4) {
                            Reason_type = "Copyright Issues";
                        }

                    }
                });
        AppCompatButton buttoncan = view.findViewById(R.id.buttonOk);


        buttoncan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reason is checked first, then message length: "spam" (4 characters) passes,
                // while "bad" (3 characters) is rejected.
                if (Reason_type.contentEquals("null")) {
                    Tools.ShowMessage(context, "Select Option");
                } else if (message.getText().length() < 4) {
                    Tools.ShowMessage(context, "Enter Message Minimum 4 Characters");
                } else {
                    // The report dialog closes before sending, and send_user_block then shows a
                    // progress spinner in its place.
                    alertDialog.dismiss();
                    send_user_block(user_id, message.getText().toString(), Reason_type);
                }
            }
        });

    }

    /**
     * Same flow as settingview_user, but bound to a product id and the product report layout.
     */
    public void settingview(View view, String producd_id) {
        TextInputEditText message = view.findViewById(R.id.Message);
        RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.radiogroup);

        radioGroup.setOnCheckedChangeListener(
                new RadioGroup
                        .OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group,
                                                 int checkedId) {
                        if (checkedId == R.id.radio_1) {
                            Reason_type = "Fake";
                        } else if (checkedId == R.id.radio_2) {
                            Reason_type = "Inappropriate";
                        } else if (checkedId == R.id.radio_3) {
                            Reason_type = "Adult Content";
                        } else if (checkedId == R.id.radio_4) {
                            Reason_type = "Copyright Issues";
                        }
                    }
                });
        AppCompatButton buttoncan = view.findViewById(R.id.buttonOk);
        buttoncan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Reason_type.contentEquals("null")) {
                    Tools.ShowMessage(context, "Select Option");
                } else if (message.getText().length() < 4) {
                    Tools.ShowMessage(context, "Enter Message Minimum 4 Characters");
                } else {
                    alertDialog.dismiss();
                    send_product_block(producd_id, message.getText().toString(), Reason_type);
                }
            }
        });

    }


    public void send_product_block(String product_id, String message, String Reason_typenew) {
        // Created before the request is queued, because every callback dismisses it without a null
        // check.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);


        String URL = WebLink.Web_link + "report";
        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("sendRequestdetele", "" + response);
                try {
                    JSONObject url = new JSONObject(response);
                    // Both branches do the same thing, closing the spinner and showing the
                    // server's message, so status_code does not change the outcome.
                    if (url.getInt("status_code") == 200) {
                        progressDialog.dismiss();
                        Tools.ShowMessage(context, url.getString("message"));

                    } else {
                        progressDialog.dismiss();
                        Tools.ShowMessage(context, url.getString("message"));
                    }
                } catch (JSONException e) {
                    // A non-JSON body is logged and reported to the user, and the spinner is still closed below.
                    Tools.ShowMessage(context, "Unable to read server response");
                    Log.d("Productlisting", "" + e.getMessage().toString());
                }
                Log.d("Productlisting", "" + response);
                // Runs on every path through onResponse, which is what closes the spinner after a
                // JSON failure. After a parsed reply it repeats the earlier dismiss.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                System.out.println("VolleyError " + error.getMessage());

                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("from_user_id", Varibles.user_id);
                // Product reports send the literal text "null" as the target user. from_user_id is
                // read from Varibles when the body is built.
                params.put("to_user_id", "null");
                params.put("p_id", product_id);
                params.put("type", "report");
                params.put("reason", Reason_typenew);
                params.put("message", message);
                Log.d("userpara.Response", new Gson().toJson(params).toString());
                return params;
            }
        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // First attempt waits 100000 ms and the single retry waits 200000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        requestQueue.add(request);
    }

    /**
     * Mirrors send_product_block, with the ids swapped between to_user_id and p_id.
     */
    public void send_user_block(String user_id, String message, String Reason_typenew) {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);


        String URL = WebLink.Web_link + "report";
        StringRequest request = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                Log.d("sendRequestdetele", "" + response);
                try {
                    JSONObject url = new JSONObject(response);
                    // As in the product report, both branches close the spinner and show the
                    // server's message.
                    if (url.getInt("status_code") == 200) {
                        progressDialog.dismiss();
                        Tools.ShowMessage(context, url.getString("message"));

                    } else {
                        progressDialog.dismiss();
                        Tools.ShowMessage(context, url.getString("message"));
                    }
                } catch (JSONException e) {
                    Tools.ShowMessage(context, "Unable to read server response");
                    Log.d("Productlisting", "" + e.getMessage().toString());
                }
                Log.d("Productlisting", "" + response);
                // Always closes the spinner, including after the JSON failure path above.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, error.toString());
                System.out.println("VolleyError " + error.getMessage());

                progressDialog.dismiss();
            }
        }) {

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("from_user_id", Varibles.user_id);
                params.put("to_user_id", user_id);
                // User reports send the literal text "null" as the product id.
                params.put("p_id", "null");
                params.put("type", "report");
                params.put("reason", Reason_typenew);
                params.put("message", message);
                Log.d("userpara.Response", new Gson().toJson(params).toString());
                return params;
            }
        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Same timing as the product report: a 100000 ms first attempt and one 200000 ms retry.
        request.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1.0f));
        requestQueue.add(request);
    }


}
