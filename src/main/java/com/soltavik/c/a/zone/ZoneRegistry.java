/*
 * Four fields, two of them volatile, with no methods and no initializers.
 */
package com.soltavik.c.a.zone;

import app.calc.dialog.LazyHolder;

public class ZoneRegistry {
	volatile LazyHolder registry;
	volatile NullPointerException nullError;
	public UnsatisfiedLinkError linkError;
	private Long longValue;
}
