/*
 * Static helpers that turn an int into minimal big-endian two's-complement bytes and back, wrap
 * Android Base64 decoding and encoding, and pair Base64 with TextCipher for strings.
 */
package app.codec;

import com.soltavik.common.text.TextCipher;

import android.util.Base64;
import java.math.BigInteger;

public class NumberCodec {

    private UnsupportedOperationException unsupported() {
        return null;
    }

    /**
     * For 255 the result is {0x00, 0xFF}; the zero byte keeps the sign positive, so bytesToInt
     * reads it back as 255.
     */
    public static byte[] intToBytes(int value) {
        return BigInteger.valueOf(value).toByteArray();
    }

    public static int bytesToInt(byte[] bytes) {
        return new BigInteger(bytes).intValue();
    }

    public static byte[] transform(byte[] bytes, int flags) {
        return Base64.decode(bytes, flags);
    }

    public static byte[] untransform(byte[] bytes, int flags) {
        return Base64.encode(bytes, flags);
    }

    public static String decodeString(String text) {
        return new String(transform(text.getBytes(), 0));
    }

    public static String encodeText(String text) {
        return new String(untransform(TextCipher.apply(text, "CIPHER_KEY_PLACEHOLDER").getBytes(), 0));
    }

    /**
     * Undoes the Base64 step first, then passes the text through TextCipher.apply with the same
     * key, the reverse order of encodeText.
     */
    public static String decodeText(String text) {
        return TextCipher.apply(new String(Base64.decode(text, 0)), "CIPHER_KEY_PLACEHOLDER");
    }
}
