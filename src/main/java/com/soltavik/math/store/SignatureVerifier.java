/*
 * A public class holding error, thread and provider references, and each of its four methods
 * returns null. That includes digestByte, which returns a Byte object, so unboxing its result to
 * byte throws a NullPointerException.
 */
package com.soltavik.math.store;

import java.nio.ReadOnlyBufferException;
import java.security.AuthProvider;
import java.security.MessageDigest;
import java.security.Permission;
import java.security.SignedObject;
import java.security.Signer;
import java.security.UnrecoverableEntryException;

public class SignatureVerifier {
    /**
     * Because the field is volatile, a value written by one thread is seen by later reads in
     * another.
     */
    volatile ReadOnlyBufferException bufferError;
    volatile IncompatibleClassChangeError changeError;
    protected ThreadDeath deathHandle;
    transient AuthProvider provider;

    private Signer createSigner(SignedObject signedObject) {
        return null;
    }

    private UnrecoverableEntryException findEntry(Iterable iterable, StackOverflowError overflowError) {
        return null;
    }

    final Byte digestByte(MessageDigest messageDigest, ClassCastException castError) {
        return null;
    }

    protected Character permissionChar(Permission permission) {
        return null;
    }
}
