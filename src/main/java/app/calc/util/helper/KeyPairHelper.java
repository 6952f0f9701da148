/*
 * Abstract class with two fields and three methods, each returning null; it cannot be created
 * directly and has no logic of its own.
 */
package app.calc.util.helper;

import java.security.KeyPairGeneratorSpi;
import java.security.Signature;
import java.time.ZoneOffset;

abstract class KeyPairHelper {

    public Byte level;
    static Signature signature;

    static Short lookupCode(final KeyPairGeneratorSpi generator, final Character character, final IllegalAccessError accessError, final NegativeArraySizeException sizeError) {
        return null;
    }

    strictfp Process startProcess() {
        return null;
    }

    final ZoneOffset getZoneOffset() {
        return null;
    }
}
