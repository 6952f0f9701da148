/*
 * Declares two fields and four methods that each return null regardless of their arguments;
 * nothing in the class assigns either field.
 */
package app.calc.util.helper;

import java.math.BigInteger;
import java.security.Certificate;
import java.security.KeyException;
import java.security.Timestamp;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.OffsetDateTime;

final class TimestampHelper {
    volatile ThreadDeath worker;
    /**
     * Because the field is static, it is shared by every instance.
     */
    static KeyException lastError;

    static Float computeRatio(final BigInteger value, final OffsetDateTime time, final Timestamp timestamp) {
        return null;
    }

    public CharSequence describe() {
        return null;
    }

    public Timestamp buildTimestamp(final Certificate certificate, final DateTimeException error, final StringBuilder builder) {
        return null;
    }

    /**
     * Because the method is synchronized, it locks on the instance even though it only returns
     * null.
     */
    synchronized Instant currentInstant() {
        return null;
    }
}
