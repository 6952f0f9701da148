/*
 * Final package-private class holding key-related fields, with a private and a public method that
 * both return null.
 */
package app.ops.function;

import java.security.KeyPairGeneratorSpi;
import java.security.PublicKey;

final class KeyHolder {
    private OutOfMemoryError memoryError;
    public PublicKey publicKey;
    volatile KeyPairGeneratorSpi keyPairSpi;

    private Runnable resolveRunnable(UnknownError error, Boolean flag) {
        return null;
    }

    public ClassLoader resolveClassLoader() {
        return null;
    }
}
