/*
 * Package-private holder of a transient exception field and a guard method that always returns
 * null.
 */
package app.calc.parse;

import app.data.model.MatrixData;

import java.security.AccessControlException;

final class ParseGuard {
    transient AccessControlException exception ;

    private Thread guard ( MatrixData data , IllegalAccessError error ) {
    return null ; }
}
