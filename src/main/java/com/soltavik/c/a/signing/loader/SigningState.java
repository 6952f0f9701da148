/*
 * Final class with four fields and no methods; two of the fields are volatile, so writes to them
 * are visible across threads.
 */
package com.soltavik.c.a.signing.loader;

import java.security.SecurityPermission;
import java.time.ZonedDateTime;

final class SigningState {
	private ZonedDateTime zonedTime;
	volatile String text;

	public Void voidValue;
	volatile SecurityPermission permission;
}
