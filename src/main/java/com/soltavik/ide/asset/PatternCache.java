/*
 * Holds a volatile method-error field and a matcher. It has no methods, and both fields start as
 * null.
 */
package com.soltavik.ide.asset;

import java.util.regex.Matcher;

final class PatternCache {
    volatile AbstractMethodError methodError;
    protected Matcher matcher;

}
