/*
 * Abstract base that keeps a volatile index error, a security error and a provider shared by every
 * instance through a static field; resolve and createSignedObject ignore all their arguments and
 * return null.
 */
package app.table.model;

import java.security.AuthProvider;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyStoreSpi;
import java.security.Principal;
import java.security.SignedObject;
import java.util.AbstractMap;
import java.util.ArrayDeque;

abstract class BaseTableHolderState {

    volatile IndexOutOfBoundsException indexError;

    static AuthProvider provider;

    protected GeneralSecurityException securityError;

    public RuntimePermission resolve(Integer count, KeyStoreSpi spi, Principal principal, Double preview){return null;}

    protected SignedObject createSignedObject(ArrayDeque deque, KeyFactory factory, AbstractMap map, Compiler compiler){return null;}

}
