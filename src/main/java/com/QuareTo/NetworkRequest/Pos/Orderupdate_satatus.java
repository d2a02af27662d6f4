/*
 * Shows an order's products and collects one or more payments (cash, mobile account or bank
 * account) inside a given view, then posts them with the order's products to the server to move
 * the order to "inprocess". The constructor runs setconentview, load_data and clicking in that
 * order, so the radio default, the account lists, the saved order copy and the payments adapter
 * all exist before any button can be pressed. load_data saves the order's products through Tools,
 * and check_order and load_array_products read that saved copy back. Multi_Payment_mainarray and
 * subtotal_amount are the shared state: add() appends to the first and lowers the second, and
 * CreatePOSOrder sends both (the balance is read from the screen).
 */
package com.QuareTo.NetworkRequest.Pos;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Khata.Payablecashcollector_Adapter;
import com.QuareTo.adapter.Register.ArrayAdapterUsertype;
import com.QuareTo.adapter.SellerOrder.SellerOrder_Sub_Adapter;
import com.QuareTo.fragment.OrderSelling.ALLSellHome_Tab;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.Inventory.Multi_Payment;
import com.QuareTo.model.Khata.UserBanklist_Model;
import com.QuareTo.model.Khata.Userpayablecashcollector_Model;
import com.QuareTo.model.POs.OrderProductsItem;
import com.QuareTo.model.POs.OrderitemModel;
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
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Orderupdate_satatus {

    /**
     * Passed to every Tools call, adapter and request queue in this class.
     */
    Context context;
    OrderitemModel ordersItem;
    View view;
    Dialog progressDialog;
    /**
     * Holds the order's net amount as text; clicking() rewrites it several times while deriving
     * the starting balance.
     */
    String price_fina;
    TextView NetAmount, addunitt;
    TextView blncAmount;
    TextView invoivenumber;
    String discount_text, FreightCharges_text;
    TextInputEditText discount, FreightCharges, DeliveryAddress,
            SupplierName, Supplierforposorder, Notes, addpayment;
    int finalamount = 0, discont_int = 0, total, subTotal = 0,
            subtotal, FreightCharges_int = 0, total_full = 0;
    Multi_Payment multi_payment;
    String payment_mthod_string = "";
    /**
     * subtotal_amount is the unpaid balance. It starts at the order's net amount and add() lowers
     * it by each accepted payment.
     */
    int total_amount = 0, subtotal_amount = 0;
    RecyclerView recyclerreceivedpayment;
    //array
    ArrayList<Userpayablecashcollector_Model> Multi_Payment_mainarray = new ArrayList<>();
    Payablecashcollector_Adapter payablecashcollector_adapter;
    Userpayablecashcollector_Model userpayablecashcollector_model;

    MaterialAutoCompleteTextView slct_banks_payment_method, slct_mobile_method_account;
    /**
     * Current account picks, set by the dropdown click listeners. They are not cleared after
     * add(), so each new payment copies whatever bank and mobile picks were last made.
     */
    String acccount_headsubid_bank = "", user_bankaccountid_bank = "", acccount_namemainString_bank = "",
            acccount_sub_head_code_bank = "", user_mobileaccountid_mobile = "", acccount_headsubid_mobile = "",
            acccount_namemainString_mobile = "", acccount_sub_head_code_mobile = "",
            Type = "", Date = "", amount = "";
    /**
     * Bank and mobile accounts behind the two dropdowns; positions in these lists match the
     * adapter labels built from them.
     */
    List<UserBanklist_Model> userBanklist_models = new ArrayList<>();
    List<UserBanklist_Model> userMobilelist_models = new ArrayList<>();
    /**
     * Set by the radio listener to "cash", "mobile" or "bank". setconentview checks the bank
     * radio, so it is "bank" from construction onward.
     */
    String payment_type = "";

    /**
     * Keeps the host view, context and order, then builds the screen. setconentview must run
     * before the payments can be typed, load_data must save the products before check_order or
     * load_array_products read them, and clicking creates the adapter that add() notifies.
     */
    public Orderupdate_satatus(View view, Context context,
                               OrderitemModel ordersItem) {
        this.view = view;
        this.context = context;
        this.ordersItem = ordersItem;

        setconentview();
        load_data();
        clicking();
    }

    /**
     * Fills the header, seeds the balance from the order's net amount (total + freight − discount)
     * and wires the buttons and the payments list.
     */
    public void clicking() {
        // Net amount as text, shown with an "Rs: " prefix and later stripped back to a number.
        price_fina = String.valueOf(ordersItem.getNetAmount());
        TextView StatusPending = view.findViewById(R.id.StatusPending);
        TextView tvItemPricetest = view.findViewById(R.id.tvItemPricetest);
        TextView invoivenumber = view.findViewById(R.id.invoivenumber);

        // The ID line is only filled when the order has an order ID.
        if (ordersItem.getOrderId() != null) {
            invoivenumber.setText("ID:" + ordersItem.getOrderId());
        }
        StatusPending.setText(ordersItem.getOrderStatus());
        TextView date = view.findViewById(R.id.date);

        date.setText("" + Tools.dateformatchange(ordersItem.getCreatedAt()));
        tvItemPricetest.setText("Rs: " + price_fina);
        Notes = view.findViewById(R.id.Notes);
//Buttons
        AppCompatButton BtnProcessOrder;
        BtnProcessOrder = view.findViewById(R.id.BtnProcessOrder);
        BtnProcessOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vaildation();
            }
        });

        // Reads back the shown text, e.g. net amount 1500 gives "Rs: 1500". The prefix is stripped
        // below, giving 1500 for both the unpaid balance and finalamount; parseInt throws if the
        // net amount text is not a plain integer.
        price_fina = tvItemPricetest.getText().toString();
        blncAmount = view.findViewById(R.id.blncAmountnew);
        blncAmount.setText(price_fina);
        String priceValue = price_fina.replace("Rs :", "").replace("Rs: ", "");
        subtotal_amount = Integer.parseInt(priceValue);
        finalamount = Integer.parseInt(priceValue);
        // Int_priceavaaible strips the same prefix, so subTotal and total_full also equal the net
        // amount.
        subTotal = Int_priceavaaible(tvItemPricetest.getText().toString());
        total_full = subTotal;

        price_fina = price_fina.replace("Rs:", "");
        addunitt = view.findViewById(R.id.addunitt);
        addunitt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });

        //recyclerview
        recyclerreceivedpayment = view.findViewById(R.id.recyclerreceivedpayment);
        // The adapter shares Multi_Payment_mainarray, so payments added by add() appear once it is
        // notified.
        payablecashcollector_adapter = new Payablecashcollector_Adapter(context, Multi_Payment_mainarray, false);
        recyclerreceivedpayment.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerreceivedpayment.setLayoutManager(llm);
        recyclerreceivedpayment.setAdapter(payablecashcollector_adapter);

    }

    /**
     * Needs at least one payment; a balance above zero is still allowed and is sent as
     * balance_amount.
     */
    public void vaildation() {
        if (Multi_Payment_mainarray.size() == 0) {
            Tools.ShowMessage(context, "Enter Payments");
        } else {
            check_order();
        }
    }

    /**
     * Binds the payment-type radios to the two account dropdowns and fills both dropdowns. Cash
     * hides both, mobile shows only the mobile account field, bank shows only the bank field.
     */
    public void setconentview() {
        TextInputLayout slct_banks_payment_method_layout = view.findViewById(R.id.slct_banks_payment_method_layout);
        TextInputLayout slct_mobile_method_account_layout = view.findViewById(R.id.slct_mobile_method_account_layout);
        slct_banks_payment_method = view.findViewById(R.id.slct_banks_payment_method);
        slct_mobile_method_account = view.findViewById(R.id.slct_mobile_method_account);
        RadioGroup radiogroup = view.findViewById(R.id.radiogroup);
        radiogroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio_1) {
                    payment_type = "cash";
                    slct_banks_payment_method_layout.setVisibility(View.GONE);
                    slct_mobile_method_account_layout.setVisibility(View.GONE);
                } else if (checkedId == R.id.radio_2) {
                    slct_banks_payment_method_layout.setVisibility(View.GONE);
                    slct_mobile_method_account_layout.setVisibility(View.VISIBLE);
                    payment_type = "mobile";
                } else if (checkedId == R.id.radio_3) {
                    slct_banks_payment_method_layout.setVisibility(View.VISIBLE);
                    slct_mobile_method_account_layout.setVisibility(View.GONE);
                    payment_type = "bank";
                }

            }
        });
        // Checked after the listener is set so that the listener fires: payment_type becomes
        // "bank" and the bank field starts visible.
        RadioButton radioselected = view.findViewById(R.id.radio_3);
        radioselected.setChecked(true);

        load_Banklist(slct_banks_payment_method);
        load_Mobilelist(slct_mobile_method_account);
    }

    /**
     * Reloads the saved order copy and blocks submission if any variant of any product lacks a
     * warehouse id. A single missing id is enough to show "Select WareHouse"; an empty saved list
     * passes straight to CreatePOSOrder.
     */
    public void check_order() {
        ArrayList<PosOrding_Model> posOrding_models = Tools.loadSaveOrder_status(context);
        Boolean flag = false;
        for (int intfinal = 0; intfinal < posOrding_models.size(); intfinal++) {
            PosOrding_Model posOrding_model = posOrding_models.get(intfinal);
            ArrayList<MainVarients_Model> mainVarients_models = posOrding_model.getMainVarients_modelArrayList();
            for (int int_class = 0; int_class < mainVarients_models.size(); int_class++) {
                MainVarients_Model mainVarients_model = mainVarients_models.get(int_class);
                if ((mainVarients_model.getWareid() == null)) {
                    flag = true;
                }

            }

        }

        if (flag == false) {
            CreatePOSOrder();
        } else {
            Tools.ShowMessage(context, "Select WareHouse");
        }
    }

    /**
     * Turns the order's products into POS models through Tools, saves them as JSON so later steps
     * read the same data, and shows the same list in the sales item RecyclerView.
     */
    public void load_data() {
        ArrayList<OrderProductsItem> orderProducts = (ArrayList<OrderProductsItem>) ordersItem.getOrderProducts();
        ArrayList<PosOrding_Model> posOrding_models = new ArrayList<>();
        posOrding_models.addAll(Tools.MAkePOSModel_array(orderProducts));
        String Dataauth = Tools.gson.toJson(posOrding_models);
        Tools.SaveOrder_status(context, Dataauth);

        RecyclerView recyclerView;
        SellerOrder_Sub_Adapter sellerOrder_adapter;
        recyclerView = view.findViewById(R.id.recyclersalesitemlist);
        sellerOrder_adapter = new SellerOrder_Sub_Adapter(view, context, posOrding_models);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(sellerOrder_adapter);
    }

    /**
     * Shows a spinner and POSTs to the order endpoint; both the success and error listeners
     * dismiss it. On status_code 200 with "Boolean" true it shows the success dialog, sets
     * Varibles.Viewtype_posMOdel and loads the ALLSellHome_Tab fragment. Any other status_code
     * only closes the spinner.
     */
    public void CreatePOSOrder() {

        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String url = WebLink.Web_link + "order";
        final StringRequest[] stringRequest = {null};

        stringRequest[0] = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            public void onResponse(String response) {

                Log.d("userpara.orderr", "" + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int optInt = jsonObject.optInt("status_code");

                    if (optInt == 200) {
                        Boolean boolean_value;
                        // getBoolean throws JSONException if "Boolean" is missing or not boolean;
                        // the catch below then shows the exception message and the spinner is
                        // still dismissed.
                        boolean_value = jsonObject.getBoolean("Boolean");
                        if (boolean_value == true) {
                            String message = jsonObject.getString("message");
                            Tools.showSuccesfull_dialogbox(context, message);
                            Bundle bundle = new Bundle();
                            bundle.putString("response", response);
                            Varibles.Viewtype_posMOdel = "ALLSell_Tab";
                            ALLSellHome_Tab allSellerFrag = new ALLSellHome_Tab();
                            String className = allSellerFrag.getClass().getName();
                            Tools.simpleloadFragment_without_back_remove(context, allSellerFrag, new Bundle());
                        }
                        Tools.ShowMessage(context, jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    String json = e.getMessage().toString();
                    Log.d("userpara.orderr", "" + json);
                    Tools.ShowMessage(context, e.getMessage().toString());
                }
                Log.d("userpara.orderr", "" + response);
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            public void onErrorResponse(VolleyError volleyError) {
                Tools.ShowMessage(context, volleyError.getMessage());
                System.out.println("VolleyError " + volleyError);
                progressDialog.dismiss();
            }
        }) {

            // Volley calls this when it builds the request body, so it reads the balance and notes
            // as they are at send time. The balance text "Rs: 700" becomes "700".
            @Override
            protected Map<String, String> getParams() {
                // Creating Map String Params.
                String blcamtfinal = blncAmount.getText().toString().replace("Rs :", "").replace("Rs: ", "");
                Map<String, String> params = new HashMap<String, String>();
                // Adding All values to Params.
                params.put("action", "inprocess");
                params.put("order_id", String.valueOf(ordersItem.getId()));
                // The payment object is sent as its JSON text, {"info":[...]}, and the products
                // below as a JSON array text.
                params.put("payment_infos", String.valueOf(load_array_payment()));
                if (Notes.getText().toString().length() <= 1) {
                    params.put("note", "note");
                }
                params.put("note", Notes.getText().toString());
                params.put("balance_amount", blcamtfinal);
                params.put("products", String.valueOf(load_array_products()));

                Log.d("pos.orderr", new Gson().toJson(params).toString());
                return params;
            }

        };

        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Uses a 100000 ms timeout and no retry, so the payments are posted only once.
        stringRequest[0].setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
        requestQueue.add(stringRequest[0]);
    }

    /**
     * Builds one entry per saved product: "p_id" plus an "info" array with one object per variant.
     * Ids are parsed as doubles and cast to int, so "12.0" becomes "12". A variant id of the text
     * "null" or of 0 is sent as the string "null". A JSONException on one product skips that
     * product; parseDouble can throw NumberFormatException, which is not caught here.
     */
    public JSONArray load_array_products() {
        ArrayList<PosOrding_Model> posOrding_models = Tools.loadSaveOrder_status(context);
        JSONArray userArray = new JSONArray();
        for (int intfinal = 0; intfinal < posOrding_models.size(); intfinal++) {
            JSONObject userDetail = new JSONObject();
            PosOrding_Model posOrding_model = posOrding_models.get(intfinal);
            try {
                double d_p_varient_id = Double.parseDouble(posOrding_model.getProduct_id());
                userDetail.put("p_id", String.valueOf((int) d_p_varient_id));

                ArrayList<MainVarients_Model> mainVarients_models = posOrding_model.getMainVarients_modelArrayList();
                JSONArray info = new JSONArray();
                for (int int_class = 0; int_class < mainVarients_models.size(); int_class++) {
                    JSONObject userinfo = new JSONObject();
                    MainVarients_Model mainVarients_model = mainVarients_models.get(int_class);
                    if (!(mainVarients_model.getVariant_id().contentEquals("null"))) {
                        double d_Variant_id = Double.parseDouble(mainVarients_model.getVariant_id());
                        int variant_id = (int) d_Variant_id;
                        if (variant_id != 0) {
                            userinfo.put("v_id", String.valueOf(variant_id));
                        } else {
                            userinfo.put("v_id", "null");
                        }
                    } else {
                        userinfo.put("v_id", "null");
                    }
                    if (!(mainVarients_model.getSub_variant_id().contentEquals("null"))) {
                        double d_Variant_id = Double.parseDouble(mainVarients_model.getSub_variant_id());
                        int variant_id = (int) d_Variant_id;
                        if (variant_id != 0) {
                            userinfo.put("sub_v_id", String.valueOf(variant_id));
                        } else {
                            userinfo.put("sub_v_id", "null");
                        }
                    } else {
                        userinfo.put("sub_v_id", "null");
                    }
                    if (!(mainVarients_model.getSub_sub_variant_id().contentEquals("null"))) {
                        double d_Variant_id = Double.parseDouble(mainVarients_model.getSub_sub_variant_id());
                        int variant_id = (int) d_Variant_id;
                        if (variant_id != 0) {
                            userinfo.put("sub_sub_v_id", String.valueOf(variant_id));
                        } else {
                            userinfo.put("sub_sub_v_id", "null");
                        }
                    } else {
                        userinfo.put("sub_sub_v_id", "null");
                    }

                    // Warehouse id, quantity and price are copied from the saved variant as they
                    // are; check_order has already refused a null warehouse id.
                    userinfo.put("warehouse_stock_id", mainVarients_model.getWareid());
                    userinfo.put("qty", mainVarients_model.getQrtorder());
                    userinfo.put("price", mainVarients_model.getPrice());
                    info.put(userinfo);
                }
                userDetail.put("info", info);
                userArray.put(userDetail);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return userArray;
    }

    /**
     * Today's date as year-month-day in the device's default time zone; used as payment_date for
     * each payment.
     */
    private String getDateTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date date = new Date();
        return dateFormat.format(date);
    }

    /**
     * Wraps the payments as {"info":[...]} with one object per entry in Multi_Payment_mainarray,
     * in the order they were added. Mobile entries carry the mobile account and sub head fields,
     * bank entries the bank account fields, and cash entries only type, amount and date. An entry
     * whose type matches none of the three is still appended as an empty object.
     */
    public JSONObject load_array_payment() {
        JSONObject userArray = new JSONObject();

        try {
            JSONArray userDetail = new JSONArray();

            for (int int_var = 0; int_var < Multi_Payment_mainarray.size(); int_var++) {
                Userpayablecashcollector_Model userpayablecashcollector_model = Multi_Payment_mainarray.get(int_var);
                JSONObject jsonObjectmobile = new JSONObject();
                // contentEquals throws if the type is null; add() always stores payment_type,
                // which starts as "" and is set to "bank" in setconentview.
                if (userpayablecashcollector_model.getType().contentEquals("mobile")) {


                    jsonObjectmobile.put("type", userpayablecashcollector_model.getType());
                    jsonObjectmobile.put("user_mobile_id", userpayablecashcollector_model.getUser_mobileaccountid_mobile());
                    jsonObjectmobile.put("account_sub_head_id", userpayablecashcollector_model.getAcccount_headsubid_mobile());
                    jsonObjectmobile.put("amount", userpayablecashcollector_model.getAmount());
                    jsonObjectmobile.put("sub_head_code", userpayablecashcollector_model.getAcccount_sub_head_code_mobile());
                    jsonObjectmobile.put("payment_date", getDateTime());
                }
                if (userpayablecashcollector_model.getType().contentEquals("bank")) {

                    jsonObjectmobile.put("type", userpayablecashcollector_model.getType());
                    jsonObjectmobile.put("account_sub_head_id", userpayablecashcollector_model.getAcccount_headsubid_bank());
                    jsonObjectmobile.put("user_bank_id", userpayablecashcollector_model.getUser_bankaccountid_bank());
                    jsonObjectmobile.put("amount", userpayablecashcollector_model.getAmount());
                    jsonObjectmobile.put("sub_head_code", userpayablecashcollector_model.getAcccount_sub_head_code_bank());
                    jsonObjectmobile.put("payment_date", getDateTime());
                }
                if (userpayablecashcollector_model.getType().contentEquals("cash")) {

                    jsonObjectmobile.put("type", userpayablecashcollector_model.getType());
                    jsonObjectmobile.put("amount", userpayablecashcollector_model.getAmount());
                    jsonObjectmobile.put("payment_date", getDateTime());
                }
                userDetail.put(jsonObjectmobile);

            }

            userArray.put("info", userDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userArray;
    }

    /**
     * Fills the bank dropdown with labels of the form "Name ( account number )" from the user's
     * saved bank accounts. A pick stores the account's sub head id, id, label text and bank code
     * for the next add().
     */
    public void load_Banklist(MaterialAutoCompleteTextView materialAutoCompleteTextView) {
        ArrayList<String> stringArrayList = new ArrayList<>();

        //BankList
        userBanklist_models.addAll(Tools.Load_user_bank_accounts(context));
        // only the accounts that get a label, so a pick's position indexes this list
        userBanklist_models.removeIf(m -> m.getBankInfo() == null);
        // After the removeIf above every entry has bank info, so the check here passes for each
        // one.
        for (int intfinal = 0; intfinal < userBanklist_models.size(); intfinal++) {
            if (userBanklist_models.get(intfinal).getBankInfo() != null)
                stringArrayList.add(userBanklist_models.get(intfinal).getBankInfo().getName() +
                        " ( " + userBanklist_models.get(intfinal).getAccountNumber() + " )");
        }
        ArrayAdapterUsertype states_registrat_cell_adapter = new ArrayAdapterUsertype(context, R.layout.activity_account_register, R.id.checkbox,
                stringArrayList, null);
        materialAutoCompleteTextView.setAdapter(states_registrat_cell_adapter);

        materialAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View arg1, int position, long id) {

                acccount_headsubid_bank = String.valueOf(userBanklist_models.get(position).getAccountSubHeadId());
                user_bankaccountid_bank = String.valueOf(userBanklist_models.get(position).getId());
                acccount_namemainString_bank = materialAutoCompleteTextView.getText().toString();
                acccount_sub_head_code_bank = String.valueOf(userBanklist_models.get(position).getBankInfo().getCode());

            }
        });
    }

    /**
     * Same as load_Banklist but for the user's mobile accounts, storing the mobile account fields
     * instead.
     */
    public void load_Mobilelist(MaterialAutoCompleteTextView materialAutoCompleteTextView) {
        ArrayList<String> stringArrayList = new ArrayList<>();

        //MobileList
        userMobilelist_models.addAll(Tools.Load_user_Mobile_accounts(context));
        // only the accounts that get a label, so a pick's position indexes this list
        userMobilelist_models.removeIf(m -> m.getBankInfo() == null);
        for (int intfinal = 0; intfinal < userMobilelist_models.size(); intfinal++) {
            if (userMobilelist_models.get(intfinal).getBankInfo() != null)
                stringArrayList.add(userMobilelist_models.get(intfinal).getBankInfo().getName() +
                        " ( " + userMobilelist_models.get(intfinal).getAccountNumber() + " )");
        }
        ArrayAdapterUsertype states_registrat_cell_adapter = new ArrayAdapterUsertype(context, R.layout.activity_account_register, R.id.checkbox,
                stringArrayList, null);
        materialAutoCompleteTextView.setAdapter(states_registrat_cell_adapter);

        materialAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView parent, View arg1, int position, long id) {

                acccount_headsubid_mobile = String.valueOf(userMobilelist_models.get(position).getAccountSubHeadId());
                acccount_namemainString_mobile = materialAutoCompleteTextView.getText().toString();
                user_mobileaccountid_mobile = String.valueOf(userMobilelist_models.get(position).getId());
                acccount_sub_head_code_mobile = String.valueOf(userMobilelist_models.get(position).getBankInfo().getCode());

            }
        });
    }

    /**
     * Adds the typed amount as one payment if it does not exceed the unpaid balance. With a
     * balance of 1500, adding 600 leaves "Rs: 900"; then adding 1000 is refused with "Amount
     * large" because 900 − 1000 < 0, while adding exactly 900 is accepted and leaves 0.
     */
    public void add() {
        // Looks up the same balance view as the field, so the text sent by CreatePOSOrder is the
        // one updated here.
        TextView blncAmount = view.findViewById(R.id.blncAmountnew);
        slct_banks_payment_method = view.findViewById(R.id.slct_banks_payment_method);
        slct_mobile_method_account = view.findViewById(R.id.slct_mobile_method_account);
        addpayment = (TextInputEditText) view.findViewById(R.id.addpayment);
        // An empty amount is refused.
        if (addpayment.getText().length() < 1) {
            Tools.ShowMessage(context, "ADD Value");
        } else {
            // parseInt throws on text that is not an integer or is too large for an int.
            int amt = Integer.parseInt(String.valueOf(addpayment.getText().toString()));
            if ((subtotal_amount - amt) >= 0) {
                subtotal_amount = subtotal_amount - amt;
                blncAmount.setText("Rs: " + subtotal_amount);

                // The payment copies both the bank and the mobile picks plus payment_type;
                // load_array_payment later uses only the fields matching the type.
                userpayablecashcollector_model =
                        new Userpayablecashcollector_Model(acccount_headsubid_bank, user_bankaccountid_bank,
                                acccount_namemainString_bank, acccount_sub_head_code_bank, user_mobileaccountid_mobile,
                                acccount_headsubid_mobile, acccount_namemainString_mobile, acccount_sub_head_code_mobile,
                                payment_type, null, addpayment.getText().toString());
                Multi_Payment_mainarray.add(userpayablecashcollector_model);
                Tools.ShowMessage(context, "Successful Add");
                payablecashcollector_adapter.notifyDataSetChanged();
                // Clearing the field after a successful add means the same amount cannot be added
                // twice by a repeated tap.
                addpayment.getText().clear();
            } else {
                Tools.ShowMessage(context, "Amount large");
            }
        }

    }


    /**
     * Strips the three price prefixes and parses the rest. "Rs :10" and "Rs 10" both lose their
     * prefix, and "Rs: 10" is not matched by "Rs " (a colon follows "Rs"), so the last replace
     * turns it into "10". Any other text makes parseInt throw.
     */
    public int Int_priceavaaible(String price_fina) {
        price_fina = price_fina.replace("Rs :", "").replace("Rs ", "").replace("Rs: ", "");
        return Integer.parseInt(price_fina);
    }


}
