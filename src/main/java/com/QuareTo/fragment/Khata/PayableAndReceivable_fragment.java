/*
 * Date-range picker for either payable or receivable records, chosen by the "Model" argument read
 * in onCreate. It works like the ledger picker: autodateselectfrom seeds today-to-tomorrow, preset
 * buttons and calendar callbacks overwrite currentDatefrom and currentDateto, and Submit or a
 * preset opens ViewRecord_Payable_fragment. The keys it writes, "Model", "currentDatefrom" and
 * "currentDateto", are the ones that fragment reads back. Model itself is forwarded unchanged, and
 * only the title depends on whether it equals "Receivable".
 */
package com.QuareTo.fragment.Khata;

import android.content.Context;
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
import com.archit.calendardaterangepicker.customviews.CalendarListener;
import com.archit.calendardaterangepicker.customviews.DateRangeCalendarView;

import java.util.Calendar;

public class PayableAndReceivable_fragment extends Fragment {
    AppCompatButton btn_Submit, btn_View_Records_sixtydays, btn_View_Records_nintydays, btn_View_Records_oneeightydays, btn_thirtydays, btn_Utilities;
    DateRangeCalendarView dateRangeCalendarView;
    /**
     * Unpadded "year-month-day" strings with a 1-based month. They are shared by the defaults, the
     * presets and the calendar listener; the last writer wins.
     */
    String currentDatefrom, currentDateto;
    String currentDate = "";
    View view;
    Context context;

    /**
     * True only when the arguments carry Model "Receivable". It decides the title text.
     */
    Boolean Model_fragment_Receivable = false;

