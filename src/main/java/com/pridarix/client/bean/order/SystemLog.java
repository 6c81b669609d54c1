/*
 * Holds one step of an after-sale history and passes it in parcels. status and message are strings
 * and time is a long, written and read in that order. The class has getters only.
 */
package com.pridarix.client.bean.order;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One step of an after-sale case: its status code (OrderSaledState), the message and when it
 * happened.
 */
public class SystemLog implements Parcelable {
    private String status;
    private String message;
    private long time;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public long getTime() {
        return time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        dest.writeString(this.message);
        dest.writeLong(this.time);
    }

    /**
     * readString gives null where a null was written, so a step without a message keeps a null
     * message; time must be read with readLong to match writeLong.
     */
    protected SystemLog(Parcel in) {
        this.status = in.readString();
        this.message = in.readString();
        this.time = in.readLong();
    }

    public static final Parcelable.Creator<SystemLog> CREATOR = new Parcelable.Creator<SystemLog>() {
        @Override
        public SystemLog createFromParcel(Parcel source) {
            return new SystemLog(source);
        }

        @Override
        public SystemLog[] newArray(int size) {
            return new SystemLog[size];
        }
    };
}
