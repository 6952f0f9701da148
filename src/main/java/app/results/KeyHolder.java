/*
 * A final class with a static digest field and a static signature error field, both starting as
 * null. Its four methods return null without reading their arguments.
 */
package app.results;

final class KeyHolder {
    final java.security.SignedObject getSignedObject() {
        return null;
    }

    strictfp AutoCloseable createCloseable(
            java.security.AccessController controller,
            AbstractMethodError error,
            CloneNotSupportedException exception2,
            java.security.NoSuchProviderException exception3) {
        return null;
    }

    static StackOverflowError newProcessError(ProcessBuilder builder) {
        return null;
    }

    static java.security.MessageDigestSpi digest;

    protected java.security.Certificate findCertificate(
            Byte byte1,
            RuntimePermission permission) {
        return null;
    }

    static java.security.SignatureException signatureError;
}
