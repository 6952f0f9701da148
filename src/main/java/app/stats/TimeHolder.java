/*
 * Holds a transient OffsetTime and one final method that returns null.
 */
package app.stats;

import java.security.Guard;
import java.time.OffsetTime;

public class TimeHolder {
    transient OffsetTime time;

    final Guard resolveGuard(UnsupportedClassVersionError error, String str) {
        return null;
    }
}
