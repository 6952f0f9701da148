/*
 * Holds two methods that each return null whatever they are passed.
 */
package app.codec;

import app.calc.dialog.Handle;

import java.time.ZonedDateTime;

public class TimeConverter {
    static Object empty() {
        return null;
    }

    final Handle convert(ZonedDateTime time) {
        return null;
    }
}
