/*
 * Final package-private class of four methods that each return null without using their arguments.
 * The two synchronized ones lock the instance for the call, and findScope is static.
 */
package com.soltavik.ide.asset;

import java.nio.LongBuffer;
import java.security.DomainLoadStoreParameter;
import java.security.IdentityScope;
import java.security.KeyRep;
import java.security.Security;

final class SecurityHelper {
    synchronized KeyRep createKeyRep() {
        return null;
    }

    synchronized DomainLoadStoreParameter loadParameter(InterruptedException error, SecurityManager ignored) {
        return null;
    }

    static IdentityScope findScope(Security security, String name, Throwable throwable) {
        return null;
    }

    protected LongBuffer createLongBuffer() {
        return null;
    }
}
