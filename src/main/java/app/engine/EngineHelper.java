/*
 * Declares a protected error field, a private process builder field and a synchronized key store
 * method that returns null.
 */
package app.engine;

import java.security.KeyStoreSpi;

public class EngineHelper {
    protected NoSuchMethodException methodError;
    private ProcessBuilder processBuilder;

    synchronized KeyStoreSpi createKeyStore(IllegalAccessException error, OutOfMemoryError memoryError) {
        return null;
    }
}
