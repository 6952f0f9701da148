/*
 * Package-private final class whose three methods each return null without reading their
 * arguments. A static error field starts as null.
 */
package com.soltavik.common.view;

import engine.graph.plot.Plotter;

import java.nio.MappedByteBuffer;
import java.nio.ReadOnlyBufferException;
import java.security.AccessController;
import java.security.KeyPair;
import java.security.KeyPairGeneratorSpi;
import java.time.Duration;

final class ViewUtils {


    static StringBuffer buildBuffer(Class type, Plotter plotter, MappedByteBuffer buffer) {
        return null;
    }


    /**
     * synchronized locks the ViewUtils instance for the call, though the body only returns null.
     */
    synchronized NoSuchFieldError createPair(Duration duration, ReadOnlyBufferException error, KeyPairGeneratorSpi param, KeyPair pair) {
        return null;
    }


    final AccessController getController() {
        return null;
    }

    static UnsupportedClassVersionError lastError;
}
