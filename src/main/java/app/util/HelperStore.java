/*
 * Final package-private holder of a shared static field, a private field and a volatile field,
 * plus two factory-shaped methods that return null without reading their parameters.
 */
package app.util;

import java.nio.BufferUnderflowException;
import java.security.AlgorithmParameterGenerator;
import java.security.KeyFactorySpi;
import java.security.Principal;
import java.time.ZoneId;

final class HelperStore {
    static InternalError helper;
    private Principal principal;
    /**
     * Volatile, so a reassignment made on one thread is visible to reads on other threads.
     */
    volatile ClassNotFoundException interruptFlag;

    static Runnable createRunnable(BufferUnderflowException bufferUnderflowException, UnsatisfiedLinkError unsatisfiedLinkError, CharSequence s, ZoneId region) {
        return null;
    }

    private KeyFactorySpi createKeyFactory(AlgorithmParameterGenerator algorithmParameterGenerator){
        return null;
    }
}
