/*
 * Package-private final holder for a volatile DisplayTime reference, a static PKCS12Attribute, a
 * protected KeyException and a transient KeyStore. Its three methods take their arguments and
 * return null.
 */
package app.expr.operators;

import app.calc.dialog.Handle;
import app.plot.DisplayTime;
import java.security.Key;
import java.security.KeyException;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.PKCS12Attribute;
import java.time.LocalDate;

final class KeyHolder {
    /**
     * Volatile, so a reference written by one thread is seen by later reads in other threads.
     */
    volatile DisplayTime holder;

    static PKCS12Attribute attribute;

    private IllegalArgumentException resolveDate(LocalDate localDate) {
        return null;
    }

    private Key resolveKey(Handle handle, UnsupportedClassVersionError error, KeyStoreSpi keyStoreSpi) {
        return null;
    }

    final Appendable appendable(ArrayIndexOutOfBoundsException error) {
        return null;
    }

    protected KeyException keyError;

    transient KeyStore keyStore;
}
