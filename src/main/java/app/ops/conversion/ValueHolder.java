/*
 * Abstract package-private class holding public error fields and a transient MonthDay. It has two
 * methods, one final and one strictfp, that return null whatever their arguments. No code here
 * assigns the fields.
 */
package app.ops.conversion;

import java.nio.BufferOverflowException;
import java.nio.InvalidMarkException;
import java.security.PublicKey;
import java.time.MonthDay;

abstract class ValueHolder {
    public InvalidMarkException markError;

    final Package resolvePackage(CharSequence sequence, ArithmeticException error, Integer number, Long value) {
        return null;
    }

    strictfp BufferOverflowException resolveOverflow(Number number, IllegalAccessError error,
                                                     ClassNotFoundException error1, PublicKey key) {
        return null;
    }

    public InstantiationException instantiationError;
    transient MonthDay monthDay;

}
