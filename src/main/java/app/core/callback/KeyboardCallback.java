/*
 * Keyboard operations used by displays and key handlers. They cover pressing a key by id, reading
 * state, loading expressions, reaching the helper and input handler, registering and styling keys,
 * and setting the text scale. A listener can be pushed, popped or applied directly.
 */
package app.core.callback;

import app.calc.keyboard.InputHandler;
import app.calc.keyboard.KeyboardHelper;
import app.core.keyboard.KeyboardState;
import app.data.model.ExpressionList;
import app.keyboard.KeyboardListener;
import app.calc.keyboard.binding.ViewBinder;
import app.ui.button.ButtonMode;
import app.ui.button.ButtonView;

/**
 * The keyboard, as the display, the key handlers and the keyboard base see it.
 */
public interface KeyboardCallback {
    void clickButton(int id);

    KeyboardState getState();

    void setExpressions(ExpressionList expressions);

    KeyboardHelper getHelper();

    InputHandler getInputHandler();

    void addKey(ButtonView key);

    void applyStyle(ButtonMode mode);

    void setTextSizeScale(float scale);

    void setViewBinder(ViewBinder binder);

    void pushKeyboardListener(KeyboardListener listener);

    KeyboardListener popKeyboardListener();

    void applyKeyboardListener(KeyboardListener listener);
}
