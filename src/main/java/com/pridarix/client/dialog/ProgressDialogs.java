/*
 * Factory for ProgressDialog instances with a message, a style and cancel behaviour. The returned
 * dialog is not shown yet.
 */
package com.pridarix.client.dialog;

import android.app.Activity;
import android.app.ProgressDialog;

public class ProgressDialogs {
    public static ProgressDialog createProgressDialog(Activity activity, String message, boolean notCancelable) {
        return createStyledProgressDialog(activity, message, notCancelable, ProgressDialog.STYLE_SPINNER);
    }

    public static ProgressDialog createStyledProgressDialog(Activity activity, String message, boolean notCancelable, int style) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setProgressStyle(style);
        // notCancelable is inverted here, so true makes the dialog ignore the back key.
        dialog.setCancelable(!notCancelable);
        return dialog;
    }
}
