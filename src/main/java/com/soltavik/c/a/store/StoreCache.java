/*
 * Final class with two fields and one synchronized method that returns null and reads neither its
 * arguments nor the fields.
 */
package com.soltavik.c.a.store;

import app.calc.dialog.DecimalFormatDialog;

import java.security.PermissionCollection;
import java.time.ZoneId;

final class StoreCache {
	private PermissionCollection permissions;
	transient ZoneId zone;

	synchronized ClassCircularityError circularityError(Iterable iterable, DecimalFormatDialog dialog) {
		return null;
	}
}
