/*
 * Shows dialogs only while the activity is alive: both methods do nothing for a null or finishing
 * activity. showPopup adds the dialog fragment and, given an anchor, moves its window to just
 * below that view.
 */
package com.soltavik.common.utils;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Shows dialogs for an activity.
 */
public final class DialogUtils {
    private DialogUtils() {
    }

    public static void showDialog(FragmentActivity activity, AlertDialog dialog) {
        if (activity == null || activity.isFinishing()) return;
        dialog.show();
    }

    /**
     * Shows the dialog fragment; with an anchor, its window opens just below the anchor view.
     */
    public static void showPopup(FragmentActivity activity, DialogFragment dialog, View anchor) {
        if (activity == null || activity.isFinishing()) return;
        // The fragment tag is the dialog's simple class name.
        dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getSimpleName());
        if (anchor == null) return;
        // Runs the show transaction now so that the fragment's dialog and window exist; without
        // it, getDialog would still be null at this point.
        activity.getSupportFragmentManager().executePendingTransactions();
        Dialog shown = dialog.getDialog();
        Window window = shown == null ? null : shown.getWindow();
        if (window == null) return;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        WindowManager.LayoutParams params = window.getAttributes();
        // Top-start gravity makes x and y offsets from the top-left corner: an anchor at screen
        // (40, 300) that is 48 px tall puts the window at x 40, y 348.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = location[0];
        params.y = location[1] + anchor.getHeight();
        window.setAttributes(params);
    }
}
