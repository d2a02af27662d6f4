/*
 * Lets the user choose a date range and then opens LedgerCustomerStatement_Fragment with that
 * range. The range comes from the calendar widget or from one of four preset buttons. The two
 * string fields currentDatefrom and currentDateto are shared by every path. autodateselectfrom
 * seeds them with today and tomorrow when the view is built. Calendar callbacks and preset buttons
 * overwrite them, and load_fragment copies whatever they hold at that moment into the arguments of
 * the next screen.
 */
package com.QuareTo.fragment.Khata;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public class Ledger_fragment extends Fragment {
    /**
     * Each preset button rewrites the range and navigates in one tap, while Submit sends whatever
     * range is current.
     */
    AppCompatButton btn_Submit, btn_View_Records_sixtydays, btn_View_Records_nintydays, btn_View_Records_oneeightydays, btn_thirtydays;

    DateRangeCalendarView dateRangeCalendarView;
    /**
     * Range ends as unpadded "year-month-day" strings with the month counted from 1. They stay
     * null until days_limits_number calls autodateselectfrom during onCreateView.
     */
    String currentDatefrom, currentDateto;

    View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.select_date_payable_khata_fragment, container, false);
        // Hides the host activity's search view, reached through a static field, so that field has
        // to be set before this view is built.
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);


        btn_Submit = view.findViewById(R.id.btn_Submit);
        // Binds the buttons and seeds the default range. It never touches dateRangeCalendarView,
        // so running it before the calendar lookup below is fine.
        days_limits_number(view);



        dateRangeCalendarView = view.findViewById(R.id.calendar);
        Tools.DateRangeCalendarView_setter(dateRangeCalendarView);

        // Must follow the lookup above, because setdater dereferences dateRangeCalendarView to
        // attach its listener.
        setdater();

        // Replaces the Submit listener already set inside days_limits_number. Both call
        // load_fragment, so the behaviour is unchanged.
        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // go to next screen
                load_fragment();
            }
        });


        return view;
    }

    /**
     * Default range of today to tomorrow. Calendar.MONTH is zero-based, hence the +1: month index
     * 2 and day 5 give "Y-3-5", with no zero padding.
     */
    public void autodateselectfrom() {
        Calendar calendar = Calendar.getInstance();

        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currantlessMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        currentDatefrom = currentYear + "-" + (currantlessMonth + 1) + "-" + currentDay;


        // A second Calendar keeps today's fields intact. add rolls over months and years, so the
        // last day of December plus one yields "Y+1-1-1".
        Calendar calendardays = Calendar.getInstance();

        calendardays.add(Calendar.DATE, 1);
        int currentDaytos = calendardays.get(Calendar.DAY_OF_MONTH);
        int currantlessMonthnto = calendardays.get(Calendar.MONTH);
        int currantYears = calendardays.get(Calendar.YEAR);
        currentDateto = currantYears + "-" + (currantlessMonthnto + 1) + "-" + currentDaytos;

    }

    public void days_limits_number(View view) {
        btn_Submit = view.findViewById(R.id.btn_Submit);
        btn_thirtydays = view.findViewById(R.id.btn_thirtydays);
        btn_View_Records_sixtydays = view.findViewById(R.id.btn_View_Records_sixtydays);
        btn_View_Records_nintydays = view.findViewById(R.id.btn_View_Records_nintydays);
        btn_View_Records_oneeightydays = view.findViewById(R.id.btn_View_Records_oneeightydays);

        // Seeds the range so that Submit still sends dates if the user never touches the calendar.
        autodateselectfrom();

        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // go to next screen
                load_fragment();
            }
        });

        btn_View_Records_sixtydays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The range ends today and starts 60 days earlier, and the screen opens at once.
                // The other presets differ only in the day count.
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
     * Sets currentDateto to today and currentDatefrom to today plus Days, so a negative Days gives
     * a past start. For example, -30 on day 10 of month index 4 gives "Y-5-10" as the end and
     * "Y-4-10" as the start.
     */
    public void autodateselectfrom_Days(int Days) {

        Calendar calendar = Calendar.getInstance();
        int currentDaytos = calendar.get(Calendar.DAY_OF_MONTH);
        int currantlessMonthnto = calendar.get(Calendar.MONTH);
        int currantYears = calendar.get(Calendar.YEAR);
        String daytos = currantYears + "-" + (currantlessMonthnto + 1) + "-" + currentDaytos;
        // The end is formatted before add, because add mutates this same Calendar. Done the other
        // way round, both ends would be the start date.
        currentDateto = daytos;

        calendar.add(Calendar.DATE, Days);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currantlessMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        currentDatefrom = currentYear + "-" + (currantlessMonth + 1) + "-" + currentDay;

    }


    /**
     * Puts the current range under "Datefrom" and "Dateto" and swaps in
     * LedgerCustomerStatement_Fragment through Tools. The next screen gets the values as they
     * stand at this call.
     */
    public void load_fragment() {
        Bundle bundle = new Bundle();
        bundle.putString("Datefrom", currentDatefrom);
        bundle.putString("Dateto", currentDateto);

        LedgerCustomerStatement_Fragment mExamQures = new LedgerCustomerStatement_Fragment();
        Tools.simpleloadFragment(getActivity(), mExamQures, bundle);
    }

    public void setdater() {
        // Calendar picks write the same fields that the preset buttons write, so whichever
        // happened last wins when Submit is pressed.
        dateRangeCalendarView.setCalendarListener(new CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar startDate) {
                // The first tap changes only the start. currentDateto keeps its earlier value,
                // tomorrow by default, until the range is completed.
                int currentDay = startDate.get(Calendar.DAY_OF_MONTH);
                int currantlessMonth = startDate.get(Calendar.MONTH);
                int currentYear = startDate.get(Calendar.YEAR);
                currentDatefrom = currentYear + "-" + (currantlessMonth + 1) + "-" + currentDay;
            }

            @Override
            public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
                // A completed range sets both ends in the same unpadded format as the defaults.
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
}
