/*
 * Reads the date range once in onCreate, shows it as the title and wires three buttons that each
 * open the voucher list with that range and one model letter. onCreate must run before
 * onCreateView, because the title and every click read currentDatefrom and currentDateto. Each
 * click builds a fresh Bundle, so the list gets the range held at the moment of the tap.
 */
package com.QuareTo.fragment.Khata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.utils.Tools;

/**
 * Voucher family picker for the range given as "Datefrom"/"Dateto": bank, mobile or cash. It
 * opens VouchersListType_Frgament with the range and "Model" "B", "M" or "C", which that list
 * sends with "RV" or "PV" as the voucher type (BRV, MPV, ...).
 */
public class VouchersMain_Fragment extends Fragment {
    /**
     * Kept as a field so typebutton can find its buttons; it is set in onCreateView before the
     * three typebutton calls.
     */
    View view;
    String currentDatefrom;
    String currentDateto;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // With no arguments at all, both fields stay null and the title reads "null To null";
            // a bundle that lacks a key gives "empty" instead.
            currentDatefrom = bundle.getString("Datefrom", "empty");
            currentDateto = bundle.getString("Dateto", "empty");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.vouchers_main_fragment, container, false);
        // MenuDrawerAdmin.searcher is static and shared by every screen; it is hidden while this
        // one shows.
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        TextView title = view.findViewById(R.id.title);
        title.setText(currentDatefrom + " To " + currentDateto);
        typebutton(R.id.btn_BankVouchers, "B");
        typebutton(R.id.btn_MobileVouchers, "M");
        typebutton(R.id.btn_CashVouchers, "C");
        return view;
    }

    /**
     * The listener captures Model; calling this again for the same id replaces the earlier
     * listener.
     */
    public void typebutton(int id, String Model) {
        AppCompatButton button = view.findViewById(id);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("Datefrom", currentDatefrom);
                bundle.putString("Dateto", currentDateto);
                bundle.putString("Model", Model);
                Tools.simpleloadFragment(getContext(), new VouchersListType_Frgament(), bundle);
            }
        });
    }
}
