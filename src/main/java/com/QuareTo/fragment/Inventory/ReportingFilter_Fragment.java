/*
 * Collects a date range and, for one marker value, a warehouse, then opens
 * InvListReportview_Fragment with those choices and the product and variant ids the fragment was
 * built with. currentDatefrom and currentDateto are shared by every path that sets dates.
 * autodateselectfrom fills a default of today to tomorrow when the view is built, the calendar
 * listener from setdater overwrites them as the user taps, and each preset button rewrites both
 * before calling load_fragment. Submit sends whatever values were written last. The ids come in
 * through the constructor and are kept across recreation through the saved instance state.
 */
package com.QuareTo.fragment.Inventory;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;

import com.QuareTo.R;
import com.QuareTo.activity.Home.HomeActivity;
import com.QuareTo.activity.MenuDrawerAdmin;
import com.QuareTo.model.Setting.Warehouses_Model;
import com.QuareTo.utils.Tools;
import com.archit.calendardaterangepicker.customviews.CalendarListener;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;

public class ReportingFilter_Fragment extends Fragment {
    View view;
    /**
     * Ids received from the caller and forwarded unchanged to the report, except warehouse_id,
     * which make_warehouse replaces with the picked warehouse's id.
     */
    String seller_id, p_id, variant_id, sub_variant_id, sub_sub_variant_id, warehouse_id;
    AppCompatButton btn_Submit, btn_thirtydays, btn_View_Records_sixtydays, btn_View_Records_nintydays, btn_View_Records_oneeightydays;
    /**
     * Range bounds as year-month-day text with no zero padding: a Calendar MONTH of 0 and a day of
     * 5 end in "-1-5". The month is shifted by one because Calendar months count from zero.
     */
    String currentDatefrom, currentDateto;
    DateRangeCalendarView dateRangeCalendarView;
    /**
     * The warehouse argument is also copied into warehouse_arg, so the incoming value is still
     * there after warehouse_id is overwritten with a picked id.
     */
    public ReportingFilter_Fragment(String seller_id, String p_id, String variants_id, String childVariants_id,
                                    String subChildVariants_id, String warehouse_id) {
        super();
        this.seller_id = seller_id;
        this.p_id = p_id;
        this.variant_id = variants_id;
        this.sub_variant_id = childVariants_id;
        this.sub_sub_variant_id = subChildVariants_id;
        this.warehouse_id = warehouse_id;
        this.warehouse_arg = warehouse_id;
    }

    /**
     * The framework recreates fragments through this no-argument constructor, and onCreate then
     * fills the fields back from the saved state.
     */
    public ReportingFilter_Fragment() {
        super();
    }

