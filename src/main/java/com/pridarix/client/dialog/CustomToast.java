/*
 * Shows short messages through one shared Toast that has a custom, vertically centred TextView.
 * The toast is created lazily on first use and reused afterwards. makeToast and showText only
 * change the text and duration of that shared toast. showText falls back to the application
 * context when nothing exists yet.
 */
package com.pridarix.client.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.pridarix.client.R;
import com.pridarix.client.base.application.EsApplication;

public class CustomToast extends Toast {

    private static TextView messageView;

    private static Toast toast;

    protected CustomToast() {
        super(null);
    }

    public static Toast makeToast(Context context, CharSequence text, int duration) {
        // Both static fields are built together, so the toast always displays the view whose text
        // is set below. Later calls skip this block.
        if (toast == null || messageView == null) {
            synchronized (text) {
                if (toast == null || messageView == null) {
                    toast = new Toast(context);
                    messageView = createMessageView(context);
                    toast.setView(messageView);
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                }
            }
        }
        messageView.setText(text);
        toast.setDuration(duration);
        return toast;
    }

    public static TextView createMessageView(Context context) {
        final TextView result = new TextView(context);
        result.setTextColor(Color.BLACK);
        // Text is 19sp. The padding below is in raw pixels: 20 horizontal and 10 vertical.
        result.setTextSize(TypedValue.COMPLEX_UNIT_SP, 19);
        result.setBackgroundResource(R.drawable.bg_toast);
        result.setGravity(Gravity.CENTER);
        result.setPadding(20, 10, 20, 10);
        return result;
    }

    public static void showText(String text) {
        if (messageView != null && toast != null) {
            messageView.setText(text);
        } else {
            makeToast(EsApplication.getAppContext(), text, Toast.LENGTH_SHORT);
        }
        // After either branch the shared toast exists, so this shows it with the new text.
        toast.show();
    }

    @Override
    public void show() {
        showMessage(null, 1500);
    }

    public void showMessage(CharSequence message, int duration) {
        // A null or empty message leaves the view's current text unchanged before showing.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        super.show();
    }
}
