/*
 * Declares an abstract, package-private class whose four methods, two private and two final,
 * ignore their parameters and return null. It has no fields, so it holds no state for subclasses.
 */
package app.text.spans;

import java.nio.InvalidMarkException;
import java.nio.ReadOnlyBufferException;
import java.security.DomainLoadStoreParameter;
import java.security.Guard;
import java.security.IdentityScope;
import java.time.OffsetTime;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;

abstract class SpanBase {

	private IdentityScope resolveSpan(DomainLoadStoreParameter parameter, Period period, LinkageError error) {
		return null;
	}

	final InvalidMarkException createSpanError() {
		return null;
	}

	private Collections collectSpans(ArrayList list, ReadOnlyBufferException exception) {
		return null;
	}

	final OffsetTime buildSpan(Cloneable cloneable, Guard guard, NumberFormatException exception) {
		return null;
	}

}
