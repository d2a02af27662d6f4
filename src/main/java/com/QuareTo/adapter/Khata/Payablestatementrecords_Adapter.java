/*
 * Renders the ledger lines of one party's statement, one ledger_debitcredit_transaction_item_new
 * row per PayableStatementRecords_Model, and sends a tapped row to a voucher view or a payment
 * screen. The Model_fragment_Receivable string chooses the layout rules in onBindViewHolder:
 * "Payable" gets its own branch, and any other value gets the second one. Both tap handlers
 * serialize the parent PayableList_Model and the tapped record with Tools.gson, so the target
 * screen receives the party and the line together. Amounts pass through makeinteger_value, which
 * rounds them to whole numbers for display.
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

public class Payablestatementrecords_Adapter extends RecyclerView.Adapter<Payablestatementrecords_Adapter.MyViewHolder> {

    List<PayableStatementRecords_Model> Accounts;
    Context context;
    /**
     * The party the whole list belongs to. It is sent unchanged as "PayableList_Model" with every
     * tapped record.
     */
    PayableList_Model payableList_model;
    /**
     * Compared with contentEquals on each bind, so it must be non-null. It is also forwarded as
     * "Model" to the payment screen.
     */
    String Model_fragment_Receivable ;
    Gson gson = new Gson();

    public Payablestatementrecords_Adapter(Context context, List<PayableStatementRecords_Model> Accounts,PayableList_Model payableList_model,String Model_fragment_Receivable) {
        this.context = context;
        this.Accounts = Accounts;
        this.payableList_model=payableList_model;
        this.Model_fragment_Receivable=Model_fragment_Receivable;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderId, tv_debitcredit, tv_Balance, crditdebt, Voucher_no, tv_date, tv_buyername,bankinfo;


        public MyViewHolder(View view) {
            super(view);
            tv_orderId = (TextView) view.findViewById(R.id.tv_orderId);
            tv_debitcredit = (TextView) view.findViewById(R.id.tv_debitcredit);
            tv_Balance = (TextView) view.findViewById(R.id.tv_Balance);
            crditdebt = (TextView) view.findViewById(R.id.crditdebt);
            Voucher_no = (TextView) view.findViewById(R.id.Voucher_no);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_buyername = (TextView) view.findViewById(R.id.tv_buyername);

            bankinfo = (TextView) view.findViewById(R.id.bankinfo);


        }
    }


    Boolean visible=false;
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ledger_debitcredit_transaction_item_new, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final PayableStatementRecords_Model payableStatementRecords_model = Accounts.get(position);


        // Resets the views that later steps show or hide, so a recycled row does not keep a bank
        // line or a hidden balance from its previous item.
        holder.tv_Balance.setVisibility(View.VISIBLE);
        holder.bankinfo.setVisibility(View.GONE);

        if (Model_fragment_Receivable.contentEquals("Payable")) {
            // Voucher rows put the voucher number in the date slot. Other rows show "POID: " plus
            // the inventory id when they carry an inventory.
            if (payableStatementRecords_model.getVoucherNo() != null) {
                holder.tv_date.setText("" + payableStatementRecords_model.getVoucherNo());
                holder.tv_date.setVisibility(View.VISIBLE);
                holder.Voucher_no.setVisibility(View.GONE);
            } else {

                holder.Voucher_no.setText(payableStatementRecords_model.getInventory() != null ? "POID: " + payableStatementRecords_model.getInventory().getInvTrId() : "");
                holder.Voucher_no.setVisibility(View.VISIBLE);
                holder.tv_date.setVisibility(View.GONE);
            }

            // A zero balance shows a balance of 0.
            if (payableStatementRecords_model.getBalance() != 0) {
                // For example, a balance of 1499.6 is shown as "Balance: 1500".
                holder.tv_Balance.setText("Balance: " + makeinteger_value((double) payableStatementRecords_model.getBalance()));
                holder.tv_Balance.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
            } else {
                holder.tv_Balance.setText("Balance: 0");
            }

            // In this branch a credit is a stock purchase shown in black, and a debit is a payment
            // shown in red. Credit is checked first, so a record with both nonzero ends up showing
            // the debit. Double.valueOf(x + "") parses the value's text back to a double, so a
            // credit of 250.0 is shown as "250".
            if (payableStatementRecords_model.getCredit() != 0) {
                holder.crditdebt.setText("" + makeinteger_value(Double.valueOf(payableStatementRecords_model.getCredit() + "")));
                holder.tv_debitcredit.setText("Credit");
                holder.tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.crditdebt.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.tv_buyername.setText("Stock Purchased");

            }
            if (payableStatementRecords_model.getDebit() != 0) {
                holder.crditdebt.setText("" + makeinteger_value(Double.valueOf(payableStatementRecords_model.getDebit() + "")));
                holder.tv_debitcredit.setText("Debit");
                holder.tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.red_600));
                holder.crditdebt.setTextColor(ContextCompat.getColor(context, R.color.red_600));
                holder.tv_buyername.setText("Cash Paid");

                // Mobile is checked after bank, so when both exist the mobile name and account are
                // set here. The bank check further down then puts the bank name back in
                // tv_buyername.
                if (payableStatementRecords_model.getUser_bank() != null) {
                    holder.tv_buyername.setText(payableStatementRecords_model.getUser_bank().getBankName());
                    holder.bankinfo.setText("Acc: " + payableStatementRecords_model.getUser_bank().getAccountNumber());
                    holder.bankinfo.setVisibility(View.VISIBLE);
                }


                if (payableStatementRecords_model.getUser_mobile() != null) {
                    holder.tv_buyername.setText(payableStatementRecords_model.getUser_mobile().getMobileName());
                    holder.bankinfo.setText("Acc: " + payableStatementRecords_model.getUser_mobile().getAccountNumber());
                    holder.bankinfo.setVisibility(View.VISIBLE);
                }

            }


            // Runs for credit and debit rows alike. Any record with a user bank therefore shows
            // the bank name, unless the order check below replaces it.
            if (payableStatementRecords_model.getUser_bank() != null) {
                holder.tv_buyername.setText(payableStatementRecords_model.getUser_bank().getBankName());

            }


            // An order id ending in "E" marks an online order
            if(payableStatementRecords_model.getVoucherNo()==null && payableStatementRecords_model.getOrder()!=null) {
                // The order id must be non-empty because its last character is read. For example,
                // "1043E" gives "Online Order" and "1043" gives "POS Order".
                String aString_string = new String(payableStatementRecords_model.getOrder().getOrderId());
                String String_string_status = String.valueOf(aString_string.charAt(aString_string.length() - 1));
                String aString_string_status = String_string_status.contentEquals("E") ? "Online Order" : "POS Order";
                holder.tv_buyername.setText("" + aString_string_status);
            }



        } else {

            // In this branch the colours are reversed: a debit is black and a credit is red.
            // Credit is checked second, so when both are nonzero the credit is shown.
            if (payableStatementRecords_model.getBalance() != 0) {
                holder.tv_Balance.setText("Balance: " + makeinteger_value(Double.valueOf(payableStatementRecords_model.getBalance() + "")));
                holder.tv_Balance.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));

            } else {
                holder.tv_Balance.setText("Balance: 0");
            }

            if (payableStatementRecords_model.getDebit() != 0) {
                holder.crditdebt.setText("" + makeinteger_value(Double.valueOf(payableStatementRecords_model.getDebit() + "")));
                holder.tv_debitcredit.setText("Debit");
                holder.tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.black));
                holder.crditdebt.setTextColor(ContextCompat.getColor(context, R.color.black));
            }
            if (payableStatementRecords_model.getCredit() != 0) {
                holder.crditdebt.setText("" + makeinteger_value(Double.valueOf(payableStatementRecords_model.getCredit() + "")));
                holder.tv_debitcredit.setText("Credit");
                holder.tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.red_600));
                holder.crditdebt.setTextColor(ContextCompat.getColor(context, R.color.red_600));
            }

            // As in the payable branch, a row without a voucher is labelled by its order, when it
            // has one.
            if(payableStatementRecords_model.getVoucherNo()==null && payableStatementRecords_model.getOrder()!=null) {
                String aString_string = new String(payableStatementRecords_model.getOrder().getOrderId());
                String String_string_status = String.valueOf(aString_string.charAt(aString_string.length() - 1));
                String aString_string_status = String_string_status.contentEquals("E") ? "Online Order" : "POS Order";
                holder.tv_buyername.setText("" + aString_string_status);
            }

            // Clears the date slot when there is no voucher, so recycled text does not linger. The
            // slot is only made visible in the voucher case.
            if (payableStatementRecords_model.getVoucherNo() != null) {
                holder.tv_date.setText("" + payableStatementRecords_model.getVoucherNo());
                holder.tv_date.setVisibility(View.VISIBLE);
            } else {
                holder.tv_date.setText("");
            }


            // Defaults the method label to "Cash". A user bank changes it to "Bank " plus the
            // voucher number, and a user mobile, checked last, changes it to "Mobile " plus the
            // voucher number. The same order sets tv_buyername, so mobile wins over bank.
            holder.Voucher_no.setText("Cash");

            if (payableStatementRecords_model.getUser_bank() != null) {
                holder.tv_buyername.setText(payableStatementRecords_model.getUser_bank().getBankName());
                holder.Voucher_no.setText("Bank " + payableStatementRecords_model.getVoucherNo());
            }

            if (payableStatementRecords_model.getUser_mobile() != null) {
                holder.tv_buyername.setText(payableStatementRecords_model.getUser_mobile().getMobileName());
                holder.Voucher_no.setText("Mobile " + payableStatementRecords_model.getVoucherNo());
            }

        }

        // Applies in both branches. It shows the inventory transaction id, or an empty string so
        // that recycled rows are cleared.
        if(payableStatementRecords_model.getInventory()!=null) {
            holder.tv_orderId.setText(payableStatementRecords_model.getInventory().getInvTrId());
        } else {
            holder.tv_orderId.setText("");
        }

        // A nonzero gatepass id overrides whatever either branch put in tv_date, for example 77
        // gives "GP: 77". Visibility is left as set above.
        if(payableStatementRecords_model.getGatepass_id()!=0){
            holder.tv_date.setText("GP: "+payableStatementRecords_model.getGatepass_id()+"");
        }

        // The voucher number decides the target: a record with one opens the voucher view, and a
        // record without one opens the payment screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(payableStatementRecords_model.getVoucherNo()!=null) {
                    openfragment_Voucher(payableStatementRecords_model);
                }else{
                    openfragment_payment(payableStatementRecords_model);
                }

            }
        });


    }


    @Override
    public int getItemCount() {
        return Accounts.size();
    }



    /**
     * Bundles the "Model" string, the parent party and the record as JSON. It loads
     * CollectBlancePayble_Fragment with Tools.simpleloadFragment_without_back, not the plain
     * loader used for vouchers.
     */
    public void openfragment_payment(PayableStatementRecords_Model payableStatementRecords_model) {

        String Json_Parent = Tools.gson.toJson(payableList_model);

        String Json = Tools.gson.toJson(payableStatementRecords_model);

        Bundle bundle = new Bundle();

        bundle.putString("Model",Model_fragment_Receivable);
        bundle.putString("PayableList_Model",Json_Parent);
        bundle.putString("PayableStatementRecords_Model",Json);


        CollectBlancePayble_Fragment settingFragement = new CollectBlancePayble_Fragment();
        Tools.simpleloadFragment_without_back(context, settingFragement, bundle);

    }



    /**
     * Sends the party and the record as JSON plus "type_model" set to "ReceivablePayable". The
     * Model string is not included here.
     */
    public void openfragment_Voucher(PayableStatementRecords_Model payableStatementRecords_model) {

        String Json_Parent = Tools.gson.toJson(payableList_model);

        String Json = Tools.gson.toJson(payableStatementRecords_model);

        Bundle bundle = new Bundle();

        bundle.putString("PayableList_Model",Json_Parent);
        bundle.putString("PayableStatementRecords_Model",Json);
        bundle.putString("type_model","ReceivablePayable");




        VouncherView_Fragment settingFragement = new VouncherView_Fragment();
        Tools.simpleloadFragment(context, settingFragement, bundle);

    }



    // Rounds to the nearest whole number and returns it as text
    public String makeinteger_value(Double decimal_value) {

        // Math.round adds 0.5 and floors, so 2.5 gives 3 and -2.5 gives -2. The long is then
        // narrowed to int before it becomes text. The Double argument is unboxed, so it must not
        // be null.
        long roundoff = Math.round(decimal_value);
        return String.valueOf((int) roundoff);


    }

}
