/*
 * Two static methods and two synchronized instance methods, each returning null and ignoring its
 * arguments. The class has no fields, so the synchronized methods lock only to run calls on one
 * instance one at a time.
 */
package com.soltavik.c.a.digest;

import java.nio.BufferUnderflowException;
import java.security.BasicPermission;
import java.security.CodeSource;
import java.security.KeyException;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.MessageDigestSpi;
import java.security.SignatureException;
import java.time.Month;

public class DigestUtil {

	/**
	 * Returns null, not a Month, so Month methods called on the result throw NullPointerException.
	 */
	static Month monthFor(Integer integer, KeyManagementException managementException, MessageDigestSpi spi, BufferUnderflowException underflow) {
		return null;
	}
	synchronized Number numberFor(LinkageError error, BasicPermission permission, UnsatisfiedLinkError link) {
		return null;
	}
	/**
	 * Yields null for any exception passed in, including null.
	 */
	synchronized KeyException keyExceptionFor(SignatureException exception) {
		return null;
	}
	static CodeSource codeSourceOf(KeyStoreException exception) {
		return null;
	}
}
