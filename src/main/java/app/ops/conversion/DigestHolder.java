/*
 * Declares a protected AccessControlException, a private MessageDigest and two static fields, plus
 * four methods at package, protected or final access. Each method returns null without reading its
 * arguments. No code in the class assigns any of the fields.
 */
package app.ops.conversion;

import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.security.AccessControlException;
import java.security.InvalidParameterException;
import java.security.MessageDigest;
import java.security.ProviderException;

public class DigestHolder {

    protected AccessControlException accessError;
    private MessageDigest digest;
    static ByteBuffer byteBuffer;
    static StrictMath strictMath;

    strictfp ArrayStoreException resolveArray(Character character, Integer number, ClassFormatError error,
                                              BigInteger bigInteger) {
        return null;
    }

    strictfp Integer resolveInteger(CharBuffer buffer) {
        return null;
    }

    protected Short resolveShort(NumberFormatException numberError,
                                 EnumConstantNotPresentException enumError,
                                 InvalidParameterException paramError) {
        return null;
    }

    final ProviderException resolveProvider() {
        return null;
    }
}
