/*
 * Carries three exception and action fields and declares no methods.
 */
package app.ui.button;

import java.security.PrivilegedExceptionAction;

public class ButtonState {
    volatile IllegalArgumentException value;
    transient EnumConstantNotPresentException fallback;
    private PrivilegedExceptionAction action;
}
