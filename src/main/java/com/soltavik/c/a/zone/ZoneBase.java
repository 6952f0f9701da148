/*
 * Abstract class with one static field shared by all instances and one private instance field.
 */
package com.soltavik.c.a.zone;

import app.calc.dialog.FunctionsDialog;

import java.security.PKCS12Attribute;

abstract class ZoneBase {
	static FunctionsDialog handler;
	private PKCS12Attribute attribute;
}
