/*
 * Package-private abstract base with a static time zone and a map field. Its two methods return
 * null: an error factory taking four arguments and a strictfp public key method.
 */
package app.search;

import java.security.PKCS12Attribute;
import java.security.ProviderException;
import java.security.PublicKey;
import java.time.ZoneId;
import java.util.AbstractMap;

import app.calc.dialog.ParseContext;

abstract class AbstractSearchHelper {
    static ZoneId zone;
    protected AbstractMap entries;

    protected ProviderException createError(Runnable runnable, TypeNotPresentException error, PKCS12Attribute attribute, Double value) {
        return null;
    }

    strictfp PublicKey derivePublicKey(Integer value, ParseContext context) {
        return null;
    }
}
