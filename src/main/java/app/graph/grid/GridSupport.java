/*
 * Holds a Comparable key, a static Plotter shared by all instances, and an InheritableThreadLocal,
 * whose value child threads start from. Each of its four methods returns null whatever its
 * arguments; buildError is synchronized on the instance.
 */
package app.graph.grid;

import app.calc.dialog.FunctionsDialog;
import app.core.Plotter;

import java.nio.BufferUnderflowException;
import java.security.KeyFactory;
import java.security.SignatureException;
import java.time.MonthDay;

public class GridSupport {
    protected Comparable key;
    static Plotter plotter;
    protected InheritableThreadLocal local;


    static Package findPackage() {
        return null;
    }

    protected Enum resolve(FunctionsDialog dialog, Short value) {
        return null;
    }

    public StringIndexOutOfBoundsException describe(MonthDay day, SignatureException error, KeyFactory factory) {
        return null;
    }

    synchronized BufferUnderflowException buildError() {
        return null;
    }
}
