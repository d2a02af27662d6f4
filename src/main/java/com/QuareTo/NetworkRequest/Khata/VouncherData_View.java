/*
 * Fills in a voucher detail screen from one voucher record, then can load and list that voucher's
 * entries and export the screen to PDF. The constructor picks one of two header fillers, depending
 * on which model is non-null, and wires the Share button. View_load_Voucher_subtype_list posts the
 * voucher and supplier ids to the khata API and hands the parsed entries to DataView, which
 * appends one table row per entry. The voucher type code kept in Model drives both the title in
 * SetType and how DataView labels each row's description, account head and debit or credit column.
 */
package com.QuareTo.NetworkRequest.Khata;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.QuareTo.Content.Varibles;
import com.QuareTo.Content.WebLink;
import com.QuareTo.R;
import com.QuareTo.model.Khata.AllVouchers_Model;
import com.QuareTo.model.Khata.PayableStatementRecords_Model;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the inflated voucher layout and looks up every widget in it by id, so each method needs a
 * view that contains those ids.
 */
public class VouncherData_View {
    View view;
    /**
     * Voucher type code such as BRV, MRV, CRV, BPV, MPV or CPV; SetType and DataView call
     * contentEquals on it, so it must not be null.
     */
    String Model;
    AllVouchers_Model vouchers_model;
    PayableStatementRecords_Model payableStatementRecords_model;
    /**
     * Spinner created when the entry request starts and dismissed in both the response and error
     * callbacks.
     */
    Dialog progressDialog;

    Context context;
    /**
     * Exactly one of the two models is expected to be set: a non-null AllVouchers_Model wins,
     * otherwise the PayableStatementRecords_Model fills the header.
     */
    public VouncherData_View(View view, String model, AllVouchers_Model vouchers_model, PayableStatementRecords_Model vouchers_model1, Context context) {
        this.view = view;
        Model=model;
        this.vouchers_model=vouchers_model;
        this.context=context;
        this.payableStatementRecords_model=vouchers_model1;
        if(vouchers_model!=null) {
            Topdata(vouchers_model);
        }else{
            PayableStatemen(vouchers_model1);
        }
       // The Share listener is attached after the header is filled, whichever model was used.
       button();
    }

