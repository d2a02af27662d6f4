// Stand-in for com.beloo.widget.chipslayoutmanager.util.log.Log (ChipsLayoutManager is not served
// here): the debug log call the app makes, forwarded to android.util.Log.
package com.beloo.widget.chipslayoutmanager.util.log;

public final class Log {

    private Log() {
    }

    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
