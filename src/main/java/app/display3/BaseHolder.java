/*
 * Abstract base that only holds state: a transient instant, a volatile lookup error and two static
 * fields shared by every subclass. Each of its three methods returns null whatever it is given.
 */
package app.display3;

import app.calc.dialog.ParseContext;

abstract class BaseHolder {
    transient java.time.Instant updatedAt;

    volatile NoSuchMethodException lookupError;

    protected app.core.plot.DisplayTime createTask(
            Runnable runnable,
            java.util.HashMap map) {
        return null;
    }

    static ParseContext sharedState;

    private java.security.UnrecoverableKeyException createMonthError(
            java.time.YearMonth month) {
        return null;
    }

    static java.security.InvalidAlgorithmParameterException paramError;

    static SecurityException fromHandle(app.calc.dialog.Handle handle) {
        return null;
    }
}
