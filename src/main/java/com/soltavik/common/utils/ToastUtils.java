/*
 * Shows toasts from text or a string resource. showMessage and showText are other names for the
 * two show forms.
 */
package com.soltavik.common.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast helper; duration is a Toast.LENGTH_* value.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, CharSequence text, int duration) {
        // A null context gives no toast and no exception; the same holds for the resource form.
        if (context == null) return;
        Toast.makeText(context, text, duration).show();
    }

    public static void show(Context context, int textRes, int duration) {
        if (context == null) return;
        Toast.makeText(context, textRes, duration).show();
    }

    public static void showMessage(Context context, int textRes, int duration) {
        show(context, textRes, duration);
    }

    public static void showText(Context context, CharSequence text, int duration) {
        show(context, text, duration);
    }
}
