/*
 * Abstract package-private base with two static fields, two volatile fields and two methods. Each
 * method returns null without reading its parameters.
 */
package app.variables;

import app.calc.dialog.FunctionsDialog;

import java.nio.CharBuffer;
import java.security.AccessController;
import java.security.PolicySpi;
import java.security.SignedObject;
import java.security.Signer;
import java.security.UnrecoverableEntryException;

abstract class ObjectHolderBase {
    static StrictMath strictMath;
    /**
     * Static, so every subclass instance shares this single dialog reference.
     */
    static FunctionsDialog objectHolder;
    volatile Signer signer;
    volatile SignedObject signedObject;

    /**
     * Synchronized on the instance, so concurrent calls on one object run one at a time.
     */
    synchronized ClassCastException createClassCastError(ClassCastException exception, AccessController controller,
                                                         UnknownError error, PolicySpi policySpi) {
        return null;
    }

    /**
     * strictfp only changes floating-point arithmetic inside the body, and this body only returns
     * null.
     */
    strictfp NoClassDefFoundError createFieldError(NoSuchFieldError fieldError, IllegalArgumentException argumentError,
                                                   UnrecoverableEntryException entryError, CharBuffer buffer) {
        return null;
    }
}
