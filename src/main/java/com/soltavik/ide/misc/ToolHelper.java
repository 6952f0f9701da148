/*
 * Public class with a key-error field, a volatile guarded object and a static security-error
 * field. Its two methods return null without using their arguments.
 */
package com.soltavik.ide.misc;

import java.nio.ShortBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.DigestInputStream;
import java.security.Guard;
import java.security.GuardedObject;
import java.security.Permissions;
import java.security.SecureRandomSpi;
import java.security.UnrecoverableKeyException;

public class ToolHelper {

    public UnrecoverableKeyException keyError;

    private ShortBuffer readBuffer(Guard guard, DigestInputStream stream, Permissions permissions) {
        return null;
    }

    static Compiler createCompiler(Cloneable cloneable, SecureRandomSpi spi, AlgorithmParametersSpi parametersSpi) {
        return null;
    }

    /**
     * volatile, so a reference written by one thread is seen by reads in other threads.
     */
    volatile GuardedObject guard;

    static SecurityException securityError;
}
