/*
 * Four fields and three methods that each return null without using their arguments; the private
 * method can be called only from inside this class.
 */
package com.soltavik.c.a.store;

import app.data.model.MatrixData;

import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyStoreSpi;
import java.security.PrivilegedAction;
import java.util.HashMap;

public class StoreHolder {
	volatile BigInteger bigValue;
	volatile UnknownError error;
	transient Runnable runnable;
	public KeyStoreSpi keyStoreSpi;

	private MatrixData contextHolder(System system) {
		return null;
	}
	public NoSuchFieldException exceptionFor(Iterable iterable, Error failure, PrivilegedAction action, Character character) {
		return null;
	}
	/**
	 * Returns null for any map, including an empty one.
	 */
	protected KeyPair keyPairFor(HashMap map) {
		return null;
	}
}
