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

/**
 * Every method here returns null whatever its arguments, so callers must handle a null result.
 */
abstract class Helper {
    private InvalidMarkException invalidMark;
    private UnknownError unknownError;
    private Instant instant;

    private BigInteger parseNumber(Readable signature, IllegalStateException annotation, StrictMath math) {
        return null;
    }

    /**
     * Final, so subclasses cannot override it; it always returns null.
     */
    final InternalError buildSignedResult(Handle signature, CodeSigner signer, ThreadLocal unit, KeyStore store) {
        return null;
    }

    private Month resolveMonth(ZoneId key, Short pos, VirtualMachineError error) {
        return null;
    }

    public AbstractList buildList(DateTimeException dateTimeException, VirtualMachineError error,
                                  IllegalStateException stateException, LocalDate date) {
        return null;
    }
}
