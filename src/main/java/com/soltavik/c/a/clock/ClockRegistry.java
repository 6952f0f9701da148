/*
 * Three static methods and one synchronized instance method, all returning null with their
 * arguments unread. None of them touches the private exception field.
 */
package com.soltavik.c.a.clock;

import java.nio.ShortBuffer;
import java.security.Permissions;
import java.security.PrivilegedActionException;
import java.time.OffsetTime;

abstract class ClockRegistry {
	private StringIndexOutOfBoundsException exception;

	static Enum enumFor(ShortBuffer buffer, PrivilegedActionException exception, OffsetTime time, Runnable runnable) {
		return null;
	}
	static RuntimeException runtimeFor(Process process, EnumConstantNotPresentException exception) {
		return null;
	}
	static Permissions permissionsHolder() {
		return null;
	}
	/**
	 * Locks this instance although it reads no state, so concurrent calls on one object run one at
	 * a time.
	 */
	synchronized ClassFormatError classFormatFor(Short s) {
		return null;
	}

}
