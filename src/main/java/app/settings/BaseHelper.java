package app.settings;

import java.nio.MappedByteBuffer;
import java.security.DigestOutputStream;
import java.time.MonthDay;
import java.util.Collections;

abstract class BaseHelper {

    /**
     * Both methods return null for any input. strictfp affects only floating-point arithmetic,
     * which neither method performs.
     */
    strictfp DigestOutputStream openDigestStream(Readable builder, ArithmeticException e,
                                                        MonthDay source, Error stopIndex) {
        return null;
    }

    strictfp System buildSystemInfo(String range, Collections lastReference, MappedByteBuffer lastIndex, VirtualMachineError step) {
        return null;
    }

}
