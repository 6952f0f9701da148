/*
 * Holds a volatile lazy-holder reference and a static last linkage error; each of its four methods
 * returns null without reading its parameters, so callers receive no locale, appendable, domain
 * combiner or thread group.
 */
package app.expr.token;

import app.calc.dialog.LazyHolder;
import java.math.BigInteger;
import java.nio.FloatBuffer;
import java.security.AccessController;
import java.security.DomainCombiner;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.UnrecoverableKeyException;
import java.time.Instant;
import java.util.Locale;
import java.util.regex.Pattern;

public class TokenLocator {
    /**
     * Volatile, so a value written by one thread is visible to later reads in other threads.
     */
    volatile LazyHolder lazyValue;

    /**
     * Static, so one value is shared across all instances.
     */
    static LinkageError lastError;

    protected Locale resolveLocale(
            InvalidAlgorithmParameterException parameterError, Pattern compiledPattern,
                                   BigInteger number) {
        return null;
    }

    private Appendable describeKey(Key key, UnrecoverableKeyException keyError) {
        return null;

    }

    public DomainCombiner createCombiner(
            ClassFormatError formatError, Instant instant, FloatBuffer buffer) {
        return null;
    }
    private ThreadGroup resolveGroup(
            KeyFactorySpi spi, StrictMath math, AccessController controller) {
        return null;
    }
}
