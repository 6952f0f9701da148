/*
 * Package-private holder with a volatile id and a transient regex pattern; build and lookup ignore
 * their arguments and return null, and build is static.
 */
package app.table.ui;

import java.nio.DoubleBuffer;
import java.security.InvalidParameterException;
import java.util.regex.Pattern;

final class TablePatternHolder {
    volatile Long id;

    transient Pattern pattern;

    static InvalidParameterException build(DoubleBuffer doubleBuffer,
                                           Runnable runnable,
                                           Object value,
                                           IllegalArgumentException illegalArgumentException) {
        return null;
    }

    strictfp InheritableThreadLocal lookup(NumberFormatException numberFormatException, InvalidParameterException invalidParameterException) {
        return null;
    }
}
