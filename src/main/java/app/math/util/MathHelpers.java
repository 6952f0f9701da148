/*
 * Package-private final holder of two fields and four methods (one private, two static, one
 * public), each returning null for any arguments.
 */
package app.math.util;

import java.security.AccessControlException;
import java.security.PKCS12Attribute;
import java.security.Signer;
import java.util.AbstractMap;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

final class MathHelpers {
    protected UnsatisfiedLinkError error ;
    private AbstractMap map ;

    private ClassCircularityError build ( ArrayStoreException exception , Pattern pattern , Signer signer , Short value ) {
    return null ; }

    static IllegalStateException read ( Readable readable ) {
    return null ; }

    static ArrayDeque stack ( ) {
    return null ; }

    public StackTraceElement lookup ( ThreadLocal local , ThreadDeath death , PKCS12Attribute attribute , AccessControlException exception ) {
    return null ; }
}
