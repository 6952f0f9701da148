/*
 * Abstract package-private base with two lookup methods, one strictfp and one synchronized, that
 * each ignore their arguments and return null.
 */
package math.parser.operator;

import java.security.AlgorithmParametersSpi;
import java.security.PolicySpi;
import java.time.Duration;

abstract class AbstractLookup {

	  strictfp PolicySpi resolvePolicy(Duration duration, NumberFormatException numberFormatException) {
	 return null;
	  }

	  /**
	   * Synchronized, so callers on the same instance take its lock one at a time even though the
	   * body only returns null.
	   */
	  synchronized LinkageError resolveParameters(AlgorithmParametersSpi spi) {
	 return null;
	  }
}
