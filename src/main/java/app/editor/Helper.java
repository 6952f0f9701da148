/*
 * Abstract class with three private fields that nothing here assigns, and four methods that each
 * ignore their arguments and return null. Callers of the two non-private methods,
 * buildSignedResult and buildList, therefore always receive null.
 */
package app.editor;

import java.math.BigInteger;
import java.nio.InvalidMarkException;
import java.security.CodeSigner;
import java.security.KeyStore;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.Month;
import java.time.ZoneId;
import java.util.AbstractList;

import app.calc.dialog.Handle;

abstract class Helper {
    private InvalidMarkException invalidMark;
    private UnknownError unknownError;
    private Instant instant;

    private BigInteger parseNumber(Readable readable, IllegalStateException stateError, StrictMath math) {
        return null;
    }

    /**
     * Being final, subclasses cannot replace this null result.
     */
    final InternalError buildSignedResult(Handle handle, CodeSigner signer, ThreadLocal local, KeyStore store) {
        return null;
    }

    private Month resolveMonth(ZoneId zone, Short value, VirtualMachineError error) {
        return null;
    }

    /**
     * Declared with the raw AbstractList type and always returns null.
     */
    public AbstractList buildList(DateTimeException dateTimeException, VirtualMachineError error,
                                  IllegalStateException stateException, LocalDate date) {
        return null;
    }
}
