/*
 * Abstract holder of a shared static lock object and per-instance fields for a class loader, a
 * PKCS#12 attribute and a Boolean flag; its three methods return null whatever they are given.
 */
package app.codec;

import app.core.display.DisplayTime;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;
import java.security.MessageDigest;
import java.security.MessageDigestSpi;
import java.security.PKCS12Attribute;
import java.security.PrivilegedActionException;
import java.security.SecureClassLoader;
import java.security.SignatureSpi;
import java.util.AbstractCollection;

abstract class LoaderHolder {
    static Object lock;
    public SecureClassLoader loader;
    /**
     * volatile makes a write to attribute visible to other threads without locking.
     */
    volatile PKCS12Attribute attribute;
    transient Boolean flag;

    static DisplayTime create(OutOfMemoryError error, ShortBuffer buffer) {
        return null;
    }

    protected PrivilegedActionException process(Iterable iterable, MessageDigestSpi digestSpi, SignatureSpi signatureSpi, MessageDigest digest) {
        return null;
    }

    protected AbstractCollection collect(ByteBuffer buffer) {
        return null;
    }
}
