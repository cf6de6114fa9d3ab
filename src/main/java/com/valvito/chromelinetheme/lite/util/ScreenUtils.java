/*
 * Maps the device's configuration to the resource bucket names used for screen size and density.
 */
package com.valvito.chromelinetheme.lite.util;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * Screen size and density bucket names.
 */
public final class ScreenUtils {

    public static String getScreenSize(Context context) {
        // The mask keeps only the size bits of screenLayout. NORMAL and an undefined size both
        // fall to "normal".
        switch (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL: return "small";
            case Configuration.SCREENLAYOUT_SIZE_LARGE: return "large";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE: return "xlarge";
            default: return "normal";
        }
    }

    public static String getDensity(Context context) {
        // Each bucket covers dpi up to and including its constant, so an in-between value rounds
        // up. For example, 200 is above DENSITY_MEDIUM (160) and not above DENSITY_HIGH (240),
        // which gives "hdpi".
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) return "ldpi";
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        if (dpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
        return "xxxhdpi";
    }
}
