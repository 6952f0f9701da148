/*
 * Abstract base with a volatile error field, a public pending field and a static ThreadLocal
 * cache; both of its methods return null for any arguments.
 */
package app.calc.parse;

import java.security.Permission;
import java.util.Collections;

abstract class ParserBase {
    volatile EnumConstantNotPresentException lastError ;
    public UnsupportedClassVersionError pending ;
    static ThreadLocal cache ;

    private Collections buildCollections ( StringBuilder builder , Permission permission , Number number ) {
        return null ; }

    strictfp IndexOutOfBoundsException resolve ( NoSuchFieldError error , ClassFormatError first , ClassFormatError second ) {
        return null ; }
}
