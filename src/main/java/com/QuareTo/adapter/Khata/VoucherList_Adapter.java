/*
 * Lists vouchers as ledger rows and opens a voucher view when one is tapped. Binding sets or
 * clears each field per record, chooses name, amount and reference labels from the record's nested
 * objects, and colours amounts by side. Every tap serializes the tapped voucher to JSON and passes
 * it, with the caller's mode string, to `VouncherView_Fragment`.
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
import com.QuareTo.model.Khata.AllVouchers_Model;
import com.QuareTo.utils.Tools;
import com.google.gson.Gson;

import java.util.List;

public class VoucherList_Adapter extends RecyclerView.Adapter<VoucherList_Adapter.MyViewHolder> {

    Gson gson = new Gson();
    Boolean visible =false;
    Context context;
    List<AllVouchers_Model> Accounts;
    /**
     * Passed through untouched under the key "Model" to the voucher screen.
     */
    String Model;

    public VoucherList_Adapter(Context context, List<AllVouchers_Model> Accounts, String Model_string) {
        this.context = context;
        this.Accounts = Accounts;
        this.Model=Model_string;
    }
    @Override
    public VoucherList_Adapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ledger_debitcredit_transaction_item, parent, false);
        return new VoucherList_Adapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VoucherList_Adapter.MyViewHolder holder,  int position) {
        final AllVouchers_Model vouchers_model  = Accounts.get(position);

        // Each field below is cleared in an else branch, or by the zero check, so recycled rows do
        // not keep earlier values; only the name starts from the "Cash" fallback.
        holder.tv_buyername.setText("Cash");
        if (vouchers_model.getBalance()!=0) {
            holder.tv_Balance.setText("Balance: "+makeinteger_value(Double.valueOf(""+vouchers_model.getBalance())));
            holder.tv_Balance.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.tv_Balance.setText("");
        }
        // Debit is black, credit red. Credit is checked second, so debit 40 with credit 10 shows
        // "10", "Credit", in red.
        if (vouchers_model.getDebit()!=0){
            holder.crditdebt.setText(makeinteger_value(Double.valueOf(""+vouchers_model.getDebit())));
            holder.tv_debitcredit.setText("Debit");
            holder.tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.black));
            holder.crditdebt.setTextColor(ContextCompat.getColor(context, R.color.black));
        }
        if (vouchers_model.getCredit()!=0){
            holder.crditdebt.setText(makeinteger_value(Double.valueOf(""+vouchers_model.getCredit())));
            holder.tv_debitcredit.setText("Credit");
            holder.tv_debitcredit.setTextColor(ContextCompat.getColor(context, R.color.red_600));
            holder.crditdebt.setTextColor(ContextCompat.getColor(context, R.color.red_600));
        }
        // With neither side set, the amount and its label are blanked, which also covers recycled
        // rows.
        if (vouchers_model.getDebit()==0 && vouchers_model.getCredit()==0){
            holder.crditdebt.setText("");
            holder.tv_debitcredit.setText("");
        }
        // The voucher number is shown in the date field and made visible.
        if (vouchers_model.getVoucherNo()!=null){
            holder.tv_date.setText(""+vouchers_model.getVoucherNo());
            holder.tv_date.setVisibility(View.VISIBLE);
        } else {
            holder.tv_date.setText("");
        }
        if (vouchers_model.getUserBank()!=null) {
            holder.tv_buyername.setText(vouchers_model.getUserBank().getBankName());
        }
        // Checked after the bank, so a mobile account's name replaces the bank name when both are
        // present.
        if (vouchers_model.getUser_mobile()!=null) {
            holder.tv_buyername.setText(vouchers_model.getUser_mobile().getMobileName());
        }
        if (vouchers_model.getOrder()!=null) {
            holder.tv_orderId.setText(vouchers_model.getOrder().getOrderId());
        } else {
            holder.tv_orderId.setText("");
        }
        // The inventory id goes into the `Voucher_no` view with an "Inv Id:" prefix.
        if (vouchers_model.getInventory()!=null) {
            holder.Voucher_no.setText("Inv Id:"+vouchers_model.getInventory().getInvTrId());
        } else {
            holder.Voucher_no.setText("");
        }

        // Every row opens the voucher view, whether or not it has a voucher number.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openfragment_vouncher(vouchers_model);
            }
        });
    }

    @Override
    public int getItemCount() {
        return Accounts.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_orderId, tv_date, tv_buyername, tv_Balance, tv_debitcredit, crditdebt ,Voucher_no;
        public MyViewHolder(View view) {
            super(view);
            tv_orderId = view.findViewById(R.id.tv_orderId);
            tv_debitcredit = view.findViewById(R.id.tv_debitcredit);
            tv_Balance = view.findViewById(R.id.tv_Balance);
            crditdebt = view.findViewById(R.id.crditdebt);
            Voucher_no = view.findViewById(R.id.Voucher_no);
            tv_date = view.findViewById(R.id.tv_date);
            tv_buyername = view.findViewById(R.id.tv_buyername);
        }
    }
    /**
     * type_model "vouncher" marks this caller to `VouncherView_Fragment`; the voucher itself
     * travels as JSON under "vouchers_model".
     */
    public void openfragment_vouncher(AllVouchers_Model model) {
        String model_put = Tools.gson.toJson(model);
        Bundle bundle = new Bundle();
        bundle.putString("Model", Model);
        bundle.putString("vouchers_model", model_put);
        bundle.putString("type_model", "vouncher");
        VouncherView_Fragment fragment = new VouncherView_Fragment();
        Tools.simpleloadFragment(context, fragment,bundle);
    }

    /**
     * Rounds half up, then narrows to int: 7.5 gives "8", 7.49 gives "7".
     */
    public String makeinteger_value(Double value) {
        int num= (int) Math.round(value);
        return String.valueOf(num);
    }
}
