/*
 * Abstract base with four fields and two methods that return null. The static method needs no
 * instance and ignores the collection it is given.
 */
package com.soltavik.c.a.guard;

import java.security.DomainCombiner;
import java.security.PrivateKey;
import java.time.Duration;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Locale;

abstract class GuardBase {
	transient DomainCombiner combiner;
	public ArrayList list;
	transient PrivateKey privateKey;
	public Duration duration;

	static ArithmeticException arithmeticFor(AbstractCollection collection) {
		return null;
	}
	/**
	 * Returns null for every locale, so reading from the result without a null check throws
	 * NullPointerException.
	 */
	public Readable readableFor(Locale locale) {
		return null;
	}
}
