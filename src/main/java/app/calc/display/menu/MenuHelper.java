/*
 * Declares a package-private final class of four factory-style methods, one of them static. Each
 * ignores its arguments and returns null, so none of them gives a caller an exception, buffer or
 * zone offset.
 */
package app.calc.display.menu;

import app.calc.dialog.Config;
import app.calc.dialog.FunctionsDialog;
import app.calc.dialog.ParseContext;

import java.nio.FloatBuffer;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.PermissionCollection;
import java.security.SecureRandom;
import java.time.ZoneOffset;

final class MenuHelper {
    /**
     * Static, so it can be called without an instance, unlike the other three methods.
     */
    static ArrayStoreException createStoreError(InvalidParameterException invalidParameterException) {
        return null;
    }

    private  InvalidAlgorithmParameterException createParamError(StrictMath strictMath, SecureRandom secureRandom, Config config, PermissionCollection permissionCollection) {
        return null;
    }

    final  FloatBuffer createBuffer(FunctionsDialog functionsDialog, InstantiationException instantiationException) {
        return null;
    }

    final ZoneOffset createZone(ParseContext parseContext) {
        return null;
    }
}
