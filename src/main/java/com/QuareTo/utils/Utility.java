package com.QuareTo.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen measurements for sizing grids.
 */
public class Utility {

    /**
     * How many columns of columnWidthDp fit across the screen, at least 1. For example, a 360 dp
     * wide screen holds 2 columns of 180 dp and 3 of 120 dp.
     */
    public static int calculateNoOfColumns(Context context, float columnWidthDp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float screenWidthDp = displayMetrics.widthPixels / displayMetrics.density;
        int columns = (int) (screenWidthDp / columnWidthDp);
        return Math.max(1, columns);
    }
}
