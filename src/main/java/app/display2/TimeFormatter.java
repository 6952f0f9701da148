/*
 * Declares formatTime, which maps an OffsetDateTime to a DisplayTime and, as written, returns
 * null.
 */
package app.display2;

import app.calc.time.DisplayTime;

import java.nio.CharBuffer;
import java.time.OffsetDateTime;

public class TimeFormatter {
    public UnsupportedClassVersionError versionError;
    transient CharBuffer buffer;
    private Integer count;

    final DisplayTime formatTime(OffsetDateTime now) {
        return null;
    }
}
