/*
 * Lists the four modes a key can be switched between.
 */
package app.ui.button;

/**
 * The mode a key is in: its plain action, the action after SHIFT or ALPHA, or its complex-mode
 * action.
 */
public enum ButtonMode {
    NORMAL, SHIFT, ALPHA, COMPLEX
}
