package com.QuareTo.chatapp.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.WindowManager;

/**
 * Small helpers for the chat and Firebase sign-up screens.
 */
public class Utils {

    /**
     * Shows a spinner dialog that the back key cannot close, and returns it for the caller to
     * dismiss. A context without a window (such as the application context) cannot show it: the
     * dialog is then returned unshown.
     */
    public static ProgressDialog showLoader(Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        try {
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
        return dialog;
    }
}
