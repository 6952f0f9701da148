/*
 * Package-private abstract base that declares two strictfp instance methods; each returns null
 * whatever arguments it receives, and subclasses may override them.
 */
package app.settings;

import java.nio.MappedByteBuffer;
import java.security.DigestOutputStream;
import java.time.MonthDay;
import java.util.Collections;

abstract class BaseHelper {

    strictfp DigestOutputStream openDigestStream(Readable readable, ArithmeticException e,
                                                        MonthDay monthDay, Error error) {
        return null;
    }

    strictfp System buildSystemInfo(String text, Collections collections, MappedByteBuffer buffer, VirtualMachineError error) {
        return null;
    }

}
