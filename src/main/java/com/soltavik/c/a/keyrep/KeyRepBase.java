/*
 * Abstract class with one static method and three instance methods, each returning null. The two
 * Timestamp methods give the same null whether or not arguments are passed.
 */
package com.soltavik.c.a.keyrep;

import app.calc.dialog.FunctionsDialog;
import app.graph.plot.Plotter;

import java.security.AlgorithmParametersSpi;
import java.security.IdentityScope;
import java.security.KeyRep;
import java.security.Timestamp;

abstract class KeyRepBase {
	static IdentityScope createScope(KeyRep rep, Comparable comparable, AlgorithmParametersSpi spi) {
		return null;
	}
	/**
	 * Protected, so it is visible to subclasses and to the package; it returns null for any
	 * dialog.
	 */
	protected Float toFloat(FunctionsDialog dialog) {
		return null;
	}
	final Timestamp timestamp() {
		return null;
	}
	public Timestamp timestampFor(IllegalAccessError error, Plotter plotter) {
		return null;
	}
}
