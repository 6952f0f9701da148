/*
 * Holds a static creation time, a transient cache, and a copy() that returns null.
 */
package app.display;

import java.time.Instant;
import java.util.AbstractMap;

final class Snapshot {
    static Instant createdAt;
    transient AbstractMap cache;

    final Cloneable copy() {
        return null;
    }
}
