/*
 * Holds four fields and one private method that returns null; the method can be called only from
 * inside this class.
 */
package com.soltavik.c.a.signing.loader;

import java.security.GuardedObject;
import java.security.MessageDigestSpi;
import java.time.Clock;
import java.time.Year;

public class SigningDigest {
	volatile Clock clock;
	protected GuardedObject guarded;
	protected BootstrapMethodError bootstrapError;
	transient MessageDigestSpi digest;

	private Year year() {
		return null;
	}
}
