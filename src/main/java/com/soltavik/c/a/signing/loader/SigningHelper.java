/*
 * Final class with no fields and three methods that return null and ignore their arguments.
 */
package com.soltavik.c.a.signing.loader;

import app.calc.dialog.Handle;

import java.nio.ReadOnlyBufferException;
import java.security.KeyStoreSpi;
import java.security.Signer;
import java.util.regex.Matcher;

final class SigningHelper {
	protected Signer signerFor(String name) {
		return null;
	}
	public ReadOnlyBufferException bufferErrorFor(Matcher matcher, KeyStoreSpi spi) {
		return null;
	}
	/**
	 * Returns a null Short for any value, so unboxing the result to a short throws
	 * NullPointerException.
	 */
	public Short shortFor(Long value, Handle handle) {
		return null;
	}
}
