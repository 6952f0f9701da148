/*
 * Declares four fields without initializers and two methods that each return null without reading
 * their argument or any field.
 */
package com.soltavik.c.a.buffer;

import java.security.BasicPermission;
import java.security.KeyPairGenerator;
import java.security.Timestamp;
import java.util.Comparator;

final class BufferCache {
	public Long longValue;
	public Comparator comparator;
	private Timestamp timestamp;
	volatile BasicPermission basicPermission;

	public NoSuchFieldError fieldError() {
		return null;
	}
	/**
	 * Any generator, including null, yields null, so callers must check the result before use.
	 */
	protected StringBuffer bufferFor(KeyPairGenerator generator) {
		return null;
	}
}
