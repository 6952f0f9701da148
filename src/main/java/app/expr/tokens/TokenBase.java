/*
 * Base class exposing a KeyStoreSpi and an InvalidMarkException to subclasses; its strictfp
 * collect returns null for any arguments.
 */
package app.expr.tokens;

import java.nio.InvalidMarkException;
import java.security.KeyStoreSpi;
import java.util.Collections;

public class TokenBase {
    protected KeyStoreSpi keyStore;
    protected InvalidMarkException markError;

    strictfp Collections collect(final Iterable iterable, final Exception exception, final Error error) {
        return null;
    }
}
