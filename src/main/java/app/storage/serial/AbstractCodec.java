/*
 * Package-private abstract base declaring three methods that all return null: a strictfp KeyRep
 * builder, a final yearFor that subclasses cannot override, and an overridable createGuard taking
 * a key pair generator and a random source.
 */
package app.storage.serial;

import app.core.plot.Plotter;

import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPairGenerator;
import java.security.KeyRep;
import java.security.Permissions;
import java.security.SecureRandom;
import java.time.DateTimeException;
import java.time.Year;

abstract class AbstractCodec {
    strictfp KeyRep buildKeyRep(java.security.InvalidAlgorithmParameterException parameterError, java.security.Permissions permissions, BigInteger bigInteger, java.time.DateTimeException datetimeUnused) { return null; }
    final Year yearFor(Plotter plotter) { return null; }
    protected SecurityManager createGuard(KeyPairGenerator keyPairGenerator, SecureRandom secureRandom) { return null; }
}
