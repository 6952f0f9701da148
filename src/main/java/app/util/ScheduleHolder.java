/*
 * Final package-private holder of a shared static field, a transient field and a volatile field,
 * plus three methods that each return null.
 */
package app.util;

import java.security.DigestOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.time.MonthDay;
import java.util.AbstractQueue;

final class ScheduleHolder {
    static MonthDay monthDay;
    /**
     * Transient, so Java serialization skips this field.
     */
    transient ReflectiveOperationException transientError;
    /**
     * Volatile, so other threads see a reassignment of this field.
     */
    volatile AutoCloseable closeable;

    static Thread createThread() {
        return null;
    }
    final DigestOutputStream createOutputStream(InvalidAlgorithmParameterException exception, AbstractQueue values) {
        return null;
    }
    protected UnsatisfiedLinkError createLinkError(Compiler jit) {
        return null;
    }
}
