/*
 * Collects a customer's number, name and validity period for a quotation and posts them to the
 * quotation endpoint, together with the items in the saved quotation cart. The constructor
 * resolves the displayed price, binds the inputs in setViewnew and sets up the validity dropdown
 * in setAdapter_packageing. The create button runs senddata, whose checks gate
 * Createquotationquotation. That request builds its form fields from the inputs, the shared
 * Varibles.Quotations_Model and load_array_products. On success it empties the saved cart and
 * calls Tools.Clear_backfragmentwithid with the product display fragment's class name.
 */
package com.QuareTo.NetworkRequest.Pos;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.fragment.Pos.POSProductsDisplay_fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.POs.PosOrding_Model;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuotationBill_View {
    Context context;
    View view;
    /**
     * Displayed total such as "Rs :1500"; it is parsed back into an int for total_amount and
     * net_amount.
     */
    String text_price = "";
    TextInputEditText qurtionNumber, qurtionName, Validity;
    MaterialAutoCompleteTextView Validitytype;
    Dialog progressDialog;

    public QuotationBill_View(View view, Context context, String text_price) {
        this.view = view;
        this.context = context;
        // A null price falls back to the last one kept in Varibles.price_fina. A non-null price
        // overwrites that shared value, so a later construction without a price reuses it.
        if (text_price == null) {
            this.text_price = Varibles.price_fina;
        } else {
            this.text_price = text_price;
            Varibles.price_fina = text_price;
        }

        // Order matters: setViewnew binds Validity, which setAdapter_packageing writes to when
        // prefilling from Varibles.Quotations_Model.
        setViewnew();
        setAdapter_packageing();

    }

    public void setViewnew() {
        Validity = view.findViewById(R.id.Validity);
        qurtionNumber = view.findViewById(R.id.qurtionNumber);
        qurtionName = view.findViewById(R.id.qurtionName);
        TextView tvItemPricetest = view.findViewById(R.id.tvItemPricetestqutation);
        tvItemPricetest.setText(text_price);
        AppCompatButton createbillorderpos = view.findViewById(R.id.createbillorderpos);
        createbillorderpos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                senddata();
            }
        });
    }

    public void senddata() {
        // Checked in this order, and only the first failure is reported: number at least 11
        // characters, name at least 4, validity type not empty, then validity not empty.
        if (qurtionNumber.getText().length() < 11) {
            Tools.ShowMessage(context, "enter number");
        } else if (qurtionName.getText().length() < 4) {
            Tools.ShowMessage(context, "enter Name");
        } else if (Validitytype.getText().length() < 1) {
            Tools.ShowMessage(context, "Enter Validity Type");
        } else if (Validity.getText().length() > 0) {
            Createquotationquotation();
        } else {
            Tools.ShowMessage(context, "enter Validity");
        }
    }


    public void Createquotationquotation() {
        ArrayList<PosOrding_Model> store_Order_list = new ArrayList<PosOrding_Model>();

        // The spinner is dismissed in both the success and the error callback.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url_new = WebLink.Web_link + "quotation";
        StringRequest strRequest = new StringRequest(Request.Method.POST, url_new,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("userpara.orderr", "" + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int statusCodeNumber = jsonObject.optInt("status_code");
                            if (statusCodeNumber == 200) {
                                String messageString = jsonObject.optString("message");
                                // getBoolean throws JSONException when "Boolean" is missing; it is
                                // caught below and shown as a message. Any status_code other than
                                // 200 shows nothing.
                                Boolean booleanResponse = jsonObject.getBoolean("Boolean");

                                if (booleanResponse) {
                                    // The saved quotation cart is emptied only on success, so a
                                    // rejected or failed request leaves the items in place for
                                    // another attempt.
                                    Tools.SaveOrderchartdata_Quotation_empty(context);
                                    Tools.showSuccesfull_dialogbox(context, messageString);
                                    // clear fragment
                                    POSProductsDisplay_fragment fragment_Pos_two = new POSProductsDisplay_fragment();
                                    // The fragment instance is created only to read its class
                                    // name, which is what Tools.Clear_backfragmentwithid receives.
                                    String classname = fragment_Pos_two.getClass().getName();

                                    Tools.Clear_backfragmentwithid(context, classname);
                                } else {
                                    Tools.showError_dialogbox(context, messageString);
                                }
                            }
                        } catch (JSONException e) {
                            Log.d("userpara.orderr", "" + e.getMessage().toString());
                            Tools.ShowMessage(context, "" + e.getMessage().toString());
                        }
                        Log.d("userpara.orderr", "" + response);
                        progressDialog.dismiss();
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Tools.ShowMessage(context, "" + error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> userpara = new HashMap<>();
                userpara.put("action", "add");
                // buyer_id comes from the shared Varibles.Quotations_Model when it has a buyer;
                // otherwise the literal string "null" is sent.
                if (Varibles.Quotations_Model != null && Varibles.Quotations_Model.getBuyer() != null) {
                    userpara.put("buyer_id", String.valueOf(Varibles.Quotations_Model.getBuyer().getId()));
                } else {
                    userpara.put("buyer_id", "null");
                }
                userpara.put("seller_id", Varibles.user_id);
                userpara.put("customer_name", qurtionName.getText().toString());
                userpara.put("customer_number", qurtionNumber.getText().toString());
                // The products array is sent as its JSON text in a single form field.
                userpara.put("products", load_array_products() + "");
                // Int_priceavaaible runs inside getParams, so a price it cannot parse throws only
                // when the request body is built, after senddata's checks have already passed.
                userpara.put("total_amount", Int_priceavaaible(text_price) + "");
                userpara.put("validity_type", Validitytype.getText().toString());
                userpara.put("validity_time", Validity.getText().toString());
                // The discount is sent as "0", so the net amount is the total.
                userpara.put("net_amount", Int_priceavaaible(text_price) + "");
                userpara.put("discount", "0");
                Log.d("quotation.orderr", new Gson().toJson(userpara).toString());
                return userpara;
            }
        };

        //Creating request queue
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Zero retries with a 100 s timeout. A timed-out add is not resent by the retry policy, so
        // the policy itself never posts the same quotation twice.
        strRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));

        //Adding request to the queue
        requestQueue.add(strRequest);
    }

    /**
     * Strips "Rs:" and then "Rs :" and parses the rest as an int, so "Rs :1500" becomes 1500 and
     * "Rs:250" becomes 250. Any other leftover character, such as the space in "Rs : 1500", a
     * comma or a decimal point, makes Integer.parseInt throw NumberFormatException.
     */
    public int Int_priceavaaible(String string) {


        String go = string.replace("Rs:", "");
        String go2 = go.replace("Rs :", "");
        return Integer.parseInt(go2);


    }

    /**
     * Offers "days" and "hour" as validity types. When Varibles.Quotations_Model carries a
     * validity type, both the type and the time are prefilled from it.
     */
    public void setAdapter_packageing() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("days");
        arrayList.add("hour");

        Validitytype = (MaterialAutoCompleteTextView) view.findViewById(R.id.Validitytype);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, arrayList);
        Validitytype.setAdapter(adapter);

        if(Varibles.Quotations_Model!=null && (Varibles.Quotations_Model.getValidityType()!=null)) {
            Validitytype.setText(Varibles.Quotations_Model.getValidityType());
            Validity.setText(Varibles.Quotations_Model.getValidityTime());
        }
    }

    /**
     * Reads the saved quotation cart and builds one {p_id, info} object per product. info lists
     * one object per variant with v_id, sub_v_id, sub_sub_v_id, qty and price.
     */
    public JSONArray load_array_products() {
        ArrayList<PosOrding_Model> store_Order_list = new ArrayList<PosOrding_Model>();
        store_Order_list = Tools.loadcheckoutdata_Quotation(context);

        JSONArray array_MainVariatnes = new JSONArray();

        for (int i = 0; i < store_Order_list.size(); i++) {

            JSONObject oj_account = new JSONObject();
            PosOrding_Model StoreOrder_list_AllModel = store_Order_list.get(i);

            try {

                // A non-numeric product id makes Double.parseDouble throw NumberFormatException;
                // p_id itself is sent as the stored string.
                Double p_id_int = Double.parseDouble(StoreOrder_list_AllModel.getProduct_id());
                oj_account.put("p_id", StoreOrder_list_AllModel.getProduct_id());

                JSONArray array_Varient = new JSONArray();


                for (int i2 = 0; i2 < StoreOrder_list_AllModel.getMainVarients_modelArrayList().size(); i2++) {
                    JSONObject oj_varient = new JSONObject();
                    MainVarients_Model Varient_model = StoreOrder_list_AllModel.getMainVarients_modelArrayList().get(i2);


                    // Each of the three variant levels maps the same way. The literal "null", or a
                    // value that truncates to 0, is sent as "null"; anything else is sent as a
                    // whole number. For example, "12.0" becomes "12" and "0.0" becomes "null".
                    if (Varient_model.getVariant_id().contentEquals("null") == false) {
                        // The cast truncates toward zero, so "3.9" is sent as "3".
                        int v_id_int = (int) Double.parseDouble(Varient_model.getVariant_id());
                        if (v_id_int != 0) {
                            oj_varient.put("v_id", String.valueOf(v_id_int));
                        } else {
                            oj_varient.put("v_id", "null");
                        }
                    } else {
                        oj_varient.put("v_id", "null");
                    }


                    if (Varient_model.getSub_variant_id().contentEquals("null") == false) {

                        int sub_v_id_int = (int) Double.parseDouble(Varient_model.getSub_variant_id());
                        if (sub_v_id_int != 0) {
                            oj_varient.put("sub_v_id", String.valueOf(sub_v_id_int));
                        } else {
                            oj_varient.put("sub_v_id", "null");
                        }

                    } else {
                        oj_varient.put("sub_v_id", "null");
                    }

                    if (Varient_model.getSub_sub_variant_id().contentEquals("null") == false) {
                        int sub_sub_v_id_int = (int) Double.parseDouble(Varient_model.getSub_sub_variant_id());
                        if (sub_sub_v_id_int != 0) {
                            oj_varient.put("sub_sub_v_id", String.valueOf(sub_sub_v_id_int));
                        } else {
                            oj_varient.put("sub_sub_v_id", "null");
                        }

                    } else {
                        oj_varient.put("sub_sub_v_id", "null");
                    }

                    // qty and price are copied as the model returns them, without conversion.
                    oj_varient.put("qty", Varient_model.getQrtorder());
                    oj_varient.put("price", Varient_model.getPrice());

                    // add variant to the product's info array
                    array_Varient.put(oj_varient);

                }

                oj_account.put("info", array_Varient);

                // add product to the products array
                array_MainVariatnes.put(oj_account);
            } catch (JSONException e) {
                // A JSONException leaves this product out of the array, and the loop continues
                // with the next one.
                e.printStackTrace();
            }

        }

        return array_MainVariatnes;
    }


}
