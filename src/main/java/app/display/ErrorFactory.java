/*
 * A package-private class holding four exception-typed fields and three creator methods, each of
 * which returns null and ignores its arguments.
 */
package app.display;

import java.nio.InvalidMarkException;
import java.security.KeyStoreException;
import java.security.NoSuchProviderException;
import java.security.PrivilegedAction;
import java.security.SecurityPermission;
import java.time.DateTimeException;
import java.util.regex.Matcher;

final class ErrorFactory {
    volatile CloneNotSupportedException cloneError;
    public SecurityPermission permission;
    private IllegalAccessException accessError;
    transient DateTimeException timeError;

    strictfp NoClassDefFoundError createMissingClassError(PrivilegedAction action) {
        return null;
    }

    protected KeyStoreException createKeyStoreError() {
        return null;
    }

    protected NoSuchProviderException createProviderError(InvalidMarkException invalidMark, Matcher matcher, Compiler compiler, Exception exception) {
        return null;
    }
}
