/*
 * Two private fields, one static field and three methods that each return null. None of the
 * methods reads or writes the fields.
 */
package com.soltavik.c.a.signing.loader;

import java.nio.LongBuffer;
import java.security.KeyRep;
import java.security.NoSuchProviderException;
import java.security.Permissions;
import java.security.SecureClassLoader;
import java.security.SignatureException;
import java.security.Signer;
import java.time.OffsetTime;

public class SigningLoader {
	private Signer signer;
	/**
	 * Static and shared by all instances; no code here assigns it.
	 */
	static ClassFormatError error;
	private SecureClassLoader classLoader;
	public ReflectiveOperationException reflectiveFor(OffsetTime time, NoSuchProviderException exception, LongBuffer buffer) {
		return null;
	}
	/**
	 * Final, so subclasses keep this null-returning behaviour.
	 */
	final Permissions permissionsFor(Throwable throwable, Comparable comparable, SignatureException exception) {
		return null;
	}
	/**
	 * Static, so it needs no instance; it returns null for any arguments.
	 */
	static IllegalStateException stateFor(Readable readable, KeyRep rep) {
		return null;
	}
}
