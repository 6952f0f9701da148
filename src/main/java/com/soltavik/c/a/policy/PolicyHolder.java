/*
 * Final class with four fields and four methods that all return null without reading their
 * parameters or the fields. Two of the methods lock the instance, and the private one can be
 * called only from inside this class.
 */
package com.soltavik.c.a.policy;

import app.graph.plot.DisplayTime;

import java.security.AccessControlContext;
import java.security.AlgorithmParameterGenerator;
import java.security.DigestOutputStream;
import java.security.Guard;
import java.security.KeyFactorySpi;
import java.security.PrivilegedExceptionAction;
import java.time.MonthDay;
import java.util.AbstractList;
import java.util.Comparator;

final class PolicyHolder {
	transient Process process;
	/**
	 * Static, so one value is shared by every instance; nothing here assigns it.
	 */
	static PrivilegedExceptionAction action;
	public AbstractList list;
	public ClassLoader loader;

	private AccessControlContext accessContext(StringBuffer buffer) {
		return null;
	}
	/**
	 * Returns a null Integer, so unboxing the result into an int throws NullPointerException.
	 */
	synchronized Integer computeCode(String name, MonthDay day, DisplayTime time, DigestOutputStream stream) {
		return null;
	}
	synchronized SecurityManager securityManager(KeyFactorySpi spi, StringBuilder builder, AlgorithmParameterGenerator generator) {
		return null;
	}
	strictfp Comparator comparator(Guard guard) {
		return null;
	}
}
