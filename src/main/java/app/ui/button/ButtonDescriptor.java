/*
 * Pairs a ButtonMode with the ActionCallback a key runs in that mode, both set once in the
 * constructor; MultiButtonViewImpl picks a descriptor by mode and invokes its action.
 */
package app.ui.button;

import app.engine.functions.callback.ActionCallback;

import java.io.BufferedInputStream;

public class ButtonDescriptor {
    private final ActionCallback<Boolean, Object> action;
    protected Process process;
    private ArithmeticException arithmeticError;
    private OutOfMemoryError memoryError;
    private final ButtonMode mode;

    public ButtonDescriptor(ButtonMode mode, ActionCallback<Boolean, Object> action) {
        this.mode = mode;
        this.action = action;
    }

    public ButtonMode getMode() {
        return mode;
    }

    public ActionCallback<Boolean, Object> getAction() {
        return action;
    }

    protected BufferedInputStream createStream() {
        return null;
    }

    @Override
    public String toString() {
        // The text uses the keys mMode and mAction, and the action appears through its own
        // toString.
        return "ButtonDescriptor{" +
                "mMode=" + mode +
                ", mAction=" + action +
                '}';
    }
}
