/*
 * Converts dp and sp to whole pixels with a context's display metrics, and init copies the screen
 * density into Display.density for code that reads that field.
 */
package com.soltavik.common.util;

import android.content.Context;
import android.util.TypedValue;

import com.soltavik.common.utils.Display;

/**
 * dp and sp to pixels.
 */
public final class ResourceUtils {
    private ResourceUtils() {
    }

    /**
     * Must run before Display.density is read; until then that field holds its default of 1.
     */
    public static void init(Context context) {
        Display.density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5, which rounds to 23.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    /**
     * sp also follows the user's font scale, so the result can differ from dpToPx for the same
     * number.
     */
    public static int spToPx(Context context, int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics()));
    }
}
