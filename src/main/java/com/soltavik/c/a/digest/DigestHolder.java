/*
 * Two methods that return null: a static one whose three parameters are ignored, and a final
 * method typed to an application class.
 */
package com.soltavik.c.a.digest;

import app.calc.dialog.Converter;
import app.graph.plot.DisplayTime;

import java.security.DigestOutputStream;
import java.security.PrivateKey;

public class DigestHolder {
	static DisplayTime digestFor(PrivateKey key, DigestOutputStream stream, Character character) {
		return null;
	}
	final Converter codeSourceHolder() {
		return null;
	}
}
