/*
 * Lists payable or receivable records for a date range. onCreate reads the mode and the two date
 * strings from the arguments. onCreateView builds a ViewRecord_View over the layout, writes the
 * range into the header, and in receivable mode relabels the title and columns. It then calls the
 * records method for the mode.
 */
package com.QuareTo.fragment.Khata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.QuareTo.NetworkRequest.Khata.ViewRecord_View;
import com.QuareTo.R;
import com.QuareTo.activity.MenuDrawerAdmin;

public class ViewRecord_Payable_fragment extends Fragment {
    View view;

    Boolean Model_fragment_Receivable=false;
    String  currentDatefrom, currentDateto;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {

            String Model = bundle.getString("Model", "empty");
            if (Model.contentEquals("Receivable")) {
                Model_fragment_Receivable = true;
            }

            // The date strings pass through unchanged. A missing key yields "empty", which then
            // also appears in the header text.
            currentDatefrom = bundle.getString("currentDatefrom", "empty");
            currentDateto = bundle.getString("currentDateto", "empty");

        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.view_records_payable_khata_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

        // The helper is built before the labels are set, but its records method runs only after
        // the header has been filled.
        ViewRecord_View viewRecord_view=new ViewRecord_View(getActivity(), view,Model_fragment_Receivable,currentDatefrom, currentDateto);

        TextView title=view.findViewById(R.id.title);
        TextView rvcvb=(TextView) view.findViewById(R.id.Date);
        TextView typetextview=(TextView) view.findViewById(R.id.typetextview);
        TextView Amounttextview=(TextView) view.findViewById(R.id.Amounttextview);
        // With unpadded dates from the picker, this reads for example "Date Y-4-10 To Y-5-10".
        rvcvb.setText("Date "+currentDatefrom+" To "+currentDateto);

        if (Model_fragment_Receivable) {

            title.setText("Receiveable");
            typetextview.setText("Customer");
            Amounttextview.setText("Amount Receiveable");

            viewRecord_view.Receivable_Records();
        }else {
            // Payable mode keeps the title and column labels from the layout as they are.
            viewRecord_view.Payable_Records();

        }
        return view;
    }


}
