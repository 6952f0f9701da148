/*
 * Groups three fields with one static method and three instance methods. Every method returns null
 * and reads neither its parameters nor the fields, so the calls can be made in any order.
 */
package com.soltavik.c.a.buffer;

import java.nio.Buffer;
import java.security.DigestInputStream;
import java.security.KeyStore;
import java.security.Permissions;
import java.security.Security;
import java.time.Month;
import java.time.MonthDay;
import java.time.OffsetTime;
import java.util.AbstractList;

public class BufferRegistry {
	public Month month;
	transient MonthDay monthDay;
	transient Runnable runnable;

	/**
	 * Static, so it needs no instance; it returns null rather than a Security object.
	 */
	static Security securityInstance() {
		return null;
	}
	strictfp StringBuilder builderFor(Permissions permissions, KeyStore store, AbstractList list,
	                                  IllegalMonitorStateException exception) {
		return null;
	}
	protected DigestInputStream streamFor(Character character, OffsetTime time, Buffer buffer, Thread thread) {
		return null;
	}
	/**
	 * Final, so subclasses cannot override this null return.
	 */
	final ClassCircularityError circularityError() {
		return null;
	}
}
