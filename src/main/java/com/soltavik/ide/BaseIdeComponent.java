/*
 * Abstract base with a transient digest error, a format error and a private task, none of which
 * are set here. Its two methods return null whatever the arguments.
 */
package com.soltavik.ide;

import java.nio.FloatBuffer;
import java.security.AlgorithmParametersSpi;
import java.security.DigestException;
import java.security.Permission;
import java.util.regex.Matcher;

abstract class BaseIdeComponent {

    transient DigestException digestError;
    protected ClassFormatError formatError;
    private Runnable task;


    /**
     * final, so subclasses cannot override it, while resolve below stays overridable.
     */
    final Matcher matchPattern(FloatBuffer buffer, Short value) {
        return null;
    }


    protected Short resolve(Permission permission, Cloneable cloneable, AlgorithmParametersSpi spi, Iterable iterable) {
        return null;
    }
}
