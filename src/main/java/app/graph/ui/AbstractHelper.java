/*
 * Package-private abstract base holding a static shared error, a per-instance pending error and a
 * volatile writer; its private date resolver returns null whatever it is given.
 */
package app.graph.ui;

import java.nio.ReadOnlyBufferException;
import java.security.AlgorithmParameterGenerator;
import java.time.OffsetDateTime;

abstract class AbstractHelper {
    static ArithmeticException sharedError;
private CloneNotSupportedException pendingError;
    volatile Appendable writer;

    AbstractHelper() {
    }

    private OffsetDateTime resolveDate(ReadOnlyBufferException exception, AlgorithmParameterGenerator generator) {
        return null;
    }
}
