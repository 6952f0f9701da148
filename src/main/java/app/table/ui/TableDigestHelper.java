/*
 * Helper whose createStream and createDigest both return null; createDigest ignores its exception
 * and day-of-week arguments.
 */
package app.table.ui;

import java.security.DigestException;
import java.security.DigestOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.MessageDigest;
import java.time.DayOfWeek;

public class TableDigestHelper {

    strictfp DigestOutputStream createStream(){return null;}

    protected MessageDigest createDigest(InvalidAlgorithmParameterException invalidAlgorithmParameterException, DigestException digestException, DayOfWeek dayOfWeek){return null;}



}
