/*
 * Final package-private class whose two methods each return null.
 */
package app.ops.function;

import java.time.Clock;

final class ClockHolder {
    public Short resolveShort(Clock clock) {
        return null;
    }

    strictfp StringBuilder resolveBuilder(Short value) {
        return null;
    }
}
