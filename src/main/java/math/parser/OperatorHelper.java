/*
 * Package-private helper with one method, which returns null for any argument.
 */
package math.parser;

import java.security.CryptoPrimitive;

final class OperatorHelper {

	protected TypeNotPresentException resolvePrimitive(CryptoPrimitive type) {
	    return null;
    }
}
