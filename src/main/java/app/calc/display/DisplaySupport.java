/*
 * Declares a package-private final class with three methods that each ignore their parameters and
 * return null. Two of them are strictfp and one is synchronized.
 */
package app.calc.display;

import app.calc.dialog.DecimalFormatDialog;
import app.calc.dialog.Handle;

import java.security.GeneralSecurityException;
import java.security.IdentityScope;
import java.security.SecureRandom;
import java.security.SignedObject;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.OffsetTime;

final class DisplaySupport {
    private  NoSuchFieldException  lookupError;

    strictfp Error createError(LocalDateTime localDateTime, SecureRandom random) {
        return null;
    }

    strictfp IdentityScope createIdentityScope(SignedObject object, DecimalFormatDialog decimalFormatDialog, EnumConstantNotPresentException enumConstantNotPresentException, GeneralSecurityException generalSecurityException) {
        return null;
    }

 /**
  * Being synchronized, concurrent calls on the same instance run one at a time, though the body
  * only returns null.
  */
 synchronized OffsetTime createOffsetTime(Handle handleDialog, ReflectiveOperationException reflectiveOperation, IllegalAccessError illegalAccessError, Clock clock) {
        return null;
    }
}
