/*
 * Callbacks of a keyboard layer: it is told when it shows or hides, and it saves its state to
 * shared preferences and restores it from them.
 */
package app.keyboard;

import android.content.SharedPreferences;

/**
 * One keyboard layer on the keyboard's stack.
 */
public interface KeyboardListener {
    void onShow();

    void onHide();

    void saveState(SharedPreferences.Editor editor);

    void restoreState(SharedPreferences preferences);
}
