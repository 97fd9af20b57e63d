package com.alledex.ejmproject.utils;

import android.content.res.Resources;

/**
 * 尺寸工具。Uses the system display metrics, so it needs no Context and works in static
 * initialisers.
 */
public class SizeUtil {

    public static int dip2px(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
