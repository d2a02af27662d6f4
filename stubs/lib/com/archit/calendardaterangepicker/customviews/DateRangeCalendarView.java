// Stand-in for com.archit.calendardaterangepicker.customviews.DateRangeCalendarView (the
// calendardaterangepicker library is not served here): an empty LinearLayout that keeps the
// visible month range, the current month and the selected start and end dates. It draws no
// calendar; setSelectedDateRange reports the new range to the listener.
package com.archit.calendardaterangepicker.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Calendar;

public class DateRangeCalendarView extends LinearLayout {

    private CalendarListener listener;
    private Calendar visibleStart;
    private Calendar visibleEnd;
    private Calendar currentMonth;
    private Calendar startDate;
    private Calendar endDate;

    public DateRangeCalendarView(Context context) {
        super(context);
    }

    public DateRangeCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCalendarListener(CalendarListener listener) {
        this.listener = listener;
    }

    public void setVisibleMonthRange(Calendar startMonth, Calendar endMonth) {
        visibleStart = copy(startMonth);
        visibleEnd = copy(endMonth);
    }

    public void setCurrentMonth(Calendar month) {
        currentMonth = copy(month);
    }

    /** Stores copies of both dates and calls onDateRangeSelected if a listener is set. */
    public void setSelectedDateRange(Calendar start, Calendar end) {
        startDate = copy(start);
        endDate = copy(end);
        if (listener != null && startDate != null && endDate != null) {
            listener.onDateRangeSelected(copy(startDate), copy(endDate));
        }
    }

    private static Calendar copy(Calendar c) {
        return c == null ? null : (Calendar) c.clone();
    }
}
