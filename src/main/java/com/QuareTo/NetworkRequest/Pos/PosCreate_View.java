/*
 * Runs a point-of-sale checkout on a view that is already inflated. The constructor binds the
 * payment-type radios and the account pickers, then the save button, then the amount fields, so
 * every field is set before any listener can fire. Discount, freight and added payments all feed
 * two labels: the net, rebuilt each time from the fixed base price, and the balance, which is the
 * net less the payments added so far. Each added payment takes a copy of the current payment type
 * and the last bank and mobile account picks. On save, the buyer fields, the stored cart and the
 * payment list are posted to the server as one order.
 */
package com.QuareTo.NetworkRequest.Pos;

import android.app.Dialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.adapter.Khata.Payablecashcollector_Adapter;
import com.QuareTo.adapter.Register.ArrayAdapterUsertype;
import com.QuareTo.fragment.Pos.POSProductsDisplay_fragment;
import com.QuareTo.model.AddPoduct.MainVarients_Model;
import com.QuareTo.model.Inventory.Multi_Payment;
import com.QuareTo.model.Khata.UserBanklist_Model;
import com.QuareTo.model.Khata.Userpayablecashcollector_Model;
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

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PosCreate_View {
    Context context;
    RecyclerView recyclerreceivedpayment;
    Payablecashcollector_Adapter payablecashcollector_adapter;
    Dialog progressDialog;
    Userpayablecashcollector_Model userpayablecashcollector_model;
    TextView blncAmount, addunitt, NetAmount;
    /**
     * discont_int and FreightCharges_int hold the last parsed discount and freight and are zero
     * when their field is empty. subTotal is the base price and is never changed after SetData.
     * total_full keeps the same base and is sent as total_amount.
     */
    int discont_int = 0, subTotal = 0, FreightCharges_int = 0,
            total_full = 0;
    String payment_mthod_string = "",FreightCharges_text,discount_text;
    /**
     * subtotal_amount is the balance still to be paid. The two watchers rebuild it from the net
     * less paidAmount(), and add() lowers it by each accepted payment.
     */
    int total_amount = 0, subtotal_amount = 0;
    /**
     * This list is shared with the adapter, so a notifyDataSetChanged call shows a new entry. Its
     * order is the order of the entries in payment_infos.
     */
    ArrayList<Userpayablecashcollector_Model> Multi_Payment_mainarray = new ArrayList<>();

    MaterialAutoCompleteTextView slct_banks_payment_method, slct_mobile_method_account;
    /**
     * The account fields from the last bank pick and the last mobile pick. They stay empty until
     * the user picks an account, and add() copies all eight into every payment, whatever its type.
     */
    String acccount_headsubid_bank = "", user_bankaccountid_bank = "", acccount_namemainString_bank = "", acccount_sub_head_code_bank = "",
            user_mobileaccountid_mobile = "", acccount_headsubid_mobile = "", acccount_namemainString_mobile = "", acccount_sub_head_code_mobile = "", Type = "", Date = "", amount = "";
    List<UserBanklist_Model> userBanklist_models = new ArrayList<>();
    List<UserBanklist_Model> userMobilelist_models = new ArrayList<>();
    View view; Multi_Payment multi_payment;
    TextInputEditText Supplierforposorder, SupplierName, DeliveryAddress, discount, FreightCharges, addpayment;
    String price_fina;

    /**
     * A price of "0" reuses the price kept in Varibles.price_fina from an earlier call, and any
     * other value replaces it. For example, a first call with "Rs :1000" stores that price, and a
     * later call with "0" shows 1000 again.
     */
    public PosCreate_View(View view, Context context, String price_fina) {
        this.context = context;
        this.view = view;
        if (price_fina.contentEquals("0")) {
            this.price_fina = Varibles.price_fina;
        } else {
            this.price_fina = price_fina;
            Varibles.price_fina = price_fina;
        }
        setconentview();
        click();
        SetData();
    }

    /**
     * Sets up the radios that choose the payment type, and fills both account pickers once.
     */
    public void setconentview() {
        TextInputLayout slct_banks_payment_method_layout = view.findViewById(R.id.slct_banks_payment_method_layout);
        TextInputLayout slct_mobile_method_account_layout = view.findViewById(R.id.slct_mobile_method_account_layout);

        slct_banks_payment_method = view.findViewById(R.id.slct_banks_payment_method);
        slct_mobile_method_account = view.findViewById(R.id.slct_mobile_method_account);

        RadioGroup radioGroup = view.findViewById(R.id.radiogroup);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Cash hides both pickers, but the account fields keep their last picks.
                // load_array_payment sends only the type and amount for cash, so those picks are
                // ignored.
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
        // Checking radio_3 after the listener is attached fires that listener. Bank then becomes
        // the default payment_type and only the bank picker shows. Checking it before attaching
        // the listener would leave payment_type empty.
        RadioButton selected = view.findViewById(R.id.radio_3);
        selected.setChecked(true);
        load_Banklist(slct_banks_payment_method);
        load_Mobilelist(slct_mobile_method_account);
    }

    /**
     * Shows the price and binds the amount fields, the add-payment button, the payment list and
     * the two text watchers.
     */
    public void SetData() {
        ((TextView) view.findViewById(R.id.tvItemPricetestf)).setText(price_fina);
        // Strips an "Rs :" or "Rs: " prefix, so "Rs :1000" gives 1000. Any other leftover text
        // makes parseInt throw NumberFormatException. The balance starts at the full price.
        subtotal_amount = Integer.parseInt(price_fina.replace("Rs :", "").replace("Rs: ", ""));
        blncAmount = view.findViewById(R.id.blncAmount);

        blncAmount.setText(price_fina);
        Supplierforposorder = view.findViewById(R.id.Supplierforposorder);
        SupplierName = view.findViewById(R.id.SupplierName);
        DeliveryAddress = view.findViewById(R.id.DeliveryAddress);

        discount = view.findViewById(R.id.discount);
        FreightCharges = view.findViewById(R.id.FreightCharges);
        NetAmount = view.findViewById(R.id.NetAmount);
        NetAmount.setText(price_fina);
        // The base is read back from the label that was just set, so it equals the parsed price.
        // Freight and discount are kept apart from it, so that each watcher can rebuild the net
        // from scratch.
        total_full = subTotal = Int_priceavaaible(NetAmount.getText().toString());

        price_fina = price_fina.replace("Rs:", "");
        addunitt = view.findViewById(R.id.addunitt);
        addunitt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                add();
            }
        });

        recyclerreceivedpayment = view.findViewById(R.id.recyclerreceivedpayment);
        payablecashcollector_adapter = new Payablecashcollector_Adapter(context, Multi_Payment_mainarray, false);
        recyclerreceivedpayment.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManagere = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerreceivedpayment.setLayoutManager(linearLayoutManagere);
        recyclerreceivedpayment.setAdapter(payablecashcollector_adapter);

        discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty text is parsed as an int, and text that is not a whole number
                // throws NumberFormatException.
                if (charSequence.toString().length() >= 1) {
                    if (charSequence.toString() != null) {
                        discont_int = Integer.parseInt(String.valueOf(charSequence));
                        // The net is rebuilt from the base on every keystroke, so edits never
                        // compound: base 1000, freight 150 and discount 50 give 1100. The balance
                        // is that net less the payments already added.
                        int total = subTotal + FreightCharges_int - discont_int;
                        NetAmount.setText("Rs :" + total);
                        subtotal_amount = total - paidAmount();
                        blncAmount.setText("Rs :" + subtotal_amount);
                    }
                } else {
                    // Clearing the discount rebuilds both labels without it. For example, base
                    // 1000, freight 150 and payments of 300 give a net of 1150 and a balance of
                    // 850.
                    discont_int = 0;
                    subtotal_amount = subTotal + FreightCharges_int - paidAmount();
                    NetAmount.setText("Rs :" + (subTotal + FreightCharges_int));
                    blncAmount.setText("Rs :" + subtotal_amount);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        FreightCharges.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors the discount watcher. A new freight value is combined with the current
                // discount and payments.
                if (charSequence.toString().length() >= 1) {
                    if (charSequence.toString() != null) {
                        FreightCharges_int = Integer.parseInt(String.valueOf(charSequence));
                        int total = subTotal + FreightCharges_int - discont_int;
                        NetAmount.setText("Rs :" + total);
                        subtotal_amount = total - paidAmount();
                        blncAmount.setText("Rs :" + subtotal_amount);
                    }
                } else {
                    // Clearing the freight drops it from both amounts. For example, base 1000,
                    // discount 50 and nothing paid give a net of 950 and a balance of 950.
                    FreightCharges_int = 0;
                    subtotal_amount = subTotal - discont_int - paidAmount();
                    blncAmount.setText("Rs :" + subtotal_amount);
                    NetAmount.setText("Rs :" + (subTotal - discont_int));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Binds the save button to the checks in ordering().
     */
    public void click() {
        view.findViewById(R.id.createbillorderpos).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ordering();
            }
        });

    }

    /**
     * Runs the checks in order and shows the label of the first one that fails: number shorter
     * than 4 characters, name shorter than 2, address shorter than 3, or no payment added. The
     * order is posted only when every check passes.
     */
    public void ordering() {
        if (Supplierforposorder.getText().length() < 4) {
            Tools.ShowMessage(context, "Buyer Number");
        } else if (SupplierName.getText().length() < 2) {
            Tools.ShowMessage(context, "Buyer Name");
        } else if (DeliveryAddress.getText().length() < 3) {
            Tools.ShowMessage(context, "Delivery Address");
        } else if (Multi_Payment_mainarray.size() == 0) {
            Tools.ShowMessage(context, "Select Payment");
        } else {
            CreatePOSOrder();
        }
    }

    /**
     * Shows a spinner and posts the order. A status of 200 with "Boolean" true empties the stored
     * POS cart, shows the server message as a success and clears the back stack by the products
     * fragment's class name. A status of 200 with "Boolean" false shows the message as an error.
     * Any other status only dismisses the spinner.
     */
    public void CreatePOSOrder() {
        progressDialog = Tools.showPopupProgressSpinner_Looding(context, true);
        String Url = WebLink.Web_link + "order";
        StringRequest stringRequest = new StringRequest(Request.Method.POST, Url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        Log.d("userpara.orderr", "" + response);
                        progressDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optInt("status_code") == 200) {
                                String msg = jsonObject.optString("message");
                                // getBoolean throws JSONException when the key is missing. The
                                // catch below only logs it, so the user sees no message.
                                if (jsonObject.getBoolean("Boolean")) {
                                    Tools.SaveOrderchartdata_Pos_empty(context);
                                    Tools.showSuccesfull_dialogbox(context, msg);
                                    POSProductsDisplay_fragment pOSProductsDisplay_fragment = new POSProductsDisplay_fragment();
                                    String fragmentname = pOSProductsDisplay_fragment.getClass().getName();
                                    Tools.Clear_backfragmentwithid(context, fragmentname);
                                } else {
                                    Tools.showError_dialogbox(context, msg);
                                }
                            }
                        } catch (JSONException ex) {
                            Log.d("userpara.orderr", "" + ex.getMessage().toString());
                        }
                        Log.d("userpara.orderr", "" + response);
                        progressDialog.dismiss();
                    }
                },
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Tools.ShowMessage(context, error.getMessage());
                        System.out.println("VolleyError " + error);
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley calls getParams when it sends the request, so the fields are read as they
                // are at that moment and not at the click.
                Map<String, String> map = new HashMap<String, String>();
                map.put("action", "confirm");

                // Concatenating with "" turns a null address from wifiIpAddress into the text
                // "null".
                map.put("buyer_ip", "" + wifiIpAddress(context));
                map.put("buyer_id", "null");
                map.put("seller_id", Varibles.user_id);
                map.put("customer_name", SupplierName.getText().toString());
                map.put("customer_number", Supplierforposorder.getText().toString());
                map.put("delivery_address", DeliveryAddress.getText().toString());

                map.put("order_type", "pos");
                map.put("order_from", "mob");
                // payment_infos is the text of a JSON object of the form {"info":[...]}, while
                // products below is the text of a bare JSON array.
                map.put("payment_infos", String.valueOf(load_array_payment()));
                // the seller making the bill
                map.put("pandi_name", Varibles.registerUserModel.getName());
                map.put("pandi_number", Varibles.registerUserModel.getPhone());
                // total_amount is the base before freight and discount. net_amount is parsed back
                // from the NetAmount label, so it carries the latest watcher result, such as 1100
                // for base 1000, freight 150 and discount 50.
                map.put("total_amount", String.valueOf(total_full));
                map.put("freight_charges", String.valueOf(FreightCharges_int));
                map.put("discount", String.valueOf(discont_int));
                map.put("net_amount", "" + Int_priceavaaible(NetAmount.getText().toString()));
                map.put("products", "" + load_array_products());
                Log.d("pos.orderr", new Gson().toJson(map).toString());

                return map;
            }
        };
        // add the request object to the queue to be executed
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // 100000 ms timeout, no retry, so the bill and its payments are posted only once.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 0, 1.0f));
        requestQueue.add(stringRequest);
    }

    protected String wifiIpAddress(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
        // Convert little-endian to big-endian if needed
        if (ByteOrder.nativeOrder().equals(ByteOrder.LITTLE_ENDIAN))
            ipAddress = Integer.reverseBytes(ipAddress);
        byte[] ipByteArray = BigInteger.valueOf(ipAddress).toByteArray();
        String ipAddressString;
        try {
            ipAddressString = InetAddress.getByAddress(ipByteArray).getHostAddress();
        } catch (UnknownHostException ex) {
            Log.e("WIFIIP", "Unable to get host address.");
            ipAddressString = null;
        }
        return ipAddressString;
    }

    /**
     * Rebuilds the cart stored by Tools as a JSON array. Each product becomes {"p_id", "info"},
     * and "info" holds one entry per variant with three variant ids, qty, price and warehouse_id.
     */
    public JSONArray load_array_products() {
        ArrayList<PosOrding_Model> posOrding_models = new ArrayList<>();
        posOrding_models = Tools.loadcheckoutdata_Pos(context);
        JSONArray weekDaysarray = new JSONArray();
        for (int i = 0; i < posOrding_models.size(); i++) {
            JSONObject arrayObject = new JSONObject();
            PosOrding_Model posOrding_model = posOrding_models.get(i);
            try {
                // The parsed value is not used, and p_id is sent as the original string. A
                // non-numeric id still throws NumberFormatException here.
                double product_id = Double.parseDouble(posOrding_model.getProduct_id());
                arrayObject.put("p_id", posOrding_model.getProduct_id());
                JSONArray weekDaysarraychild = new JSONArray();
                for (int k = 0; k < posOrding_model.getMainVarients_modelArrayList().size(); k++) {
                    JSONObject childarrayObject = new JSONObject();
                    MainVarients_Model mainVarients_model = posOrding_model.getMainVarients_modelArrayList().get(k);
                    // A variant id of "null" or one that parses to zero is sent as the text
                    // "null". Any other id is parsed as a double and truncated, so "12.0" is sent
                    // as "12". The two sub-levels below follow the same rule.
                    if (!mainVarients_model.getVariant_id().contentEquals("null")) {
                        int Variant_id = (int) Double.parseDouble(mainVarients_model.getVariant_id());
                        if (Variant_id != 0) {
                            childarrayObject.put("v_id", String.valueOf(Variant_id));
                        } else {
                            childarrayObject.put("v_id", "null");
                        }
                    } else {
                        childarrayObject.put("v_id", "null");
                    }

                    if (!mainVarients_model.getSub_variant_id().contentEquals("null")) {
                        int Sub_variant_id = (int) Double.parseDouble(mainVarients_model.getSub_variant_id());
                        if (Sub_variant_id != 0) {
                            childarrayObject.put("sub_v_id", String.valueOf(Sub_variant_id));
                        } else {
                            childarrayObject.put("sub_v_id", "null");
                        }
                    } else {
                        childarrayObject.put("sub_v_id", "null");
                    }
                    if (!mainVarients_model.getSub_sub_variant_id().contentEquals("null")) {
                        int Sub_sub_variant_id = (int) Double.parseDouble(mainVarients_model.getSub_sub_variant_id());
                        if (Sub_sub_variant_id != 0) {
                            childarrayObject.put("sub_sub_v_id", String.valueOf(Sub_sub_variant_id));
                        } else {
                            childarrayObject.put("sub_sub_v_id", "null");
                        }
                    } else {
                        childarrayObject.put("sub_sub_v_id", "null");
                    }
                    childarrayObject.put("qty", mainVarients_model.getQrtorder());
                    childarrayObject.put("price", mainVarients_model.getPrice());
                    childarrayObject.put("warehouse_id", mainVarients_model.getWareid());
                    weekDaysarraychild.put(childarrayObject);
                }
                arrayObject.put("info", weekDaysarraychild);
                weekDaysarray.put(arrayObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return weekDaysarray;
    }

    /**
     * Removes "Rs :", then "Rs ", then "Rs: ", and parses what is left. "Rs :1100" gives 1100 and
     * "Rs: 850" gives 850. Any other prefix throws NumberFormatException.
     */
    public int Int_priceavaaible(String price) {
        int result = Integer.parseInt(price.replace("Rs :", "")
                .replace("Rs ", "")
                .replace("Rs: ", ""));
        return result;
    }

    /**
     * Sums the amounts of the added payments by parsing the string form of each one. An empty list
     * gives 0.
     */
    private int paidAmount() {
        int paid = 0;
        for (Userpayablecashcollector_Model m : Multi_Payment_mainarray) {
            paid += Integer.parseInt(String.valueOf(m.getAmount()));
        }
        return paid;
    }

    /**
     * Adds one partial payment when it does not exceed the balance. The views are looked up again
     * here, so addpayment is bound only after the first press.
     */
    public void add() {
        TextView balanceView = view.findViewById(R.id.blncAmount);
        slct_banks_payment_method = view.findViewById(R.id.slct_banks_payment_method);
        slct_mobile_method_account = view.findViewById(R.id.slct_mobile_method_account);
        addpayment = view.findViewById(R.id.addpayment);
        // An empty amount is refused.
        if (addpayment.getText().length() < 1) {
            Tools.ShowMessage(context, "ADD Value");
        } else {
            // Text that is not a whole number throws NumberFormatException.
            int addpayment_int = Integer.parseInt(String.valueOf(addpayment.getText().toString()));
            int subTotal_full = subtotal_amount;
            int payableAmount = subTotal_full - addpayment_int;
            // Paying exactly the balance is allowed. A balance of 850 takes 850 and drops to 0,
            // while 900 would leave -50 and is refused with "Amount large".
            if (payableAmount >= 0) {
                subtotal_amount = subtotal_amount - addpayment_int;
                balanceView.setText("Rs: " + subtotal_amount);
                // The payment copies the current payment_type and both sets of account picks, and
                // its date is null. load_array_payment later sends only the fields that match the
                // type.
                userpayablecashcollector_model = new Userpayablecashcollector_Model(acccount_headsubid_bank,
                        user_bankaccountid_bank,
                        acccount_namemainString_bank,
                        acccount_sub_head_code_bank,
                        user_mobileaccountid_mobile,
                        acccount_headsubid_mobile,
                        acccount_namemainString_mobile,
                        acccount_sub_head_code_mobile,
                        payment_type,
                        null,
                        addpayment.getText().toString()
                );
                Multi_Payment_mainarray.add(userpayablecashcollector_model);
                Tools.ShowMessage(context, "Successful Add");
                payablecashcollector_adapter.notifyDataSetChanged();
                // Clearing the input only after a successful add keeps a refused amount in the
                // field, so the user can correct it.
                addpayment.getText().clear();
            } else {
                Tools.ShowMessage(context, "Amount large");
            }
        }
    }

    /**
     * Builds {"info":[...]} with one object per payment in list order. Mobile sends
     * user_mobile_id, bank sends user_bank_id, and both send the sub-head id and code. Cash sends
     * only the type and amount. A type that matches none of the three is sent as an empty object.
     */
    public JSONObject load_array_payment() {
        JSONObject payments_object = new JSONObject();
        try {
            JSONArray weekDaysarray = new JSONArray();
            for (int i = 0; i < Multi_Payment_mainarray.size(); i++) {
                Userpayablecashcollector_Model userpayablecashcollector_model = Multi_Payment_mainarray.get(i);
                JSONObject arrayObject = new JSONObject();
                if (userpayablecashcollector_model.getType().contentEquals("mobile")) {
                    arrayObject.put("type", userpayablecashcollector_model.getType());
                    arrayObject.put("user_mobile_id", userpayablecashcollector_model.getUser_mobileaccountid_mobile());
                    arrayObject.put("account_sub_head_id", userpayablecashcollector_model.getAcccount_headsubid_mobile());
                    arrayObject.put("amount", userpayablecashcollector_model.getAmount());
                    arrayObject.put("sub_head_code", userpayablecashcollector_model.getAcccount_sub_head_code_mobile());
                }
                if (userpayablecashcollector_model.getType().contentEquals("bank")) {
                    arrayObject.put("type", userpayablecashcollector_model.getType());
                    arrayObject.put("account_sub_head_id", userpayablecashcollector_model.getAcccount_headsubid_bank());
                    arrayObject.put("user_bank_id", userpayablecashcollector_model.getUser_bankaccountid_bank());
                    arrayObject.put("amount", userpayablecashcollector_model.getAmount());
                    arrayObject.put("sub_head_code", userpayablecashcollector_model.getAcccount_sub_head_code_bank());
                }
                if (userpayablecashcollector_model.getType().contentEquals("cash")) {
                    arrayObject.put("type", userpayablecashcollector_model.getType());
                    arrayObject.put("amount", userpayablecashcollector_model.getAmount());
                }
                weekDaysarray.put(arrayObject);
            }
            payments_object.put("info", weekDaysarray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payments_object;
    }

    /**
     * Appends the stored bank accounts to the field list and offers each one with the label "name
     * ( number )". setconentview calls it once.
     */
    public void load_Banklist(MaterialAutoCompleteTextView materialAutoCompleteTextView) {
        List test_array = new ArrayList<>();
        userBanklist_models.addAll(Tools.Load_user_bank_accounts(context));
        // only the accounts that get a label, so a pick's position indexes this list
        userBanklist_models.removeIf(m -> m.getBankInfo() == null);
        for (int j = 0; j < userBanklist_models.size(); j++) {
            if (userBanklist_models.get(j).getBankInfo() != null) {
                test_array.add(userBanklist_models.get(j).getBankInfo().getName() + " ( " + userBanklist_models.get(j).getAccountNumber() + " )");
            }
        }
        ArrayAdapterUsertype adapt_payment = new ArrayAdapterUsertype(context, R.layout.activity_account_register, R.id.checkbox, test_array, null);
        materialAutoCompleteTextView.setAdapter(adapt_payment);
        // The picked position indexes userBanklist_models. Its sub-head id, account id, shown
        // label and bank code replace the earlier bank pick.
        materialAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                acccount_headsubid_bank = String.valueOf(userBanklist_models.get(i).getAccountSubHeadId());
                user_bankaccountid_bank = String.valueOf(userBanklist_models.get(i).getId());
                acccount_namemainString_bank = materialAutoCompleteTextView.getText().toString();
                acccount_sub_head_code_bank = String.valueOf(userBanklist_models.get(i).getBankInfo().getCode());
            }
        });
    }

    /**
     * Same as the bank loader, but for the stored mobile accounts, with the same "name ( number )"
     * label.
     */
    public void load_Mobilelist(MaterialAutoCompleteTextView materialAutoCompleteTextView) {
        List test_array = new ArrayList<>();
        userMobilelist_models.addAll(Tools.Load_user_Mobile_accounts(context));
        // only the accounts that get a label, so a pick's position indexes this list
        userMobilelist_models.removeIf(m -> m.getBankInfo() == null);
        for (int j = 0; j < userMobilelist_models.size(); j++) {
            if (userMobilelist_models.get(j).getBankInfo() != null) {
                test_array.add(userMobilelist_models.get(j).getBankInfo().getName() +
                        " ( " + userMobilelist_models.get(j).getAccountNumber() + " )");
            }
        }
        ArrayAdapterUsertype adapt_payment = new ArrayAdapterUsertype(context, R.layout.activity_account_register,
                R.id.checkbox, test_array, null);
        materialAutoCompleteTextView.setAdapter(adapt_payment);
        // The picked position indexes userMobilelist_models, and the pick replaces all four mobile
        // account fields.
        materialAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                acccount_headsubid_mobile = String.valueOf(userMobilelist_models.get(i).getAccountSubHeadId());
                acccount_namemainString_mobile = materialAutoCompleteTextView.getText().toString();
                user_mobileaccountid_mobile = String.valueOf(userMobilelist_models.get(i).getId());
                acccount_sub_head_code_mobile = String.valueOf(userMobilelist_models.get(i).getBankInfo().getCode());
            }
        });
    }

    /**
     * Field initializers run before the constructor body wherever they appear in the class. This
     * empty start is therefore set first and then replaced with "bank" when setconentview checks
     * radio_3.
     */
    String payment_type = "";


}
