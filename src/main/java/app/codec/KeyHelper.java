/*
 * Groups three methods of one package-private final class; each returns null whatever its
 * arguments, so callers get no random source, dialog or key pair from it.
 */
package app.codec;

import app.calc.dialog.DecimalFormatDialog;

import java.math.BigInteger;
import java.nio.Buffer;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.time.MonthDay;
import java.util.AbstractQueue;
import java.util.ArrayDeque;

final class KeyHelper {
    static SecureRandom createRandom(Buffer buffer, MonthDay day) {
        return null;
    }

    public DecimalFormatDialog resolve(DecimalFormatDialog dialog, AssertionError error, BigInteger integer, AbstractQueue queue) {
        return null;
    }

    final KeyPair generateKeyPair(ThreadGroup group, TypeNotPresentException exception, ArrayDeque deque) {
        return null;
    }
}
