/*
 * Shows one ledger statement line per record: the balance, the debit or credit amount with its
 * label and colour, the voucher number, the date, an order id taken from linked inventory, and a
 * counterparty name. The counterparty name comes from a chain of overriding rules. Tapping a row
 * opens VouncherView_Fragment when the record has a voucher number, and otherwise shows a message.
 * Every view is set from the record on each bind, except where a branch leaves text or colour as
 * an earlier bind left it.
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
import com.QuareTo.fragment.Khata.VouncherView_Fragment;
import com.QuareTo.model.Khata.PayableStatementRecords_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class LedgerCustomerStatement_Adapter extends RecyclerView.Adapter<LedgerCustomerStatement_Adapter.MyViewHolder> {
    Context context;
    List<PayableStatementRecords_Model> Accounts;
    Gson gson = new Gson();
    Boolean visible = false;
    Boolean Model_fragment_Receivable;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Each view is looked up once per inflated row and reused whenever the holder is rebound.
         */
        TextView tv_orderId, tv_debitcredit, tv_Balance, crditdebt, Voucher_no, tv_date, tv_buyername;

        public MyViewHolder(View view) {
            super(view);
            tv_orderId = (TextView) view.findViewById(R.id.tv_orderId);
            tv_debitcredit = (TextView) view.findViewById(R.id.tv_debitcredit);
            tv_Balance = (TextView) view.findViewById(R.id.tv_Balance);
            crditdebt = (TextView) view.findViewById(R.id.crditdebt);
            Voucher_no = (TextView) view.findViewById(R.id.Voucher_no);
            tv_date = (TextView) view.findViewById(R.id.tv_date);
            tv_buyername = (TextView) view.findViewById(R.id.tv_buyername);
        }
    }


    /**
     * The list is kept by reference, so the row count and every bind read the caller's list
     * directly.
     */
    public LedgerCustomerStatement_Adapter(Context context, List<PayableStatementRecords_Model> Accounts, Boolean Model_fragment_Receivable) {
        this.context = context;
        this.Accounts = Accounts;
        this.Model_fragment_Receivable = Model_fragment_Receivable;
    }

    @Override
    public LedgerCustomerStatement_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ledger_debitcredit_transaction_item, parent, false);
        return new LedgerCustomerStatement_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final LedgerCustomerStatement_Adapter.MyViewHolder holder, final int position) {
        final PayableStatementRecords_Model payableStatementRecords_model = Accounts.get(position);
        // A zero balance is shown as 0.
        if (payableStatementRecords_model.getBalance() != 0) {
            holder.tv_Balance.setText("Balance: " + payableStatementRecords_model.getBalance());

            holder.tv_Balance.setTextColor(ContextCompat.getColor(context, R.color.grey_80));

        } else {
            holder.tv_Balance.setText("Balance: 0");
        }
        // A record with no debit and no credit clears both fields. Their colour is left as it was.
        if (payableStatementRecords_model.getDebit() == 0 && payableStatementRecords_model.getCredit() == 0) {
            holder.crditdebt.setText("");
            holder.tv_debitcredit.setText("");
        }
        // The debit and credit checks are independent, and credit runs second. With debit 50 and
        // credit 20, the row shows 20, labelled "Credit" in black.
        if (payableStatementRecords_model.getDebit() != 0) {
            holder.crditdebt.setText("" + payableStatementRecords_model.getDebit());
            holder.tv_debitcredit.setText("Debit");
            holder.tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.red_600));
            holder.crditdebt.setTextColor(ContextCompat.getColor(context, R.color.red_600));
        }
        if (payableStatementRecords_model.getCredit() != 0) {
            holder.crditdebt.setText("" + payableStatementRecords_model.getCredit());
            holder.tv_debitcredit.setText("Credit");
            holder.tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.crditdebt.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        // GONE removes the voucher field from the layout, so rows without a voucher take no space
        // for it.
        if (payableStatementRecords_model.getVoucherNo() != null) {
            holder.Voucher_no.setText("" + payableStatementRecords_model.getVoucherNo());
            holder.Voucher_no.setVisibility(View.VISIBLE);
        } else {
            holder.Voucher_no.setText("");
            holder.Voucher_no.setVisibility(View.GONE);
        }

        // The name is cleared first. After that, each later rule that matches overwrites it, so
        // the last matching rule wins. For example, a voucher row with neither bank nor mobile,
        // head code "105" with a customer, zero credit and sub-head S ends with S, because the
        // sub-head rule runs after the head-code rule.
        holder.tv_buyername.setText("");
        if (payableStatementRecords_model.getVoucherNo() != null) {
            // Within the voucher branch, the mobile name is set after the bank name, so it wins
            // when both are present.
            if (payableStatementRecords_model.getUser_bank() != null) {
                holder.tv_buyername.setText(payableStatementRecords_model.getUser_bank().getBankName());
            }
            if (payableStatementRecords_model.getUser_mobile() != null) {
                holder.tv_buyername.setText(payableStatementRecords_model.getUser_mobile().getMobileName());
            }
        } else {
            // Without a voucher, the customer name is set after the supplier name, so it wins when
            // both are present.
            if (payableStatementRecords_model.getSupplier() != null) {
                holder.tv_buyername.setText(payableStatementRecords_model.getSupplier().getName());
            }
            if (payableStatementRecords_model.getCustomer() != null) {
                holder.tv_buyername.setText(payableStatementRecords_model.getCustomer().getName());
            }
        }
        // getHead_code must not be null, because contentEquals is called on it. Codes are matched
        // as exact strings, and each match overrides the branch above.
        if (payableStatementRecords_model.getHead_code().contentEquals("203") && payableStatementRecords_model.getSupplier() != null) {
            holder.tv_buyername.setText(payableStatementRecords_model.getSupplier().getName());
        }
        if (payableStatementRecords_model.getHead_code().contentEquals("105") && payableStatementRecords_model.getCustomer() != null) {
            holder.tv_buyername.setText(payableStatementRecords_model.getCustomer().getName());
        }
        // "107" sets fixed text whatever parties are linked. The sub-head and bank/mobile rules
        // below can still replace it.
        if (payableStatementRecords_model.getHead_code().contentEquals("107")) {
            holder.tv_buyername.setText("Stock Purchased");
        }
        // With a zero credit, a linked sub-head's name overrides every rule above.
        if (payableStatementRecords_model.getCredit()==0&&payableStatementRecords_model.getAccount_sub_head()!=null){
            holder.tv_buyername.setText(payableStatementRecords_model.getAccount_sub_head().getName());
        }
        // With a zero debit, a linked bank or mobile name comes last of all. Mobile again follows
        // bank, so mobile wins when both are present.
        if (payableStatementRecords_model.getDebit()==0) {
            if (payableStatementRecords_model.getUser_bank() != null) {
                holder.tv_buyername.setText(payableStatementRecords_model.getUser_bank().getBankName());
            }
            if (payableStatementRecords_model.getUser_mobile() != null) {
                holder.tv_buyername.setText(payableStatementRecords_model.getUser_mobile().getMobileName());
            }
        }
        // The order id comes from the linked inventory's transaction id. Rows without inventory
        // are cleared.
        if (payableStatementRecords_model.getInventory() != null) {
            holder.tv_orderId.setText(payableStatementRecords_model.getInventory().getInvTrId());
        } else {
            holder.tv_orderId.setText("");
        }
        // getCreatedAt is passed to Tools.date directly.
        holder.tv_date.setText(Tools.date(payableStatementRecords_model.getCreatedAt()));
        // The voucher check runs at tap time on the record captured during this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fragment is loaded first, and then the "available" message is shown.
                if (payableStatementRecords_model.getVoucherNo() != null) {
                    openfragment_Voucher(payableStatementRecords_model);
                    Tools.ShowMessage(context, "Voucher is Available");
                } else {
                    Tools.ShowMessage(context, "Voucher is not Available");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return Accounts.size();
    }

    /**
     * "PayableList_Model" is set to the text "empty" rather than a JSON party. The record itself
     * goes as JSON under "PayableStatementRecords_Model", and "type_model" is set to
     * "ReceivablePayable".
     */
    public void openfragment_Voucher(PayableStatementRecords_Model model) {
        final String model_in_string = Tools.gson.toJson(model);
        final Bundle bundle = new Bundle();
        bundle.putString("PayableList_Model", "empty");
        bundle.putString("PayableStatementRecords_Model", model_in_string);
        bundle.putString("type_model", "ReceivablePayable");
        VouncherView_Fragment fragment = new VouncherView_Fragment();
        Tools.simpleloadFragment(context, fragment, bundle);

    }
}
