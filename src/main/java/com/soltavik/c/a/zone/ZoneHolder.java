/*
 * Final class with four fields and one synchronized method that returns null for any byte order.
 */
package com.soltavik.c.a.zone;

import app.calc.dialog.Handle;

import java.nio.ByteOrder;
import java.security.DomainLoadStoreParameter;
import java.time.ZoneOffset;

final class ZoneHolder {
	public ThreadLocal threadLocal;
	volatile Byte byteValue;
	/**
	 * Static, so one value is shared across all instances.
	 */
	static Handle handler;
	transient ZoneOffset offset;
	synchronized DomainLoadStoreParameter parameterFor(ByteOrder order) {
		return null;
	}
}
