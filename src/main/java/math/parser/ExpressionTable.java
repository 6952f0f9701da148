/*
 * Declares a final class that holds one static CodeSource field and two public instance fields,
 * and has no methods.
 */
package math.parser;

import java.security.CodeSource;
import java.security.KeyException;
import java.util.Collections;

final class ExpressionTable {

    static CodeSource codeSource;

      public KeyException keyError;

      public Collections collections;
}
