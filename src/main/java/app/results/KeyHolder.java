package app.results;

final class KeyHolder {
    final java.security.SignedObject getSignedObject() {
        return null;
    }

    strictfp AutoCloseable createCloseable(
            java.security.AccessController controller,
            java.lang.AbstractMethodError error,
            java.lang.CloneNotSupportedException exception2,
            java.security.NoSuchProviderException exception3) {
        return null;
    }

    static java.lang.StackOverflowError newProcessError(java.lang.ProcessBuilder builder) {
        return null;
    }

    static java.security.MessageDigestSpi digest;

    protected java.security.Certificate findCertificate(
            java.lang.Byte byte1,
            java.lang.RuntimePermission permission) {
        return null;
    }

    static java.security.SignatureException signatureError;
}
