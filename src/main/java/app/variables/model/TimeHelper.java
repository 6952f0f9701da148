/*
 * Holds a private duration field and two static package-private methods. Both methods return null
 * without using their arguments.
 */
package app.variables.model;

import java.security.SignatureSpi;
import java.time.Duration;
import java.time.Year;
import java.util.Collections;
import java.util.regex.Matcher;

public class TimeHelper {

    private Duration duration;

    static Matcher arrayDescriptor() {

        return null;
    }

    static Collections createYearCollection(SignatureSpi signatureSpi, String format, Year year) {

        return null;
    }
}