    /**
     * Mirrors Topdata field for field, but reads a PayableStatementRecords_Model, whose bank
     * getter is getUser_bank rather than getUserBank.
     */
    private void PayableStatemen(PayableStatementRecords_Model vouchers_model) {
        TextView buyername=view.findViewById(R.id.namebuyer);
        TextView buyerphone=view.findViewById(R.id.tvPhoneBuyer);
        TextView Vouncher_id=view.findViewById(R.id.tvVoucherId);
        TextView tvdatevoucher=view.findViewById(R.id.tvdatevoucher);
        TextView Sellername=view.findViewById(R.id.Sellername);
        TextView sellerbussiness=view.findViewById(R.id.Sellerbusinesname);
        TextView tv_orderId=view.findViewById(R.id.tv_orderId);
        TextView tv_debitcredit=view.findViewById(R.id.tv_debitcredit);
        TextView tv_Balance=view.findViewById(R.id.tv_Balance);
        TextView crditdebt=view.findViewById(R.id.crditdebt);
        TextView Cash=view.findViewById(R.id.Voucher_no);
        TextView tv_date=view.findViewById(R.id.tv_date);
        TextView tv_buyername=view.findViewById(R.id.tv_buyername);
        // The title comes from Model, not from the record, so it matches the type the caller
        // passed in.
        SetType(Sellername);
        if(vouchers_model.getUser()!=null) {
            buyername.setText(vouchers_model.getUser().getName());
            buyerphone.setText(vouchers_model.getUser().getPhone());
        }

        Vouncher_id.setText(""+vouchers_model.getVoucherNo());
        // The business name comes from the globally stored registered user, not from the voucher
        // record.
        sellerbussiness.setText(Varibles.registerUserModel.getBussinessName());
        tvdatevoucher.setText(Tools.date(vouchers_model.getCreatedAt()));
        // A zero balance leaves the balance view as the layout defines it; any other value is
        // shown rounded, for example 1520.6 becomes "Balance: 1521".
        if(vouchers_model.getBalance()!=0){
            tv_Balance.setText("Balance: "+ makeinteger_value(Double.valueOf(""+vouchers_model.getBalance())));
            tv_Balance.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        // Debit and credit share one amount view; when both are non-zero the credit block below
        // runs last, so credit text and red colour win.
        if(vouchers_model.getDebit()!=0){
            crditdebt.setText(makeinteger_value(Double.valueOf(""+vouchers_model.getDebit())));
            tv_debitcredit.setText("Debit");
            tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.black));
            crditdebt.setTextColor(ContextCompat.getColor(context,R.color.black));
        }
        if(vouchers_model.getCredit()!=0){
            crditdebt.setText(makeinteger_value(Double.valueOf(""+vouchers_model.getCredit())));
            tv_debitcredit.setText("Credit");
            tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.red_600));
            crditdebt.setTextColor(ContextCompat.getColor(context,R.color.red_600));
        }
        if(vouchers_model.getVoucherNo()==null) {
            String Ordertype = null;
            String lastChar = new String(String.valueOf(vouchers_model.getVoucherNo()));
            Ordertype = String.valueOf(lastChar.charAt(lastChar.length() - 1));
            tv_buyername.setText(""+(Ordertype.contentEquals("E")?"Online Order":"POS Order"));
            Cash.setText(""+vouchers_model.getVoucherNo());
        }
        // A present voucher number is shown again in tv_date and that view is made visible.
        if(vouchers_model.getVoucherNo()!=null){
            tv_date.setText(""+vouchers_model.getVoucherNo());
            tv_date.setVisibility(View.VISIBLE);
        }
        // Bank and mobile names overwrite tv_buyername in turn, so if a record has both, the
        // mobile name is what remains.
        if(vouchers_model.getUser_bank()!=null){
            tv_buyername.setText(vouchers_model.getUser_bank().getBankName());
        }
        if(vouchers_model.getUser_mobile()!=null){
            tv_buyername.setText(vouchers_model.getUser_mobile().getMobileName());
        }
        // The order id is shown only when an order is attached; otherwise tv_orderId keeps its
        // layout text.
        if(vouchers_model.getOrder()!=null){
            tv_orderId.setText(vouchers_model.getOrder().getOrderId());
        }

    }

    /**
     * Share only triggers CreatePdf; it does not wait for entries to load, so the PDF captures
     * whatever the table holds at that moment.
     */
    public void button(){
        AppCompatButton Share=view.findViewById(R.id.Share);
        Share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreatePdf();
            }
        });
    }

    public void CreatePdf() {
        // The success message is shown before saveImageToPDF is called, so it appears even if
        // saving later fails.
        Tools.ShowMessage(context,"File Generated & Saved to Device");
        LinearLayout linearLayout = view.findViewById(R.id.cardviewwwinvoicee);
        // Drawing cache is switched on for the card layout before it is passed to the PDF helper
        // along with a screenshot of the scroll view.
        linearLayout.setDrawingCacheEnabled(true);
        NestedScrollView nestedScrollView = (NestedScrollView) view.findViewById(R.id.scrollviewm);
        PdfGeneratornew saveImage = new PdfGeneratornew(context);
        saveImage.saveImageToPDF(linearLayout, saveImage.getScrollViewScreenShot(nestedScrollView), "Voucher");
    }
    /**
     * Posts seller_id from Varibles.user_id together with voucher_no and supplier_id, then fills
     * the entry table from the "voucher" array of the reply.
     */
    public void  View_load_Voucher_subtype_list(final String voucher_no,String supplierId){
        final List<AllVouchers_Model> Payable_list = new ArrayList<>();
        NestedScrollView nestedScrollView=view.findViewById(R.id.scrollviewm);
        // The spinner is stored in the field so both callbacks below can dismiss it.
        progressDialog = Tools.showPopupProgressSpinner_Looding(context,true);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, WebLink.Web_link+"khata/seller/single/voucher", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("seller/single/voucher",""+response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A status_code other than 200 skips parsing silently, but the scroll view is
                    // still made visible below.
                    if(jsonObject.optInt("status_code") == 200) {
                        // getBoolean throws JSONException if "Boolean" is missing, which lands in
                        // the catch, shows the message and leaves the scroll view as it was.
                        boolean Boolean = jsonObject.getBoolean("Boolean");
                            if (Boolean) {
                                JSONArray jsonArray1 = jsonObject.optJSONArray("voucher");
                                // A missing "voucher" array is treated as empty, so DataView runs
                                // with an empty list and adds no rows.
                                for (int i = 0; jsonArray1 != null && i < jsonArray1.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray1.getJSONObject(i);
                                    // IntTypeAdapter is registered for both int and Integer
                                    // fields, so every integer field of AllVouchers_Model is read
                                    // through it.
                                    AllVouchers_Model payable_list_models = new GsonBuilder()
                                            .registerTypeAdapter(int.class, new IntTypeAdapter())
                                            .registerTypeAdapter(Integer.class, new IntTypeAdapter()).create().fromJson(String.valueOf(jsonObject1), AllVouchers_Model.class);
                                    Payable_list.add(payable_list_models);
                                }
                                // Rows are added only after the whole array has parsed; one bad
                                // element throws and no rows are added.
                                DataView(Payable_list);
                            }else{
                                String  message=jsonObject.optString("message");
                                Tools.ShowMessage(context,message);
                            }
                    }

                    nestedScrollView.setVisibility(View.VISIBLE);
                } catch (JSONException e) {
                    Log.d("seller/single/voucher",""+e.getMessage().toString());
                    Tools.ShowMessage(context,e.getMessage().toString());

                }
                Log.d("seller/single/voucher",""+response);
                // Dismissal sits outside the try, so the spinner closes on parse failures as well
                // as on success.
                progressDialog.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error message is shown to the user as is, and the spinner is closed here
                // because onResponse will not run.
                Tools.ShowMessage(context,error.getMessage());
                System.out.println("VolleyError " + error);
                progressDialog.dismiss();
            }
        }) {
            // Volley calls this when it builds the POST body, so the three values are read at send
            // time; voucher_no and supplierId come from the enclosing call.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("seller_id", Varibles.user_id);
                params.put("voucher_no", voucher_no);
                params.put("supplier_id", supplierId);
                Log.d("seller/single/voucher",""+new Gson().toJson(params).toString());
                return params;
            }
        };
        RequestQueue requestQueue = Tools.getRequestQueue(context);
        // Timeout of 100000 ms, one retry, backoff multiplier 1, so a slow request can hold the
        // spinner for up to about 200 seconds.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, 1, 1f));
        requestQueue.add(stringRequest);
    }

    /**
     * Appends to whatever rows the table already holds, so calling it twice shows each entry
     * twice.
     */
    public void DataView(List<AllVouchers_Model> payable_list){
        TableLayout stk = (TableLayout) view.findViewById(R.id.datatableview_voucher);
        for (int i = 0; i < payable_list.size(); i++) {
            AllVouchers_Model Stockdata=payable_list.get(i);
            LayoutInflater inflater = (LayoutInflater) context.
                    getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the row is attached to the table only at the end of the
            // loop.
            TableRow tbrow =(TableRow) inflater.inflate(R.layout.voucher_row, null);
            TextView date=tbrow.findViewById(R.id.date);
            date.setText(Tools.date(Stockdata.getCreatedAt()));

            // Default labels for every type: a bank entry gets "Bank" plus the bank name, a mobile
            // entry gets "Mobile" plus the mobile name, anything else gets "Payment from Cash"
            // with the account head left as inflated. The type checks below may overwrite these.
            if(Stockdata.getUserBank()!=null){
                TextView accounthead=tbrow.findViewById(R.id.accounthead);
                accounthead.setText("Bank");
                TextView Description_value=tbrow.findViewById(R.id.Description_value);
                Description_value.setText("Online Payment In\n"+Stockdata.getUserBank().getBankName());

            }else{
                if(Stockdata.getUser_mobile()!=null){
                    TextView accounthead=tbrow.findViewById(R.id.accounthead);
                    accounthead.setText("Mobile");
                    TextView Description_value=tbrow.findViewById(R.id.Description_value);
                    Description_value.setText("Online Payment In\n"+Stockdata.getUser_mobile().getMobileName());
                }else{
                    TextView Description_value=tbrow.findViewById(R.id.Description_value);
                    Description_value.setText("Payment from\nCash");
                }
            }

            // Payment voucher types: entries with zero debit fill the credit column, and entries
            // with zero credit fill the debit column. An entry with both zero runs both blocks,
            // and the second block's text wins.
            if(Model.contentEquals("BPV")||Model.contentEquals("MPV")||Model.contentEquals("CPV")){
                // Account head id 14 labels the debit side as "Ac/Payable" paid to the entry's
                // user; any other head labels it with the entry's own account head and sub head
                // names.
                if(Stockdata.getAccountHeadId()==14){
                    if(Stockdata.getDebit()==0) {
                        if(Stockdata.getUserBank()!=null) {
                            TextView Description_value=tbrow.findViewById(R.id.Description_value);
                            Description_value.setText("Payment from\n"+Stockdata.getUserBank().getBankName());
                        }else {
                            if (Stockdata.getUser_mobile() != null) {
                                TextView Description_value=tbrow.findViewById(R.id.Description_value);
                                Description_value.setText("Payment from\n"+Stockdata.getUser_mobile().getMobileName());
                            } else {
                                TextView Description_value=tbrow.findViewById(R.id.Description_value);
                                Description_value.setText("Payment from\nCash");
                            }
                        }
                        TextView accounthead=tbrow.findViewById(R.id.accounthead);
                        accounthead.setText("Bank");
                        TextView credit=tbrow.findViewById(R.id.credit);
                        credit.setText(""+Stockdata.getCredit());
                    }
                    // getUser must be non-null here, since its name is read without a check.
                    if (Stockdata.getCredit()==0){
                        TextView Description_value=tbrow.findViewById(R.id.Description_value);
                        Description_value.setText("Payment to\n"+Stockdata.getUser().getName());
                        TextView accounthead=tbrow.findViewById(R.id.accounthead);
                        accounthead.setText("Ac/Payable");
                        TextView debit=tbrow.findViewById(R.id.debit);
                        debit.setText(""+Stockdata.getDebit());
                    }
                }else{
                    if(Stockdata.getDebit()==0) {
                        if(Stockdata.getUserBank()!=null) {
                            TextView Description_value=tbrow.findViewById(R.id.Description_value);
                            Description_value.setText("Payment from\n"+Stockdata.getUserBank().getBankName());
                        }else {
                            if (Stockdata.getUser_mobile() != null) {
                                TextView Description_value=tbrow.findViewById(R.id.Description_value);
                                Description_value.setText("Payment from\n"+Stockdata.getUser_mobile().getMobileName());
                            } else {
                                TextView Description_value=tbrow.findViewById(R.id.Description_value);
                                Description_value.setText("Payment from\nCash");
                            }
                        }
                        TextView accounthead=tbrow.findViewById(R.id.accounthead);
                        accounthead.setText("Bank");
                        TextView credit=tbrow.findViewById(R.id.credit);
                        credit.setText(""+Stockdata.getCredit());
                    }
                    // The account sub head and account head objects must be present for a
                    // zero-credit entry, as both names are read without checks.
                    if (Stockdata.getCredit()==0){
                        TextView Description_value=tbrow.findViewById(R.id.Description_value);
                        Description_value.setText("Paid for\n"+Stockdata.getAccount_sub_head().getName());

                        TextView accounthead=tbrow.findViewById(R.id.accounthead);
                        accounthead.setText(Stockdata.getAccount_head().getName());
                        TextView debit=tbrow.findViewById(R.id.debit);
                        debit.setText(""+Stockdata.getDebit());
                    }

                }

            }

            // Receiving voucher types: a non-zero credit is labelled "Ac/Receivable" from the
            // entry's user, while a non-zero debit only fills the amount and keeps the default
            // description and head set above.
            if (Model.contentEquals("BRV")||Model.contentEquals("MRV")||Model.contentEquals("CRV")){
                    if (Stockdata.getCredit()!=0) {
                        TextView Description_value=tbrow.findViewById(R.id.Description_value);
                        Description_value.setText("Payment From\n"+Stockdata.getUser().getName());
                        TextView accounthead=tbrow.findViewById(R.id.accounthead);
                        accounthead.setText("Ac/Receivable");
                        TextView credit=tbrow.findViewById(R.id.credit);
                        credit.setText(""+Stockdata.getCredit());

                    }
                    if (Stockdata.getDebit()!=0){
                        TextView debit=tbrow.findViewById(R.id.debit);
                        debit.setText(""+Stockdata.getDebit());
                    }


            }
            // Types other than the six known codes skip both blocks, so their rows show only the
            // date and the default description, with both amount columns left empty.
            stk.addView(tbrow);
        }

        stk.requestLayout();

    }
    /**
     * Same header logic as PayableStatemen for an AllVouchers_Model; it also runs from the
     * constructor and is public, so it can refill the header with another record.
     */
    public void Topdata(AllVouchers_Model vouchers_model){
        TextView buyername=view.findViewById(R.id.namebuyer);
        TextView buyerphone=view.findViewById(R.id.tvPhoneBuyer);
        TextView Vouncher_id=view.findViewById(R.id.tvVoucherId);
        TextView tvdatevoucher=view.findViewById(R.id.tvdatevoucher);
        TextView Sellername=view.findViewById(R.id.Sellername);
        TextView sellerbussiness=view.findViewById(R.id.Sellerbusinesname);
        TextView tv_orderId=view.findViewById(R.id.tv_orderId);
        TextView tv_debitcredit=view.findViewById(R.id.tv_debitcredit);
        TextView tv_Balance=view.findViewById(R.id.tv_Balance);
        TextView crditdebt=view.findViewById(R.id.crditdebt);
        TextView Cash=view.findViewById(R.id.Voucher_no);
        TextView tv_date=view.findViewById(R.id.tv_date);
        TextView tv_buyername=view.findViewById(R.id.tv_buyername);
        SetType(Sellername);
        if(vouchers_model.getUser()!=null) {
            buyername.setText(vouchers_model.getUser().getName());
            buyerphone.setText(vouchers_model.getUser().getPhone());
        }

            Vouncher_id.setText(""+vouchers_model.getVoucherNo());
        sellerbussiness.setText(Varibles.registerUserModel.getBussinessName());
        tvdatevoucher.setText(Tools.date(vouchers_model.getCreatedAt()));
        if(vouchers_model.getBalance()!=0){
            tv_Balance.setText("Balance: "+ makeinteger_value(Double.valueOf(""+vouchers_model.getBalance())));
            tv_Balance.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }
        if(vouchers_model.getDebit()!=0){
            crditdebt.setText(makeinteger_value(Double.valueOf(""+vouchers_model.getDebit())));
            tv_debitcredit.setText("Debit");
            tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.black));
            crditdebt.setTextColor(ContextCompat.getColor(context,R.color.black));
        }
        if(vouchers_model.getCredit()!=0){
            crditdebt.setText(makeinteger_value(Double.valueOf(""+vouchers_model.getCredit())));
            tv_debitcredit.setText("Credit");
            tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.red_600));
            crditdebt.setTextColor(ContextCompat.getColor(context,R.color.red_600));
        }
        if(vouchers_model.getVoucherNo()==null) {
            String Ordertype = null;
            String lastChar = new String(String.valueOf(vouchers_model.getVoucherNo()));
            Ordertype = String.valueOf(lastChar.charAt(lastChar.length() - 1));
            tv_buyername.setText(""+(Ordertype.contentEquals("E")?"Online Order":"POS Order"));
            Cash.setText(""+vouchers_model.getVoucherNo());
        }
        if(vouchers_model.getVoucherNo()!=null){
            tv_date.setText(""+vouchers_model.getVoucherNo());
            tv_date.setVisibility(View.VISIBLE);
        }
        // When a bank and a mobile are both present, the mobile name is set last and is the one
        // shown.
        if(vouchers_model.getUserBank()!=null){
            tv_buyername.setText(vouchers_model.getUserBank().getBankName());
        }
        if(vouchers_model.getUser_mobile()!=null){
            tv_buyername.setText(vouchers_model.getUser_mobile().getMobileName());
        }
        if(vouchers_model.getOrder()!=null){
            tv_orderId.setText(vouchers_model.getOrder().getOrderId());
        }

    }
    /**
     * Math.round rounds halves up and returns a long, which is then cast to int, so 12.5 gives
     * "13" and -2.5 gives "-2"; values beyond the int range do not survive the cast intact.
     */
    public String makeinteger_value(Double value) {
        return String.valueOf((int) Math.round(value));
    }
    /**
     * Maps each of the six type codes to its full title; any other code leaves the title view's
     * text unchanged.
     */
    public void SetType(TextView Sellername){
                if(Model.contentEquals("BRV")){
                    Sellername.setText("Bank Receiving Voucher");
                }else if(Model.contentEquals("MRV")){
                    Sellername.setText("Mobile Receiving Voucher");
                }else if(Model.contentEquals("CRV")){
                    Sellername.setText("Cash Receiving Voucher");
                }else if(Model.contentEquals("BPV")){
                    Sellername.setText("Bank Payment Voucher");
                }else if(Model.contentEquals("MPV")){
                    Sellername.setText("Mobile Payment Voucher");
                }else if(Model.contentEquals("CPV")){
                    Sellername.setText("Cash Payment Voucher");
                }
    }

}
