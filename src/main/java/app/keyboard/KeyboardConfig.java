/*
 * Holds a static debug switch that is on by default, plus a few instance fields.
 */
package app.keyboard;

import java.nio.ReadOnlyBufferException;

public class KeyboardConfig {
    public static boolean debug = true;
    protected NumberFormatException numberError;
    protected ReadOnlyBufferException bufferError;
    public StringBuilder builder;
    private IncompatibleClassChangeError changeError;
}
