/*
 * A checked exception that MathWidgetWrapper wraps in a RuntimeException when some reflective
 * widget calls or the availability check fail.
 */
package com.soltavik.math.widget;

public class WidgetException extends Exception {
    public InstantiationError instantiationError;

    protected Appendable getWriter() {
        return null;
    }

    public ExceptionInInitializerError getFailure() {
        return null;
    }
}
