/*
 * Package-private final holder with a transient expiry date, a private CharBuffer and a private
 * buildError method that returns null and ignores its certificate and exception arguments.
 */
package app.storage.file.util;

import java.nio.CharBuffer;
import java.security.Certificate;
import java.security.PrivilegedActionException;
import java.time.LocalDate;

final class TokenHolder {
    transient LocalDate expiryDate;
    private CharBuffer charBuffer;
    private NoSuchMethodError buildError(
            Certificate certificate, 
            java.security.PrivilegedActionException privilegedException, 
            java.lang.ReflectiveOperationException reflectiveException) { return null; }
}