    /**
     * Raw mode string, passed on unchanged to the next screen. It stays null when the fragment has
     * no arguments.
     */
    String Model;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // With a default given, getString returns "empty" for an absent key, so contentEquals
            // below always has a string to compare.
            Model = bundle.getString("Model", "empty");
            if (Model.contentEquals("Receivable")) {
                Model_fragment_Receivable = true;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.select_date_payable_khata_fragment, container, false);
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);


        // The title is the only part of this screen that changes with the mode; the buttons and
        // calendar behave the same either way.
        if (Model_fragment_Receivable) {
            ((TextView) view.findViewById(R.id.title)).setText("Receiveable");
        } else {
            ((TextView) view.findViewById(R.id.title)).setText("Payable");
        }

        dateRangeCalendarView = view.findViewById(R.id.calendar);
        Tools.DateRangeCalendarView_setter(dateRangeCalendarView);





        // Seeds the default range before setdater attaches the calendar listener, so later
        // calendar picks override the defaults and not the reverse.
        days_limits_number(view);

        setdater();


        // Looks up Submit again and replaces the listener set in days_limits_number. The inline
        // body builds the same Bundle as openfragment, so either path sends Model and both dates.
        btn_Submit = view.findViewById(R.id.btn_Submit);

        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // go to next screen
                Bundle bundle = new Bundle();
              bundle.putString("Model", Model);

                bundle.putString("currentDatefrom", currentDatefrom);

                bundle.putString("currentDateto", currentDateto);


                ViewRecord_Payable_fragment mExamQures = new ViewRecord_Payable_fragment();
                Tools.simpleloadFragment(getContext(), mExamQures, bundle);
            }
        });


        return view;
    }

    /**
     * Default range of today to tomorrow. Calendar.MONTH is zero-based, hence the +1; month index
     * 11 and day 31 give "Y-12-31".
     */
    public void autodateselectfrom() {
        Calendar calendar = Calendar.getInstance();

        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currantlessMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);
        String todays = currentYear + "-" + (currantlessMonth + 1) + "-" + currentDay;
        currentDatefrom = todays;

        // Reuses the same Calendar after today has been formatted, so add moves it to tomorrow,
        // rolling over month and year ends.
        calendar.add(Calendar.DATE, 1);
        int currentDaytos = calendar.get(Calendar.DAY_OF_MONTH);
        int currantlessMonthnto = calendar.get(Calendar.MONTH);
        int currantYears = calendar.get(Calendar.YEAR);
        String daytos = currantYears + "-" + (currantlessMonthnto + 1) + "-" + currentDaytos;
        currentDateto = daytos;

    }

    public void days_limits_number(View view) {
        btn_Submit = view.findViewById(R.id.btn_Submit);
        btn_thirtydays = view.findViewById(R.id.btn_thirtydays);
        btn_View_Records_sixtydays = view.findViewById(R.id.btn_View_Records_sixtydays);
        btn_View_Records_nintydays = view.findViewById(R.id.btn_View_Records_nintydays);
        btn_View_Records_oneeightydays = view.findViewById(R.id.btn_View_Records_oneeightydays);

        // Seeding here means Submit sends a valid range even if the calendar is never used.
        autodateselectfrom();

        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // go to next screen
                openfragment();
            }
        });

        btn_View_Records_sixtydays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // End today, start 60 days back; the screen opens immediately with that range.
                autodateselectfrom_Days(-60);
                openfragment();
            }
        });

        btn_thirtydays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autodateselectfrom_Days(-30);
                openfragment();
            }
        });
        btn_View_Records_nintydays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autodateselectfrom_Days(-90);
                openfragment();
            }
        });


        btn_View_Records_oneeightydays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autodateselectfrom_Days(-180);
                openfragment();
            }
        });


    }


    /**
     * currentDateto is today and currentDatefrom is today plus Days. For example, -90 on day 1 of
     * month index 3 yields a start 90 days earlier, in the previous calendar year's last quarter
     * if the year had 365 days... only if it crosses, via add's rollover.
     */
    public void autodateselectfrom_Days(int Days) {

        Calendar calendar = Calendar.getInstance();
        int currentDaytos = calendar.get(Calendar.DAY_OF_MONTH);
        int currantlessMonthnto = calendar.get(Calendar.MONTH);
        int currantYears = calendar.get(Calendar.YEAR);
        String daytos = currantYears + "-" + (currantlessMonthnto + 1) + "-" + currentDaytos;
        // The end is captured before add changes this Calendar; swapping the order would make both
        // ends equal.
        currentDateto = daytos;

        calendar.add(Calendar.DATE, Days);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currantlessMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        currentDatefrom = currentYear + "-" + (currantlessMonth + 1) + "-" + currentDay;

    }

    public void setdater() {
        dateRangeCalendarView.setCalendarListener(new CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar startDate) {
                // The first tap sets only the start; the end keeps its previous value until a full
                // range is chosen.
                int currentDay = startDate.get(Calendar.DAY_OF_MONTH);
                int currantlessMonth = startDate.get(Calendar.MONTH);
                int currentYear = startDate.get(Calendar.YEAR);
                currentDatefrom = currentYear + "-" + (currantlessMonth + 1) + "-" + currentDay;
            }

            @Override
            public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
                // A full range sets both ends in the same unpadded format used by the defaults and
                // presets.
                int currentDay = startDate.get(Calendar.DAY_OF_MONTH);
                int currantlessMonth = startDate.get(Calendar.MONTH);
                int currentYear = startDate.get(Calendar.YEAR);
                currentDatefrom = currentYear + "-" + (currantlessMonth + 1) + "-" + currentDay;

                int currentDaytos = endDate.get(Calendar.DAY_OF_MONTH);
                int currantlessMonthnto = endDate.get(Calendar.MONTH);
                int currantYears = endDate.get(Calendar.YEAR);
                String daytos = currantYears + "-" + (currantlessMonthnto + 1) + "-" + currentDaytos;
                currentDateto = daytos;
            }
        });
    }

    /**
     * Packs Model and the current range under the keys ViewRecord_Payable_fragment reads in
     * onCreate, then swaps that fragment in through Tools.
     */
    public void openfragment() {
        Bundle bundle = new Bundle();
 bundle.putString("Model", Model);

        bundle.putString("currentDatefrom", currentDatefrom);

        bundle.putString("currentDateto", currentDateto);


        ViewRecord_Payable_fragment mExamQures = new ViewRecord_Payable_fragment();
        Tools.simpleloadFragment(getContext(), mExamQures, bundle);
    }
}
