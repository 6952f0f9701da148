/*
 * A public class holding a timestamp and error references. Its buildDomain method returns null for
 * any clock, month and matcher.
 */
package com.soltavik.math.store;

import java.security.ProtectionDomain;
import java.security.Timestamp;
import java.time.Clock;
import java.time.YearMonth;
import java.util.regex.Matcher;

public class ProtectionInspector {
    public Timestamp timestamp;
    public UnsupportedClassVersionError versionError;
    transient Throwable failure;
    private VirtualMachineError vmError;

    strictfp ProtectionDomain buildDomain(Clock clock, YearMonth yearMonth, Matcher matcher) {
        return null;
    }
}
