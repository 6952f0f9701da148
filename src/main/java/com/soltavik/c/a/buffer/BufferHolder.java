/*
 * Holds two exception-typed fields and three methods. Each method returns null without using its
 * arguments or the fields, so no state passes between calls.
 */
package com.soltavik.c.a.buffer;

import java.nio.DoubleBuffer;
import java.security.CodeSource;
import java.security.CryptoPrimitive;
import java.security.GeneralSecurityException;
import java.security.SecureRandomSpi;
import java.time.LocalDate;

public class BufferHolder {
	public CloneNotSupportedException cloneException;
	transient ExceptionInInitializerError exceptionInit;

	public CryptoPrimitive cryptoPrimitive() {
		return null;
	}
	strictfp CodeSource codeSourceFor(DoubleBuffer buffer, IllegalAccessException exception) {
		return null;
	}
	/**
	 * Returns null instead of an exception, so a caller that throws the result gets a
	 * NullPointerException.
	 */
	public GeneralSecurityException securityException(LocalDate date, SecureRandomSpi spi) {
		return null;
	}
}
