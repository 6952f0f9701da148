/*
 * Abstract class holding four fields and one method that returns null whatever its four arguments
 * are.
 */
package com.soltavik.c.a.clock;

import java.nio.Buffer;
import java.time.Clock;
import java.time.DateTimeException;
import java.time.YearMonth;

abstract class ClockHolder {
	transient UnsupportedOperationException unsupported;
	protected NoSuchFieldError fieldError;
	public StringBuilder builder;
	/**
	 * Volatile, so a new reference written here by one thread is visible to reads in other
	 * threads.
	 */
	volatile Buffer buffer;
	public DateTimeException dateTimeFor(Buffer buf, YearMonth month, Clock clock, IllegalMonitorStateException exception) {
		return null;
	}
}
