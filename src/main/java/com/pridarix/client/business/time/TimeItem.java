package com.pridarix.client.business.time;

/**
 * One day of the time picker: its local midnight (millis) and the label on its day button.
 */
public class TimeItem {
    private long time;
    private String title;

    public TimeItem(long time, String title) {
        this.time = time;
        this.title = title;
    }

    public long getTime() {
        return time;
    }

    public CharSequence getTitle() {
        return title;
    }
}
