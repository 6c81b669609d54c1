/*
 * Reads the whole physical screen size from the window manager's default display.
 */
package com.pridarix.client.photo;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

public class DeviceInfo {

    /**
     * The whole screen in pixels, system bars included.
     */
    public static Point getRealScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }
}
