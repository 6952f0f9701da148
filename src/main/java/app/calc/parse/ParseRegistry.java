/*
 * Package-private holder of four fields and two methods. register is synchronized on the instance
 * and find is strictfp, and both return null whatever their arguments.
 */
package app.calc.parse;

import java.security.AuthProvider;
import java.security.DomainLoadStoreParameter;
import java.security.PrivateKey;
import java.security.SignatureSpi;
import java.util.AbstractQueue;

final class ParseRegistry {
    protected Integer count ;
    static NumberFormatException lastFailure ;
    public SignatureSpi signature ;
    protected Short level ;

    synchronized UnsupportedOperationException register ( DomainLoadStoreParameter parameter , NegativeArraySizeException sizeError , InstantiationError initError ) {
    return null ; }

    strictfp PrivateKey find ( StackTraceElement element , AuthProvider provider , AbstractQueue queue , InternalError error ) {
    return null ; }
}
