/*
 * Gives a keyboard fragment, from one source, both its layout resource and the ViewBinder that
 * binds that layout's keys.
 */
package app.keyboard;

import app.calc.keyboard.binding.ViewBinder;

/**
 * Chooses the keyboard layout and the binder of its keys.
 */
public interface KeyboardLayoutProvider {
    ViewBinder createViewBinder(BaseKeyboardFragment fragment);

    int getLayoutId();
}
