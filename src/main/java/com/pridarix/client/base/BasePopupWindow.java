package com.pridarix.client.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.PopupWindow;

/**
 * A popup that takes the focus, so back and a touch outside close it.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow() {
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
