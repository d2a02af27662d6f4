/*
 * Shows one of two payment-account lists, chosen by the "type" argument. ListBankAccounts_View
 * loads the mobile list when type is "mobile" and the bank list otherwise, and the recycler for
 * the other kind is hidden. The bank and mobile buttons call opentype, which opens a new instance
 * of this screen for the other kind.
 */
package com.QuareTo.fragment.Khata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Khata.ListBankAccounts_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.utils.Tools;

/**
 * The seller's payment accounts: the bank list, or with "type" "mobile" the mobile-money list.
 * ListBankAccounts_View loads the list and points the search box and the add button at it; the
 * two tab buttons open this screen for the other kind.
 */
public class UserAccountMain_Fragment extends Fragment {
    View view;
    /**
     * Defaults to "bank" when there are no arguments or no "type" key.
     */
    String type = "bank";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type", "bank");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.user_account_main_fragment, container, false);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

        ListBankAccounts_View listBankAccounts_view = new ListBankAccounts_View(view, getContext());
        // Only the exact string "mobile" selects the mobile list; any other value shows banks.
        if (type.contentEquals("mobile")) {
            view.findViewById(R.id.recyclerBankAccount).setVisibility(View.GONE);
            listBankAccounts_view.View_load_MobileList();
        } else {
            view.findViewById(R.id.recyclerMobileAccount).setVisibility(View.GONE);
            listBankAccounts_view.View_load_BanksList();
        }

        AppCompatButton btn_BankAccounts = view.findViewById(R.id.btn_BankAccounts);
        btn_BankAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opentype("bank");
            }
        });
        AppCompatButton btn_MobileAccounts = view.findViewById(R.id.btn_MobileAccounts);
        btn_MobileAccounts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                opentype("mobile");
            }
        });
        return view;
    }

    /**
     * Tapping the tab already shown does nothing. Otherwise a fresh instance is loaded with the
     * new kind in its arguments, e.g. on the bank screen opentype("mobile") opens the mobile list.
     */
    public void opentype(String kind) {
        if (!type.contentEquals(kind)) {
            Bundle bundle = new Bundle();
            bundle.putString("type", kind);
            Tools.simpleloadFragment(getContext(), new UserAccountMain_Fragment(), bundle);
        }
    }
}
