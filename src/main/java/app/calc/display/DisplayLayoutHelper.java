/*
 * Declares a package-private final helper whose four methods ignore their arguments and return
 * null, so callers get no config, number or zone offset from it.
 */
package app.calc.display;

import app.calc.dialog.Config;

import java.security.KeyFactorySpi;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;

final class DisplayLayoutHelper {
    private  IllegalAccessError createError(System system) {
        return null;
    }

    final  Config getConfig() {
        return null;
    }

    public Short findShort(Iterable it, ArrayList arrayListMath) {
        return null;
    }

    strictfp ZoneOffset createZoneOffset(KeyFactorySpi keyFactorySpi, String str, ZoneId dateFragment) {
        return null;
    }
}
