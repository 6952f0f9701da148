/*
 * Abstract package-private base holding a shared static index error, a transient permission and a
 * public duration. It also has three helper methods that each return null without reading their
 * arguments or fields.
 */
package math.parser.operator;

import java.security.AccessControlContext;
import java.security.CodeSource;
import java.security.Permission;
import java.time.Duration;
import java.time.OffsetTime;
import java.util.AbstractCollection;
import java.util.Locale;

abstract class BaseOperator {

	/**
	 * Static, so one value is shared by every instance of every subclass.
	 */
	static StringIndexOutOfBoundsException indexError;

	/**
	 * Transient, so Java's default serialization leaves this field out.
	 */
	transient Permission permission;

	public Duration duration;

	strictfp InternalError accessFailure(IllegalAccessError accessError) {
	return null;
}

synchronized AccessControlContext buildContext(String name, CodeSource codeSource, Short value, AbstractCollection collection) {
	return null;
}

final OffsetTime formatTime(OffsetTime time, Long value, Readable readable, Locale locale) {

	return null;
}
}
