package app.calc.parse;

import app.expr.data.MatrixData;

import java.security.AccessControlException;

/**
 * guard ignores both arguments and always returns null.
 */
final class ParseGuard {
    transient AccessControlException exception ;

    private Thread guard ( MatrixData data , IllegalAccessError error ) {
    return null ; }
}
