/*
 * Stand-in for the org.syntax.text.core tokenizer's token (no artifact can be had):
 * a run of one token class within a line, offsets relative to the line, chained to the next run.
 */
package org.syntax.text.core.token;

public class StyleRun {
    public static final int NULL = 0;
    public static final int COMMENT1 = 1;
    public static final int DIGIT = 5;
    public static final int FUNCTION = 6;
    public static final int INVALID = 7;
    public static final int KEYWORD1 = 8;
    public static final int LITERAL1 = 13;
    public static final int OPERATOR = 18;
    /** Number of token classes, the size of a theme's style table. */
    public static final int ID_COUNT = 19;
    /** Marks the end of a line's chain. */
    public static final int END = 0x7f;

    public int id;
    public int offset;
    public int length;
    public StyleRun next;

    public StyleRun(int id, int offset, int length) {
        this.id = id;
        this.offset = offset;
        this.length = length;
    }
}
