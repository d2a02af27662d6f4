/*
 * Lets the user pick a date range for inventory transactions, either from a range calendar or from
 * fixed 30, 60, 90 or 180 day buttons, and then opens Transactions_Fragment with that range and
 * the item and warehouse ids this fragment was given. The ids arrive through the six-argument
 * constructor and survive re-creation through the saved-state bundle. The two date strings live in
 * fields that onCreateView resets to a today-to-tomorrow range, and that calendar callbacks and
 * day buttons later overwrite. Submit and every day button end in load_fragment, which reads
 * whatever the date fields hold at that moment.
 */
package com.QuareTo.fragment.Inventory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.Inventory.TransactionSearchFilter_Model;
import com.QuareTo.utils.Tools;
import com.archit.calendardaterangepicker.customviews.CalendarListener;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

import java.util.Calendar;

public class TransactionsFilter_Fragment extends Fragment {
    View view;
    /**
     * Static, so one instance is shared by every TransactionsFilter_Fragment for as long as the
     * class stays loaded.
     */
    public static TransactionSearchFilter_Model searchFilter_model = new TransactionSearchFilter_Model();

    /**
     * These ids are forwarded unchanged to Transactions_Fragment; any of them may be null when the
     * empty constructor was used and no saved state exists.
     */
    String seller_id, p_id, variant_id, sub_variant_id, sub_sub_variant_id, warehouse_id;
    public TransactionsFilter_Fragment(String seller_id, String p_id, String variant_id, String sub_variant_id, String sub_sub_variant_id, String warehouse_id) {
        this.seller_id =seller_id;
        this.p_id =p_id;
        this.variant_id =variant_id;
        this.sub_variant_id =sub_variant_id;
        this.sub_sub_variant_id =sub_sub_variant_id;
        this.warehouse_id =warehouse_id;
    }

    /**
     * The framework uses this constructor when it re-creates the fragment; the id fields are then
     * filled only from the saved state in onCreate.
     */
    public TransactionsFilter_Fragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the ids written by onSaveInstanceState, and a missing key yields null. The date
        // fields are not restored here because onCreateView recomputes them.
        if (savedInstanceState != null) {
            seller_id = savedInstanceState.getString("seller_id");
            p_id = savedInstanceState.getString("p_id");
            variant_id = savedInstanceState.getString("variant_id");
            sub_variant_id = savedInstanceState.getString("sub_variant_id");
            sub_sub_variant_id = savedInstanceState.getString("sub_sub_variant_id");
            warehouse_id = savedInstanceState.getString("warehouse_id");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("seller_id", seller_id);
        outState.putString("p_id", p_id);
        outState.putString("variant_id", variant_id);
        outState.putString("sub_variant_id", sub_variant_id);
        outState.putString("sub_sub_variant_id", sub_sub_variant_id);
        outState.putString("warehouse_id", warehouse_id);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeActivity.bottomNavigationView.setVisibility(View.VISIBLE);
        View view = inflater.inflate(R.layout.inventory_trasaction_filter_fragment, container, false);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);

        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        btn_Submit = view.findViewById(R.id.btn_Submit);

        // This has to run before any click. It wires the buttons and sets the default range, so
        // pressing Submit without touching the calendar sends today as the start and tomorrow as
        // the end.
        days_limits_number(view);
         // The calendar must be assigned before setdater, which attaches its listener through this
         // field.
         dateRangeCalendarView = view.findViewById(R.id.calendar);
        Tools.DateRangeCalendarView_setter( dateRangeCalendarView);


