/*
 * Final package-private class holding a private Guard, a static Byte and a volatile LongBuffer.
 * Its four methods, which are protected, synchronized or final, each return null regardless of
 * their parameters. No code here sets any of the fields.
 */
package app.stats;

import app.calc.dialog.DecimalFormatDialog;

import java.nio.LongBuffer;
import java.security.Guard;
import java.security.PKCS12Attribute;
import java.security.Timestamp;
import java.time.ZoneId;
import java.util.regex.Pattern;

final class GuardHolder {
    private Guard guard;

    static Byte byteValue;

    protected DecimalFormatDialog resolvePattern(Pattern pattern, StackOverflowError error, Pattern otherPattern,
                                                 IllegalStateException stateError) {
        return null;
    }

    protected ArrayStoreException resolveArrayError(StringBuilder builder, ArithmeticException error) {
        return null;
    }

    synchronized Exception resolveException() {
        return null;
    }

    final ZoneId resolveZone(PKCS12Attribute attribute, Timestamp timestamp) {
        return null;
    }

    volatile LongBuffer longBuffer;
}
