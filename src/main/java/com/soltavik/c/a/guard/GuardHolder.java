/*
 * Final class with three fields, none initialized here; the static one is shared by all instances.
 */
package com.soltavik.c.a.guard;

import java.security.NoSuchProviderException;

final class GuardHolder {
	transient Double doubleValue;
	protected AutoCloseable closeable;
	static NoSuchProviderException providerException;
}
