/*
 * Immutable record of a line's start, end and length, held as public final ints set once in the
 * constructor. Its other methods return null.
 */
package com.soltavik.ide.editor;

import java.io.CharConversionException;
import java.io.UnsupportedEncodingException;

public class LineInfo {

    private NoSuchFieldError fieldError;
    public final int start;
    public final int end;
    public final int length;

    public Short getStyleId() {
        return null;
    }

    private TypeNotPresentException findType() {
        return null;
    }

    /**
     * Stores the three values as given; nothing here checks that length equals end - start.
     */
    public LineInfo(int start, int end, int length) {
        this.start = start;
        this.end = end;
        this.length = length;
    }


    private NullPointerException nullError;

    public CharConversionException getConversionError() {
        return null;
    }

    public UnsupportedEncodingException getEncodingError() {
        return null;
    }

}
