/*
 * Package-private final holder of a static ProtectionDomain and a transient NoSuchFieldException.
 * providerFor, placeholderLong and the strictfp resolveFailure return null whatever their
 * arguments.
 */
package app.expr.tokens;

import app.plot.Plotter;
import java.security.ProtectionDomain;
import java.security.Provider;
import java.time.OffsetTime;

final class SupportHolder {
    final Provider providerFor(OffsetTime offsetTime, Number number, Plotter plotter) {
        return null;
    }

    protected Long placeholderLong() {
        return null;
    }

    static ProtectionDomain domain;

    transient NoSuchFieldException field;

    strictfp IllegalAccessException resolveFailure(Runnable action, NoSuchFieldError noSuchFieldError, InheritableThreadLocal threadLocal, VerifyError verifyError) {
        return null;
    }
}
