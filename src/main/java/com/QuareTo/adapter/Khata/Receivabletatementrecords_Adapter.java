/*
 * Renders a party's ledger statement rows and routes taps to a voucher view or a payment screen.
 * `onBindViewHolder` first blanks every row field, then picks one of two rule sets. It chooses
 * "Payable" when the mode string is exactly that, and the receivable rules otherwise. These fill
 * balance, amount, label, name and reference fields from the record's nested objects. A tap
 * serializes the party model and the tapped record to JSON into a Bundle. It opens
 * `VouncherView_Fragment` when the record has a voucher number, else
 * `CollectBlancePayble_Fragment`.
 */
package com.QuareTo.adapter.Khata;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.QuareTo.R;
import com.QuareTo.fragment.Khata.CollectBlancePayble_Fragment;
import com.QuareTo.fragment.Khata.VouncherView_Fragment;
import com.QuareTo.model.Khata.PayableList_Model;
import com.QuareTo.model.Khata.PayableStatementRecords_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class Receivabletatementrecords_Adapter extends RecyclerView.Adapter<Receivabletatementrecords_Adapter.MyViewHolder> {

    Gson gson = new Gson();
    Boolean visible =false;
    Context context;
    /**
     * Kept by reference, not copied, so `getItemCount` and binding read whatever the caller's list
     * holds at that moment.
     */
    List<PayableStatementRecords_Model> Accounts;
    /**
     * Party record shared by every row; it is serialized unchanged into the bundle of whichever
     * screen a tap opens.
     */
    PayableList_Model payableList_model;
    /**
     * Mode string: exactly "Payable" selects the payable rules in binding, and
     * `openfragment_payment` forwards it under the key "Model".
     */
    String Model_fragment_Receivable;

    public Receivabletatementrecords_Adapter(Context context, List<PayableStatementRecords_Model> Accounts,PayableList_Model payableList_model,String Model_fragment_Receivable) {
        this.context = context;
        this.Accounts = Accounts;
        this.payableList_model=payableList_model;
        this.Model_fragment_Receivable=Model_fragment_Receivable;
    }
    @Override
    public Receivabletatementrecords_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_debitcredit_transaction_item_new, parent, false);
        return new Receivabletatementrecords_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Receivabletatementrecords_Adapter.MyViewHolder holder,  int position) {
        final PayableStatementRecords_Model payableStatementRecords_model  = Accounts.get(position);

        // Rows are recycled, so every field is reset before filling; otherwise a record with no
        // balance, bank or inventory would keep the previous row's text. `bankinfo` starts hidden
        // and only the receivable branch shows it.
        holder.tv_Balance.setVisibility(View.VISIBLE);
        holder.tv_Balance.setText("");
        holder.crditdebt.setText("");
        holder.tv_debitcredit.setText("");
        holder.tv_date.setText("");
        holder.bankinfo.setText("");
        holder.bankinfo.setVisibility(View.GONE);
        holder.tv_orderId.setText("");

        // "Cash" is only the fallback name; bank, order or mobile details later in the method
        // overwrite it.
        holder.tv_buyername.setText("Cash");

        if (Model_fragment_Receivable.contentEquals("Payable")){
            // A zero balance leaves the field blank rather than printing "Balance: 0".
            if (payableStatementRecords_model.getBalance()!=0) {
                holder.tv_Balance.setText("Balance: " + makeinteger_value(Double.valueOf(payableStatementRecords_model.getBalance())));
                holder.tv_Balance.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
            // In payable mode credit is drawn black and debit red. The debit check runs second, so
            // a record with credit 200 and debit 50 ends up showing "50", "Debit", in red.
            if (payableStatementRecords_model.getCredit()!=0) {
                holder.crditdebt.setText(makeinteger_value(Double.valueOf(""+payableStatementRecords_model.getCredit())));
                holder.tv_debitcredit.setText("Credit");
                holder.tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.crditdebt.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
            if (payableStatementRecords_model.getDebit()!=0) {
                holder.crditdebt.setText(makeinteger_value(Double.valueOf(""+payableStatementRecords_model.getDebit())));
                holder.tv_debitcredit.setText("Debit");
                holder.tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.red_600));
                holder.crditdebt.setTextColor(ContextCompat.getColor(context, R.color.red_600));
            }

            // Set before the order check below, so when there is no voucher number the order label
            // replaces the bank name.
            if (payableStatementRecords_model.getUser_bank()!=null) {
                holder.tv_buyername.setText(payableStatementRecords_model.getUser_bank().getBankName());
            }
            if (payableStatementRecords_model.getVoucherNo()==null){
                // Order ids ending in "E" are online orders
                String id = new String(payableStatementRecords_model.getOrder().getOrderId());
                // Only the final character decides the label: "1023E" gives 'E' and "Online
                // Order", "1023" gives "POS Order".
                char index = id.charAt(id.length() - 1);
                String last_character = String.valueOf(index);
                if (last_character.contentEquals("E")) {
                    holder.tv_buyername.setText(""+"Online Order");
                } else {
                    holder.tv_buyername.setText(""+"POS Order");
                }
            }

        }else {
            // Receivable mode shows the balance the same way, but the amount colours are reversed.
            if (payableStatementRecords_model.getBalance()!=0) {
                holder.tv_Balance.setText("Balance: " + makeinteger_value(Double.valueOf("" + payableStatementRecords_model.getBalance())));
                holder.tv_Balance.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            }
            // Debit is black and credit red here, and credit is checked second. With debit 80 and
            // credit 30 the row shows "30", "Credit", in red.
            if (payableStatementRecords_model.getDebit()!=0) {
                holder.crditdebt.setText(makeinteger_value(Double.valueOf(""+payableStatementRecords_model.getDebit())));
                holder.tv_debitcredit.setText("Debit");
                holder.tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.crditdebt.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
            if (payableStatementRecords_model.getCredit()!=0) {
                holder.crditdebt.setText(makeinteger_value(Double.valueOf(""+payableStatementRecords_model.getCredit())));
                holder.tv_debitcredit.setText("Credit");
                holder.tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.red_600));
                holder.crditdebt.setTextColor(ContextCompat.getColor(context, R.color.red_600));
            }

            // Unlike the payable branch, this one also requires an order object before reading its
            // id.
            if (payableStatementRecords_model.getVoucherNo()==null && payableStatementRecords_model.getOrder()!=null){
                // Order ids ending in "E" are online orders
                String id = new String(payableStatementRecords_model.getOrder().getOrderId());
                char index = id.charAt(id.length() - 1);
                String last_character = String.valueOf(index);
                if (last_character.contentEquals("E")) {
                    holder.tv_buyername.setText(""+"Online Order");
                } else {
                    holder.tv_buyername.setText(""+"POS Order");
                }
            }

            // The voucher number is placed in the date field; a gate pass further down replaces
            // it.
            if (payableStatementRecords_model.getVoucherNo()!=null){
                holder.tv_date.setText(""+payableStatementRecords_model.getVoucherNo());
                holder.tv_date.setVisibility(View.VISIBLE);
            }

            // Bank and mobile both set the name and account line; the mobile check runs last, so
            // it wins when a record has both.
            if (payableStatementRecords_model.getUser_bank()!=null) {
                holder.tv_buyername.setText(payableStatementRecords_model.getUser_bank().getBankName());
                holder.bankinfo.setText("Acc: "+payableStatementRecords_model.getUser_bank().getAccountNumber());
                holder.bankinfo.setVisibility(View.VISIBLE);
            }
            if (payableStatementRecords_model.getUser_mobile()!=null){
                holder.tv_buyername.setText(payableStatementRecords_model.getUser_mobile().getMobileName());
                holder.bankinfo.setText("Acc: "+payableStatementRecords_model.getUser_mobile().getAccountNumber());
                holder.bankinfo.setVisibility(View.VISIBLE);
            }
            
        }

        // The inventory transaction id is shown in either mode.
        if (payableStatementRecords_model.getInventory()!=null) {
            holder.tv_orderId.setText(payableStatementRecords_model.getInventory().getInvTrId());
        }

        // Runs after both branches, so "GP: " plus the gate pass number overwrites any voucher
        // number already in this field.
        if (payableStatementRecords_model.getGate_pass()!=null) {
            holder.tv_date.setText("GP: "+payableStatementRecords_model.getGate_pass().getGatePassNumber());
        }

        // The listener captures this row's record. A voucher number means a voucher view plus a
        // toast; any other record goes to the payment screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payableStatementRecords_model.getVoucherNo()!=null){
                    openfragment_Voucher(payableStatementRecords_model);
                    Tools.ShowMessage(context, "Voucher is Available");

                }else {
                    openfragment_payment(payableStatementRecords_model);
                }

            }
        });
    }

    /**
     * Sends both models as JSON, with type_model "ReceivablePayable" so the shared voucher screen
     * can tell this caller apart. The mode string is not included here.
     */
    public void openfragment_Voucher(PayableStatementRecords_Model payableStatementRecords_model) {
        String payableList_model_string = Tools.gson.toJson(payableList_model);
        String PayableStatementRecords_Model = Tools.gson.toJson(payableStatementRecords_model);
        Bundle bundle = new Bundle();
        bundle.putString("PayableList_Model", payableList_model_string);
        bundle.putString("PayableStatementRecords_Model", PayableStatementRecords_Model);
        bundle.putString("type_model", "ReceivablePayable");
        VouncherView_Fragment fragment = new VouncherView_Fragment();
        Tools.simpleloadFragment(context, fragment,bundle);
    }

    @Override
    public int getItemCount() {
        return Accounts.size();
    }
    /**
     * Looks up the row's views once per inflated layout so binding only sets text, colour and
     * visibility.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderId, tv_date, tv_buyername, tv_Balance, tv_debitcredit,  crditdebt, Voucher_no,bankinfo;
        public MyViewHolder(View view) {
            super(view);
            tv_orderId = view.findViewById(R.id.tv_orderId);
            tv_debitcredit = view.findViewById(R.id.tv_debitcredit);
            tv_Balance = view.findViewById(R.id.tv_Balance);
            crditdebt = view.findViewById(R.id.crditdebt);
            Voucher_no = view.findViewById(R.id.Voucher_no);
            tv_date = view.findViewById(R.id.tv_date);
            tv_buyername = view.findViewById(R.id.tv_buyername);
            bankinfo = view.findViewById(R.id.bankinfo);
        }
    }

    /**
     * Same two JSON payloads as the voucher path plus the mode string under "Model", loaded
     * through the `simpleloadFragment_without_back` variant of the helper.
     */
    public void openfragment_payment(PayableStatementRecords_Model payableStatementRecords_model) {
        String payableList_model_string = Tools.gson.toJson(payableList_model);
        String PayableStatementRecords_Model = Tools.gson.toJson(payableStatementRecords_model);
        Bundle bundle = new Bundle();
        bundle.putString("Model", Model_fragment_Receivable);
        bundle.putString("PayableList_Model", payableList_model_string);
        bundle.putString("PayableStatementRecords_Model", PayableStatementRecords_Model);
        CollectBlancePayble_Fragment fragment = new CollectBlancePayble_Fragment();
        Tools.simpleloadFragment_without_back(context, fragment,bundle);
    }

    /**
     * `Math.round` rounds half up to a long, which is then narrowed to int: 12.5 gives "13", -2.5
     * gives "-2", 99.4 gives "99".
     */
    public String makeinteger_value(Double value) {
        int num= (int) Math.round(value);
        return String.valueOf(num);
    }
}
