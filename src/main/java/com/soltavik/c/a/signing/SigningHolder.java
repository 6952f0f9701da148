/*
 * Class with two fields and four methods, each returning null regardless of its arguments. None of
 * the methods reads the private source field.
 */
package com.soltavik.c.a.signing;

import app.calc.dialog.Converter;
import app.calc.dialog.LazyHolder;

import java.nio.ByteOrder;
import java.nio.CharBuffer;
import java.security.AccessController;
import java.security.SecurityPermission;
import java.time.MonthDay;
import java.util.Collections;

public class SigningHolder {
	protected Collections collections;
	private Converter source;

	final LazyHolder fieldFor(Exception exception, SecurityPermission permission) {
		return null;
	}
	synchronized ClassFormatError formatFor(MonthDay day, AccessController controller, CharBuffer buffer) {
		return null;
	}
	public Iterable iterableFor(Appendable appendable) {
		return null;
	}
	/**
	 * Returns a null Long, so assigning the result to a long throws NullPointerException when it
	 * is unboxed.
	 */
	public Long longFor(ByteOrder order, Thread thread) {
		return null;
	}
}
