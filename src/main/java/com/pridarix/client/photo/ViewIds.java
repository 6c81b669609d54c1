package com.pridarix.client.photo;

import android.view.View;

public class ViewIds {

    /**
     * A view id that no other generated id and no resource id uses.
     */
    public static int generateViewId() {
        return View.generateViewId();
    }
}
