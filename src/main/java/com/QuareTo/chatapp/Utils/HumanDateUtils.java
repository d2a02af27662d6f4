/*
 * Formats the time elapsed since a date as readable text.
 */
package com.QuareTo.chatapp.Utils;

import java.util.Date;

public class HumanDateUtils {
    /**
     * Example: 90,061,000 ms ago splits into 1 day, 1 hour, 1 minute and 1 second, giving "1 days
     * 1 hours 1 minutes 1 seconds". A unit is shown when it or the next larger unit is non-zero.
     * Less than one second, or a future date (a negative difference), returns an empty string.
     */
    public static String durationFromNow(Date date) {
        long millisecond = System.currentTimeMillis() - date.getTime();

        long days = millisecond / (1000 * 60 * 60 * 24);
        long daysms = millisecond % (1000 * 60 * 60 * 24);
        long hours = daysms / (1000 * 60 * 60);
        long hoursms = daysms % (1000 * 60 * 60);
        long minutes = hoursms / (1000 * 60);
        long minutesms = hoursms % (1000 * 60);
        long seconds = minutesms / (1000);

        String output = "";
        if (days > 0)
            output += days + " days ";
        if (days > 0 || hours > 0)
            output += hours + " hours ";
        if (hours > 0 || minutes > 0)
            output += minutes + " minutes ";
        if (minutes > 0 || seconds > 0)
            output += seconds + " seconds";
        return output;
    }
}
