// Stand-in for com.archit.calendardaterangepicker.customviews.CalendarListener (the
// calendardaterangepicker library is not served here): told about date picks on a
// DateRangeCalendarView.
package com.archit.calendardaterangepicker.customviews;

import java.util.Calendar;

public interface CalendarListener {

    void onFirstDateSelected(Calendar startDate);

    void onDateRangeSelected(Calendar startDate, Calendar endDate);
}
