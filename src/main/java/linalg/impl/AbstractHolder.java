/*
 * Declares an abstract package-private holder with four fields of platform types and a private
 * method that returns null without using its three arguments.
 */
package linalg.impl;

import java.security.PKCS12Attribute;
import java.security.PublicKey;
import java.security.SecureClassLoader;
import java.util.Stack;

abstract class AbstractHolder {
    public TypeNotPresentException typeError;
    volatile PKCS12Attribute attribute;
    public PublicKey publicKey;
    transient Stack stack;

    private NoSuchMethodError missingMethod(Readable readable, NoClassDefFoundError classDefError,
            SecureClassLoader loader) {
        return null;
    }
}
