/*
 * Layout params for AutoLinearLayout children where a width or height missing from XML becomes
 * WRAP_CONTENT instead of being required.
 */
package com.pridarix.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLinearLayout;

public class AutoLayoutParams extends AutoLinearLayout.LayoutParams {
    public AutoLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public AutoLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * getLayoutDimension is reached only after hasValue confirms the attribute exists, so its name
     * argument only labels errors that the guard already prevents.
     */
    @Override
    protected void setBaseAttributes(TypedArray a, int widthAttr, int heightAttr) {
        width = a.hasValue(widthAttr) ? a.getLayoutDimension(widthAttr,
                "layout_width") : ViewGroup.LayoutParams.WRAP_CONTENT;
        height = a.hasValue(heightAttr) ? a.getLayoutDimension(heightAttr,
                "layout_height") : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

}
