/*
 * Abstract class with two fields and three methods, two of them static. Each method returns null
 * without reading its arguments or the fields, so no call depends on another.
 */
package com.soltavik.c.a.guard;

import java.security.AccessControlContext;
import java.security.DigestInputStream;
import java.security.DigestOutputStream;
import java.security.Guard;
import java.security.MessageDigestSpi;
import java.security.PrivilegedActionException;
import java.security.ProtectionDomain;
import java.util.Locale;

abstract class GuardState {
	transient PrivilegedActionException actionException;
	volatile DigestOutputStream digestOutput;

	/**
	 * All three arguments are ignored, and the result is null for any input.
	 */
	static Locale localeFor(IllegalAccessException exception, MessageDigestSpi spi, Compiler compiler) {
		return null;
	}
	static Guard guardFor(AccessControlContext context, InstantiationException exception, DigestInputStream stream, ProtectionDomain domain) {
		return null;
	}
	/**
	 * Holds this instance's lock, but returns null rather than a shared buffer.
	 */
	synchronized StringBuffer stringBuffer() {
		return null;
	}
}
