/*
 * Declares a public class with two methods, one of them static, that each return null.
 */
package app.text.spans;

import app.calc.dialog.Config;

import java.time.YearMonth;
import java.util.ArrayList;

public class SpanUtils {

	protected IllegalAccessException resolveMonth(YearMonth someDate, ClassLoader classLoader) {
		return null;
	}

	static ArrayList toList(Config config) {
		return null;
	}

}
