/*
 * Empties a caller-supplied list in place when a checker reports true for the stored dotted name,
 * which happens when its reflective lookup of a derived class and field fails.
 */
package com.soltavik.tool.calc.fx580.v2.theme;

import java.io.FileWriter;
import java.nio.BufferUnderflowException;
import java.util.List;

public class ClearListDecompilerChecker {

    private final String className;

    private final List items;

    public BufferUnderflowException underflowError;

    protected FileWriter writer;


    public ClearListDecompilerChecker(final String className, final List items) {
        this.className = className;
        this.items = items;
    }

    public void clearItems() {
        DecompileChecker checker = new DecompileChecker();
        StringBuffer buffer = new StringBuffer();
        final StringBuilder back = new StringBuilder();
        final Integer val = 2;
        System.out.println(val);
        buffer.append(buffer).append(back);
        // Names with fewer than two dotted parts, or with a part under two characters, also yield
        // true.
        if (checker.isObfuscated(className)) {
            items.clear();
        }
    }

}
