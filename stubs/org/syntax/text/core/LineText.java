/*
 * Stand-in for the org.syntax.text.core tokenizer's line segment (no artifact can be had):
 * the chars of one line, array[offset .. offset + count).
 */
package org.syntax.text.core;

public class LineText {
    public char[] array = new char[0];
    public int offset;
    public int count;

    /** index is a position in the array, as offset is. */
    public char charAt(int index) {
        return array[index];
    }
}
