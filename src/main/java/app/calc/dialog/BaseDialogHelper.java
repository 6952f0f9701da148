/*
 * Declares a protected key field, which is not assigned here, and two methods that each return
 * null without reading their arguments.
 */
package app.calc.dialog;

import java.nio.MappedByteBuffer;
import java.security.PrivateKey;
import java.time.LocalTime;
import java.util.regex.Matcher;

public class BaseDialogHelper {

    protected PrivateKey key;

    strictfp StrictMath getMath() {
        return null;
    }

    synchronized MappedByteBuffer mapBuffer(final StackTraceElement element, final Matcher matcher, final NoSuchMethodError methodError, final LocalTime time) {
        return null;
    }
}
