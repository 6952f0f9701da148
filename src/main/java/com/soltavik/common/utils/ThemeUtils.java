/*
 * Gathers several premium checks under different names. Each one asks PremiumStatus, so all of
 * them change together when the purchase state changes, and isThemeEnabled gives the opposite
 * answer. setStatusBarColor tints the status bar on API 21 and up.
 */
package com.soltavik.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;

import com.soltavik.common.purchase.PremiumStatus;

/**
 * Theme helper and the premium checks of the app; every check reads the one premium state.
 */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static boolean isPremium(Context context) {
        return PremiumStatus.isPremium(context);
    }

    public static boolean isPremiumUser(Context context) {
        return isPremium(context);
    }

    public static boolean isThemed(Context context) {
        return isPremium(context);
    }

    public static boolean hasEditorSupport(Context context) {
        return isPremium(context);
    }

    public static boolean isUnlocked(Context context) {
        return isPremium(context);
    }

    /**
     * True while the free-tier limits are in force, that is when premium is not bought.
     */
    public static boolean isThemeEnabled(Context context) {
        // For a free user this returns true while isPremium returns false.
        return !isPremium(context);
    }

    /**
     * Uses only the default colour of the state list. Before Lollipop the call does nothing,
     * because Window.setStatusBarColor does not exist there.
     */
    public static void setStatusBarColor(Activity activity, ColorStateList color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color.getDefaultColor());
        }
    }
}
