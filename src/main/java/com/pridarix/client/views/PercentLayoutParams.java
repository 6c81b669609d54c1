/*
 * LinearLayout params that also carry percentage sizing data for PercentLayoutHelper. The XML
 * constructor reads the percent attributes, while the size constructor leaves them null.
 * getPercentLayoutInfo then creates an empty info object on first use, so it never returns null.
 */
package com.pridarix.client.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.percent.PercentLayoutHelper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PercentLayoutParams extends LinearLayout.LayoutParams
        implements PercentLayoutHelper.PercentLayoutParams {

    private PercentLayoutHelper.PercentLayoutInfo percentInfo;

    public PercentLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
        percentInfo = PercentLayoutHelper.getPercentLayoutInfo(c, attrs);
    }

    public PercentLayoutParams(int width, int height) {
        super(width, height);
    }

    @Override
    public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {

        if (percentInfo == null) {
            percentInfo = new PercentLayoutHelper.PercentLayoutInfo();
        }

        return percentInfo;
    }

    /**
     * Reading width and height is handed to PercentLayoutHelper instead of the platform default.
     */
    @Override
    protected void setBaseAttributes(TypedArray typedArray,
                                     int widthAttr, int heightAttr) {
        PercentLayoutHelper
                .fetchWidthAndHeight(this, typedArray, widthAttr, heightAttr);
    }

}
