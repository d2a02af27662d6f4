/*
 * Shows the detail screen for one voucher. onCreate reads the fragment arguments and decodes one
 * of two JSON models with Gson. The branch is chosen by "type_model", which defaults to
 * "ReceivablePayable". From the decoded model it derives the voucher number, a short Model code
 * and a supplier id. onCreateView hands all of these to VouncherData_View, which loads the
 * voucher's subtype list into the inflated layout. In either branch only one of the two model
 * fields is set; the other stays null.
 */
package com.QuareTo.fragment.Khata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Khata.VouncherData_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.Khata.AllVouchers_Model;
import com.QuareTo.model.Khata.PayableStatementRecords_Model;
import com.QuareTo.utils.IntTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class VouncherView_Fragment extends Fragment {
    View view;
    AllVouchers_Model vouchers_model;
    PayableStatementRecords_Model payableStatementRecords_model;
    String type_model;
    /**
     * Stays "" when the fragment has no arguments.
     */
    String Model = "";
    String vouchers_model_number;
    /**
     * Passed on as the text "null" when there are no arguments or the model's supplier id is 0.
     */
    String supplier_id = "null";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle onBundle_get = getArguments();
        if (onBundle_get != null) {

            // A missing type_model counts as "ReceivablePayable", so a bundle without that key
            // takes this branch.
            if (onBundle_get.getString("type_model", "ReceivablePayable").contentEquals("ReceivablePayable")) {
                String gson_data = onBundle_get.getString("PayableStatementRecords_Model", "empty");
                // The same IntTypeAdapter is registered for both int and Integer, so every integer
                // field of the model decodes through it.
                Gson gson_value = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create();
                payableStatementRecords_model = gson_value.fromJson(gson_data.toString(), PayableStatementRecords_Model.class);
                // getVoucherNo is converted with String.valueOf here, while the other branch uses
                // it directly as a String.
                vouchers_model_number = String.valueOf(payableStatementRecords_model.getVoucherNo());
                // Model keeps the last three characters of the voucher number, e.g. 10457 gives
                // "457"; a shorter number is kept whole.
                String VOuncher_no_last_three = vouchers_model_number.substring(Math.max(0, vouchers_model_number.length() - 3));
                Model = VOuncher_no_last_three;
                // A supplier id of 0 is treated as no supplier.
                if (payableStatementRecords_model.getSupplierId() != 0) {
                    supplier_id = String.valueOf(payableStatementRecords_model.getSupplierId());
                } else {
                    supplier_id = "null";
                }
            } else {

                // In this branch the Model code comes from the caller rather than from the voucher
                // number.
                Model = onBundle_get.getString("Model", "empty");
                String gson_data = onBundle_get.getString("vouchers_model", "empty");
                Gson gson_value = new GsonBuilder()
                        .registerTypeAdapter(int.class, new IntTypeAdapter())
                        .registerTypeAdapter(Integer.class, new IntTypeAdapter())
                        .create();

                vouchers_model = gson_value.fromJson(gson_data.toString(), AllVouchers_Model.class);
                vouchers_model_number = vouchers_model.getVoucherNo();

                if (vouchers_model.getSupplierId() != 0) {
                    supplier_id = String.valueOf(vouchers_model.getSupplierId());
                } else {
                    supplier_id = "null";
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.voucher_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        // With no arguments this receives Model "", two null models, a null voucher number and
        // supplier "null".
        VouncherData_View vouncherData_view = new VouncherData_View(view, Model, vouchers_model, payableStatementRecords_model, getContext());
        vouncherData_view.View_load_Voucher_subtype_list(vouchers_model_number, supplier_id);
        return view;
    }

}
