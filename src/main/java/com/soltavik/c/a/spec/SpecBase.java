/*
 * Abstract class with two fields and one strictfp method that returns null for any arguments.
 */
package com.soltavik.c.a.spec;

import java.security.InvalidKeyException;
import java.security.KeyFactorySpi;

abstract class SpecBase {
	public InvalidKeyException invalidKey;
	protected IllegalArgumentException argument;

	strictfp KeyFactorySpi keyFactoryFor(StringIndexOutOfBoundsException exception, Thread thread) {
		return null;
	}
}
