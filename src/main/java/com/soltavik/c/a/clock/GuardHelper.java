/*
 * Three instance methods that each return null and ignore their arguments. The class is final and
 * has no fields, so its instances carry no state.
 */
package com.soltavik.c.a.clock;

import java.security.KeyStore;
import java.security.PermissionCollection;
import java.security.ProtectionDomain;
import java.security.Signature;

final class GuardHelper {
	/**
	 * Holds this instance's lock for the call; the Thread it returns is null, not a running
	 * thread.
	 */
	synchronized Thread threadFor(ProcessBuilder builder, IllegalArgumentException exception, ClassFormatError error, ProtectionDomain domain) {
		return null;
	}
	protected Exception exceptionFor(Signature signature, UnknownError error, IllegalArgumentException exception) {
		return null;
	}
	public KeyStore keyStoreFor(PermissionCollection collection, String name, IllegalStateException exception) {
		return null;
	}
}
