package com.pridarix.client.photo;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts down on a "send the code" text: while it runs the view is disabled and shows the seconds
 * left; at the end its own text and the click come back.
 */
public class CountDownButton extends CountDownTimer {

    /**
     * The texts while counting, by style: 0 for a resend link, 1 for a short seconds label.
     */
    private static final String[] STYLES = {"%d秒后可重新发送", "%ds"};

    private final TextView view;
    private final String format;
    private CharSequence text;

    public CountDownButton(long millisInFuture, long countDownInterval, TextView view) {
        this(millisInFuture, countDownInterval, view, 0);
    }

    public CountDownButton(long millisInFuture, long countDownInterval, TextView view, int style) {
        super(millisInFuture, countDownInterval);
        this.view = view;
        this.format = STYLES[style];
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (text == null) {
            text = view.getText();
        }
        view.setEnabled(false);
        view.setText(String.format(format, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        if (text != null) {
            view.setText(text);
            text = null;
        }
        view.setEnabled(true);
    }
}
