/*
 * Abstract base with two instance fields and one static field shared by all instances; none is
 * given a value here.
 */
package com.soltavik.c.a.clock;

import java.security.AccessControlContext;
import java.security.KeyFactorySpi;
import java.time.Clock;

abstract class ClockBase {
	transient Clock clock;
	private AccessControlContext context;
	static KeyFactorySpi factory;
}
