/*
 * Lets the user choose a date range for vouchers and opens VouchersMain_Fragment with it, passed
 * as the strings "Datefrom" and "Dateto". The range can come from the range calendar or from one
 * of the 30, 60, 90 or 180 day preset buttons. The two date fields are shared state.
 * autodateselectfrom seeds them with today and tomorrow, the calendar listener overwrites them as
 * the user taps, and each preset button overwrites them just before it navigates. Dates are built
 * as year-month-day with no zero padding, so a single-digit month or day prints as one digit.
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

public class Vouchers_fragment extends Fragment {
    View view;
    DateRangeCalendarView dateRangeCalendarView;
    AppCompatButton btn_Submit;
    AppCompatButton btn_thirtydays;
    AppCompatButton btn_View_Records_sixtydays;
    AppCompatButton btn_View_Records_nintydays;
    AppCompatButton btn_View_Records_oneeightydays;
    /**
     * Start of the range, read by every click handler. It is written by autodateselectfrom,
     * autodateselectfrom_Days and both calendar callbacks, so its value is whatever the last of
     * these wrote.
     */
    String currentDatefrom;
    /**
     * End of the range. A first-date tap on the calendar does not change it, so it can keep an
     * older value while the start moves.
     */
    String currentDateto;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.select_date_payable_khata_fragment, container, false);
        // Hides the search view that MenuDrawerAdmin holds in a static field while this screen is
        // shown.
        MenuDrawerAdmin.searcher.setVisibility(View.GONE);
        dateRangeCalendarView = (DateRangeCalendarView) view.findViewById(R.id.calendar);
        Tools.DateRangeCalendarView_setter(dateRangeCalendarView);
        // Button wiring must run before any tap, because it calls autodateselectfrom and so gives
        // both date fields a value even if the user submits without touching the calendar.
        days_limits_number(view);
        // Installed after the defaults are set, so a calendar selection overwrites them rather
        // than the other way round.
        setdater();
        return view;
    }

    /**
     * Default range of today through tomorrow. Calendar.MONTH is zero-based, hence the +1. add()
     * rolls over month and year ends, so on the last day of a year the end becomes the first day
     * of the next year.
     */
    public void autodateselectfrom() {
        Calendar calender = Calendar.getInstance();
        int currentDay = calender.get(Calendar.DAY_OF_MONTH);
        int month = calender.get(Calendar.MONTH);
        int year = calender.get(Calendar.YEAR);
        currentDatefrom = year + "-" + (month + 1) + "-" + currentDay;
        calender.add(Calendar.DAY_OF_MONTH, 1);
        currentDay = calender.get(Calendar.DAY_OF_MONTH);
        month = calender.get(Calendar.MONTH);
        year = calender.get(Calendar.YEAR);
        currentDateto = year + "-" + (month + 1) + "-" + currentDay;
    }

    /**
     * Sets the end to today and the start to today plus days, so callers pass negative counts.
     * With -30 the start lands thirty days before today. The field roles are the reverse of
     * autodateselectfrom, where today is the start.
     */
    public void autodateselectfrom_Days(int days) {
        Calendar calender = Calendar.getInstance();
        int currentDay = calender.get(Calendar.DAY_OF_MONTH);
        int month = calender.get(Calendar.MONTH);
        int year = calender.get(Calendar.YEAR);
        currentDateto = year + "-" + (month + 1) + "-" + currentDay;
        calender.add(Calendar.DAY_OF_MONTH, days);
        currentDay = calender.get(Calendar.DAY_OF_MONTH);
        month = calender.get(Calendar.MONTH);
        year = calender.get(Calendar.YEAR);
        currentDatefrom = year + "-" + (month + 1) + "-" + currentDay;
    }

    /**
     * Binds the five buttons and installs their click handlers. Each handler builds a new Bundle
     * and a fresh VouchersMain_Fragment and loads it through Tools.simpleloadFragment with this
     * fragment's context.
     */
    public void days_limits_number(View view) {
        btn_Submit = (AppCompatButton) view.findViewById(R.id.btn_Submit);
        btn_thirtydays = (AppCompatButton) view.findViewById(R.id.btn_thirtydays);
        btn_View_Records_sixtydays = (AppCompatButton) view.findViewById(R.id.btn_View_Records_sixtydays);
        btn_View_Records_nintydays = (AppCompatButton) view.findViewById(R.id.btn_View_Records_nintydays);
        btn_View_Records_oneeightydays = (AppCompatButton) view.findViewById(R.id.btn_View_Records_oneeightydays);
        // Seeds the defaults here, once per view creation, not on each click.
        autodateselectfrom();
        btn_Submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("Datefrom", currentDatefrom);
                bundle.putString("Dateto", currentDateto);
                VouchersMain_Fragment fragment = new VouchersMain_Fragment();
                Tools.simpleloadFragment(getContext(), fragment, bundle);
            }
        });
        btn_View_Records_sixtydays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recomputing here discards any calendar selection, so a preset always sends
                // exactly today minus 60 days through today.
                autodateselectfrom_Days(-60);
                Bundle bundle = new Bundle();
                bundle.putString("Datefrom", currentDatefrom);
                bundle.putString("Dateto", currentDateto);
                VouchersMain_Fragment fragment = new VouchersMain_Fragment();
                Tools.simpleloadFragment(getContext(), fragment, bundle);
            }
        });
        btn_thirtydays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the other presets, with a 30-day span.
                autodateselectfrom_Days(-30);
                Bundle bundle = new Bundle();
                bundle.putString("Datefrom", currentDatefrom);
                bundle.putString("Dateto", currentDateto);
                VouchersMain_Fragment fragment = new VouchersMain_Fragment();
                Tools.simpleloadFragment(getContext(), fragment, bundle);
            }
        });
        btn_View_Records_nintydays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 90-day span. Like every preset, the start can cross into an earlier year through
                // Calendar's rollover.
                autodateselectfrom_Days(-90);
                Bundle bundle = new Bundle();
                bundle.putString("Datefrom", currentDatefrom);
                bundle.putString("Dateto", currentDateto);
                VouchersMain_Fragment fragment = new VouchersMain_Fragment();
                Tools.simpleloadFragment(getContext(), fragment, bundle);
            }
        });
        btn_View_Records_oneeightydays.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 180-day span, the widest preset.
                autodateselectfrom_Days(-180);
                Bundle bundle = new Bundle();
                bundle.putString("Datefrom", currentDatefrom);
                bundle.putString("Dateto", currentDateto);
                VouchersMain_Fragment fragment = new VouchersMain_Fragment();
                Tools.simpleloadFragment(getContext(), fragment, bundle);
            }
        });
    }

    public void setdater() {

        // Replaces any earlier listener on the calendar view, so these callbacks are the only
        // writers from calendar taps.
        dateRangeCalendarView.setCalendarListener(new CalendarListener() {
            @Override
            public void onFirstDateSelected(Calendar startDate) {
                // A first tap moves only the start. If the user submits now, that start is paired
                // with the previous end, which is tomorrow by default or the end from a preset or
                // earlier range.
                int date = startDate.get(Calendar.DAY_OF_MONTH);
                int month = startDate.get(Calendar.MONTH);
                int year = startDate.get(Calendar.YEAR);
                currentDatefrom = year + "-" + (month + 1) + "-" + date;
            }

            @Override
            public void onDateRangeSelected(Calendar startDate, Calendar endDate) {
                // A completed range overwrites both fields, with the same unpadded format as the
                // defaults.
                int date = startDate.get(Calendar.DAY_OF_MONTH);
                int month = startDate.get(Calendar.MONTH);
                int year = startDate.get(Calendar.YEAR);
                currentDatefrom = year + "-" + (month + 1) + "-" + date;

                int dates = endDate.get(Calendar.DAY_OF_MONTH);
                int months = endDate.get(Calendar.MONTH);
                int years = endDate.get(Calendar.YEAR);
                currentDateto = years + "-" + (months + 1) + "-" + dates;
            }
        });
    }

}
