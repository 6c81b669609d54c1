// Stand-in for AutoLayout's AutoUtils (library not served): sizes are given in dp, so there is nothing to scale.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void autoSize(View view) {
    }
}
