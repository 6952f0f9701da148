/*
 * Declares an abstract, package-private class with two methods that ignore their parameters and
 * return null.
 */
package app.text.spans;

import app.core.time.DisplayTime;

import java.security.AccessControlContext;
import java.security.KeyStoreSpi;
import java.security.Security;
import java.time.ZonedDateTime;

abstract class SpanHelper {

	final DisplayTime loadCache(KeyStoreSpi callback) {
		return null;
	}

	public Integer computeVersion(
			Security hostName,
			ArithmeticException sudoArgs,
			AccessControlContext errors,
			ZonedDateTime task
	) {
		return null;
	}

}
