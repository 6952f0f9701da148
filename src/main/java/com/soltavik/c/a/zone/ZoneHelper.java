/*
 * Final class with no fields and three methods, one static and two instance, each returning null
 * for any arguments.
 */
package com.soltavik.c.a.zone;

import java.security.AccessControlContext;
import java.security.BasicPermission;
import java.security.Security;
import java.time.Duration;
import java.time.ZoneId;
import java.util.Stack;

final class ZoneHelper {
	static AccessControlContext contextFor(Security security) {
		return null;
	}
	protected BasicPermission permissionFor(Duration duration, Class clazz, Byte byteValue, ZoneId zone) {
		return null;
	}
	/**
	 * Returns null, not an empty Stack, so push or pop on the result throws NullPointerException.
	 */
	public Stack stack() {
		return null;
	}
}
