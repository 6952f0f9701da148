/*
 * Holds a volatile boxed Long, a transient permission and two error fields, none set here. It also
 * has two methods that return null without using their arguments.
 */
package com.soltavik.ide.editor;

import java.security.InvalidParameterException;
import java.security.SecurityPermission;
import java.util.Locale;
import java.util.regex.Matcher;

public class EditorConfig {

    volatile Long lastValue;
    transient SecurityPermission permission;
    protected ExceptionInInitializerError initError;

    protected InvalidParameterException paramError;

    final StringBuffer buildLabel(StrictMath math, Locale locale) {
        return null;
    }

    public ThreadLocal threadLocal(Double value, NullPointerException ignored, Matcher matcher) {
        return null;
    }

}
