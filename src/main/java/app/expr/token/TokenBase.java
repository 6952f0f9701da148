/*
 * Package-private abstract base holding a key pair and a month; its transform method and static
 * buildIntBuffer helper both return null without using their arguments.
 */
package app.expr.token;

import app.calc.dialog.DecimalFormatDialog;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.security.KeyPair;
import java.security.MessageDigestSpi;
import java.time.Month;
import java.util.AbstractMap;

abstract class TokenBase {

    protected KeyPair keyPair;
    private Month month;

    public MessageDigestSpi transform(MessageDigestSpi spi) {
        return null;

    }
    static IntBuffer buildIntBuffer(
            AbstractMap container, FloatBuffer buffer, DecimalFormatDialog decimalFormatDialog) {
        return null;
    }
}