    /**
     * Holds the warehouse argument as received. onSaveInstanceState stores this value, so a
     * recreated fragment runs the same marker check in onCreateView instead of testing a picked
     * id.
     */
    String warehouse_arg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both warehouse fields are restored from the one saved value, which puts the fragment
        // back in its state before any warehouse was picked.
        if (savedInstanceState != null) {
            seller_id = savedInstanceState.getString("seller_id");
            p_id = savedInstanceState.getString("p_id");
            variant_id = savedInstanceState.getString("variant_id");
            sub_variant_id = savedInstanceState.getString("sub_variant_id");
            sub_sub_variant_id = savedInstanceState.getString("sub_sub_variant_id");
            warehouse_arg = savedInstanceState.getString("warehouse_id");
            warehouse_id = warehouse_arg;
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
        // Saves warehouse_arg, not warehouse_id, so a warehouse picked in the dropdown is not
        // kept. After recreation, make_warehouse selects the first one again.
        outState.putString("warehouse_id", warehouse_arg);
    }
    /**
     * Dropdown text view that make_warehouse fills. The local named warehouse in onCreateView is
     * its surrounding layout, which is a different view.
     */
    MaterialAutoCompleteTextView warehouse;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HomeActivity.bottomNavigationView.setVisibility(View.VISIBLE);
        view = inflater.inflate(R.layout.inventory_trasaction_filter_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        // The warehouse picker is shown and filled only when warehouse_id equals the exact string
        // "warehosue". Otherwise warehouse_id is passed to the report as given.
        if (warehouse_id.contentEquals("warehosue")){
            TextInputLayout warehouse = (TextInputLayout) view.findViewById(R.id.warehouselayout);
            warehouse.setVisibility(View.VISIBLE);
            make_warehouse();
        }
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        btn_Submit = (AppCompatButton) view.findViewById(R.id.btn_Submit);
        // Runs before the calendar is set up, so the default range from autodateselectfrom is in
        // place before any tap or button press.
        days_limits_number(view);
        dateRangeCalendarView = (DateRangeCalendarView) view.findViewById(R.id.calendar);
        Tools.DateRangeCalendarView_setter(dateRangeCalendarView);
        setdater();
        // This listener replaces the one that days_limits_number set on the same button. Both only
        // call load_fragment.
        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load_fragment();
            }
        });
        return view;
    }

    public void make_warehouse() {
        // Names are added in the same order as the models, so a dropdown position indexes
        // Setting_Warehouses directly.
        final ArrayList<Warehouses_Model> Setting_Warehouses = Tools.Setting_Warehouses(getContext());
        ArrayList<String> sellertype = new ArrayList<>();
        warehouse = (MaterialAutoCompleteTextView) view.findViewById(R.id.warehouse);
        for (int i = 0; i < Setting_Warehouses.size(); i++) {
            sellertype.add("" + Setting_Warehouses.get(i).getName());
        }
        ArrayAdapter<String> catejoining = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, sellertype);
        warehouse.setAdapter(catejoining);
        warehouse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking position 2 reads Setting_Warehouses.get(2), and that warehouse's id
                // becomes warehouse_id as text.
                warehouse_id = String.valueOf(Setting_Warehouses.get(position).getId());
            }
        });
        // The first warehouse is preselected and shown until another is picked. With none,
        // warehouse_id keeps its incoming value.
        if (Setting_Warehouses.size() > 0){
            warehouse_id = String.valueOf(Setting_Warehouses.get(0).getId());
            warehouse.setText(Setting_Warehouses.get(0).getName(), false);
        }
    }

    @Override
    public void onResume() {
        Log.e("DEBUG", "onResume of HomeFragment");
        super.onResume();
    }

    /**
     * Sets the default range from today to tomorrow. Adding one day through Calendar rolls over
     * month and year ends, so the last day of a month is followed by day 1 of the next.
     */
    public void autodateselectfrom() {
        Calendar c = Calendar.getInstance();
        int date = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        currentDatefrom = year + "-" + (month + 1) + "-" + date;
        Calendar calender = Calendar.getInstance();
        calender.add(Calendar.DAY_OF_MONTH, 1);
        int date_to = calender.get(Calendar.DAY_OF_MONTH);
        int month_to = calender.get(Calendar.MONTH);
        int year_to = calender.get(Calendar.YEAR);
        currentDateto = year_to + "-" + (month_to + 1) + "-" + date_to;
    }

    /**
     * Looks up the buttons in the given view and sets the default range. It then wires each preset
     * button to set its range and open the report at once.
     */
    public void days_limits_number(View view) {
        btn_Submit = (AppCompatButton) view.findViewById(R.id.btn_Submit);
        btn_thirtydays = (AppCompatButton) view.findViewById(R.id.btn_thirtydays);
        btn_View_Records_sixtydays = (AppCompatButton) view.findViewById(R.id.btn_View_Records_sixtydays);
        btn_View_Records_nintydays = (AppCompatButton) view.findViewById(R.id.btn_View_Records_nintydays);
        btn_View_Records_oneeightydays = (AppCompatButton) view.findViewById(R.id.btn_View_Records_oneeightydays);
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
                // Each preset ends today and starts the given number of days earlier, overwriting
                // any range picked on the calendar.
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
     * Writes today into currentDateto, then moves the same Calendar by noofdays to get
     * currentDatefrom. A negative count goes back: -30 from day 10 of a month whose previous month
     * has 31 days lands on day 11 of that previous month.
     */
    public void autodateselectfrom_Days(int noofdays) {
        Calendar c = Calendar.getInstance();
        int date = c.get(Calendar.DAY_OF_MONTH);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        currentDateto = year + "-" + (month + 1) + "-" + date;
        // Both bounds use the one Calendar, so currentDateto must be read before add changes c.
        c.add(Calendar.DAY_OF_MONTH, noofdays);
        int date_to = c.get(Calendar.DAY_OF_MONTH);
        int month_to = c.get(Calendar.MONTH);
        int year_to = c.get(Calendar.YEAR);
        currentDatefrom = year_to + "-" + (month_to + 1) + "-" + date_to;
    }

    /**
     * Sends the dates twice, in the Bundle and in the constructor, along with every id.
     * warehouse_id is whatever was last picked or received.
     */
    public void load_fragment() {
        Bundle bundle = new Bundle();
        bundle.putString("Datefrom", currentDatefrom);
        bundle.putString("Dateto", currentDateto);
        InvListReportview_Fragment invListtihtest_Fragment = new InvListReportview_Fragment(currentDatefrom, currentDateto,
                seller_id, p_id, variant_id, sub_variant_id,sub_sub_variant_id, warehouse_id);
        Tools.simpleloadFragment(getActivity(), invListtihtest_Fragment, bundle);
    }

    public void setdater() {
        // onFirstDateSelected changes only the start. After a single tap the end keeps its earlier
        // value, which is either the default of tomorrow or the end of a preset.
        dateRangeCalendarView.setCalendarListener(new CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar startDate) {
                int date = startDate.get(Calendar.DAY_OF_MONTH);
                int month = startDate.get(Calendar.MONTH);
                int year = startDate.get(Calendar.YEAR);
                currentDatefrom = year + "-" + (month + 1) + "-" + date;
            }

            @Override
            public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
                int date = startDate.get(Calendar.DAY_OF_MONTH);
                int month = startDate.get(Calendar.MONTH);
                int year = startDate.get(Calendar.YEAR);
                currentDatefrom = year + "-" + (month + 1) + "-" + date;
                date = endDate.get(Calendar.DAY_OF_MONTH);
                month = endDate.get(Calendar.MONTH);
                year = endDate.get(Calendar.YEAR);
                currentDateto = year + "-" + (month + 1) + "-" + date;
            }
        });
    }

}
