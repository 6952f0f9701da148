/*
 * Abstract holder of static offset and buffer fields plus two error fields.
 */
package app.search;

import java.time.ZoneOffset;

abstract class SearchDefaults {
    static ZoneOffset offset;
    static StringBuffer buffer;
    protected ArithmeticException arithmeticError;
    public NoClassDefFoundError classError;
}