        setdater();

        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load_fragment();
            }
        });


        return view;
    }
    @Override
    public void onResume() {
        Log.e("DEBUG", "onResume of HomeFragment");
        super.onResume();
    }


    DateRangeCalendarView dateRangeCalendarView;
    AppCompatButton btn_Submit, btn_View_Records_sixtydays, btn_View_Records_nintydays, btn_View_Records_oneeightydays, btn_thirtydays;

    /**
     * Dates are built as year-month-day with a one-based month and no zero padding, so day 5 of
     * the third month becomes Y-3-5 rather than Y-03-05.
     */
    String currentDatefrom, currentDateto;
    /**
     * Default range: from is today and to is tomorrow. Adding one day through Calendar rolls over
     * the month and year, so Y-12-31 gives a to date of (Y+1)-1-1.
     */
    public void autodateselectfrom(){
        Calendar cal = Calendar.getInstance();
        int d=cal.get(Calendar.DAY_OF_MONTH);
        int m = cal.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, hence the +1.
        currentDatefrom= cal.get(Calendar.YEAR)+"-"+(m+1)+"-"+d ;

        Calendar cal1 = Calendar.getInstance();
        cal1.add(Calendar.DAY_OF_MONTH, 1);

        int s=cal1.get(Calendar.DAY_OF_MONTH);
        int ss= cal1.get(Calendar.MONTH);
        currentDateto= cal1.get(Calendar.YEAR)+"-"+(ss+1)+"-"+s;
    }


    public void days_limits_number(View view) {
        btn_Submit = view.findViewById(R.id.btn_Submit);
        btn_thirtydays = view.findViewById(R.id.btn_thirtydays);
        btn_View_Records_sixtydays = view.findViewById(R.id.btn_View_Records_sixtydays);
        btn_View_Records_nintydays = view.findViewById(R.id.btn_View_Records_nintydays);
        btn_View_Records_oneeightydays = view.findViewById(R.id.btn_View_Records_oneeightydays);


        autodateselectfrom();



        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load_fragment();
            }
        });




        btn_View_Records_sixtydays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each day button sets the range to end today and start N days earlier, then opens
                // the results at once without waiting for Submit.
                autodateselectfrom_Days(-60);
                load_fragment();
            }
        });
        btn_thirtydays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autodateselectfrom_Days(-30);
                load_fragment();
            }
        });

        btn_View_Records_nintydays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autodateselectfrom_Days(-90);
                load_fragment();
            }
        });


        btn_View_Records_oneeightydays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autodateselectfrom_Days(-180);
                load_fragment();
            }
        });
    }


    /**
     * to is always today, and from is today shifted by no_of_ days. A value of -30 starts the
     * range 30 days back, and Calendar.add handles month and year rollover, so the start can land
     * in an earlier month or year.
     */
    public void autodateselectfrom_Days(int no_of_){
        Calendar cal1 = Calendar.getInstance();
        int s=cal1.get(Calendar.DAY_OF_MONTH);
        int ss= cal1.get(Calendar.MONTH);
        currentDateto= cal1.get(Calendar.YEAR)+"-"+(ss+1)+"-"+s ;

        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_MONTH, no_of_);

        int d=cal.get(Calendar.DAY_OF_MONTH);
        int m = cal.get(Calendar.MONTH);
        currentDatefrom= cal.get(Calendar.YEAR)+"-"+(m+1)+"-"+d;
    }


    /**
     * The dates go both to the constructor and into the argument bundle. Transactions_Fragment
     * reads the bundle copies in onCreate, while the ids travel only through its constructor
     * fields and its saved state.
     */
    public void load_fragment(){

        Bundle args = new Bundle();
        args.putString("Datefrom", currentDatefrom);
        args.putString("Dateto", currentDateto);

        Transactions_Fragment fragment = new Transactions_Fragment( currentDatefrom,  currentDateto,  seller_id,  p_id, variant_id,sub_variant_id,  sub_sub_variant_id,  warehouse_id);
        Tools.simpleloadFragment(getActivity(), fragment, args);


    }

    /**
     * Picking a first date updates only from. to keeps its earlier value until a full range is
     * chosen, so a single tap followed by Submit pairs the new start with the previous end.
     */
    public void setdater(){
        dateRangeCalendarView.setCalendarListener(new CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar startDate) {

                int d=startDate.get(Calendar.DAY_OF_MONTH);
                int m = startDate.get(Calendar.MONTH);
                int y = startDate.get(Calendar.YEAR);
                currentDatefrom= y+"-"+(m+1)+"-"+d ;
            }

            @Override
            public void onDateRangeSelected(Calendar startDate, Calendar endDate) {

                int d=startDate.get(Calendar.DAY_OF_MONTH);
                int m = startDate.get(Calendar.MONTH);
                int y = startDate.get(Calendar.YEAR);
                currentDatefrom= y+"-"+(m+1)+"-"+d ;

                int d2=endDate.get(Calendar.DAY_OF_MONTH);
                int m2 = endDate.get(Calendar.MONTH);
                int y2 = endDate.get(Calendar.YEAR);
                currentDateto= y2+"-"+(m2+1)+"-"+d2 ;

            }
        });
    }

}
