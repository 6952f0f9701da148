/*
 * Public helper holding an AuthProvider and a raw HashMap of attributes, with three methods that
 * return null: createError, which locks on the instance; the final timestampFor; and the static
 * findShort.
 */
package app.storage.serial;

import app.calc.dialog.DecimalFormatDialog;

import java.nio.ByteOrder;
import java.security.AuthProvider;
import java.security.SecureRandomSpi;
import java.time.LocalDateTime;
import java.util.HashMap;

public class SecurityHelper {
    protected AuthProvider provider;
    public HashMap attributes;
    synchronized NoClassDefFoundError createError(ByteOrder order, RuntimeException cause, ExceptionInInitializerError initError) { return null; }
    final LocalDateTime timestampFor(Throwable throwable, Integer number, UnsupportedClassVersionError error) { return null; }
    static Short findShort(SecureRandomSpi spi, DecimalFormatDialog dialog, Double double_obj) { return null; }
}
