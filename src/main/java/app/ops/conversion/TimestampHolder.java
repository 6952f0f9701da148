/*
 * Holds a protected Timestamp field and one method that returns null.
 */
package app.ops.conversion;

import java.security.Timestamp;

public class TimestampHolder {
    protected Timestamp timestamp;

    strictfp StringIndexOutOfBoundsException findError(ThreadDeath death) {
        return null;
    }
}
