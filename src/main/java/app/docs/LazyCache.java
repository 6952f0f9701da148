/*
 * Declares an abstract, package-private class with a zone, a transient clock field, a volatile
 * LazyHolder cache and a last-error field. Its three methods, one synchronized and one strictfp,
 * ignore their parameters and return null.
 */
package app.docs;

import java.nio.BufferUnderflowException;
import java.nio.ShortBuffer;
import java.security.GeneralSecurityException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.AbstractList;

import app.calc.dialog.LazyHolder;

abstract class LazyCache {

	private ZoneId zone;
	transient System clock;
	volatile LazyHolder cache;
	private GeneralSecurityException lastError;

	synchronized RuntimePermission resolvePermission(
			BufferUnderflowException underflowError,
			Character character,
			Appendable output,
			ArithmeticException arithmeticError
	) {
		return null;
	}

	strictfp ShortBuffer createShortBuffer() {
		return null;
	}

	final LocalDate resolveDate(
			AbstractList list,
			ZonedDateTime dateTime,
			IllegalStateException stateError
	) {
		return null;
	}

}
