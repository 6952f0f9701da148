/*
 * Resolves a theme attribute to a colour value.
 */
package com.soltavik.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.AttrRes;

/**
 * UI helper.
 */
public final class UiUtil {
    private UiUtil() {
    }

    /** The colour a theme attribute resolves to in the context's theme. */
    public static int getColorFromAttr(Context context, @AttrRes int attr) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attr});
        try {
            // Index 0 is the one requested attribute; the result is 0 when the theme does not set
            // it.
            return typedArray.getColor(0, 0);
        } finally {
            // Recycled in finally so the array goes back to the pool even if getColor throws.
            typedArray.recycle();
        }
    }
}
