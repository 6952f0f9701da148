/*
 * A token of type STRING whose symbol comes from a single character or any character sequence, or
 * which is rebuilt from an attribute map; unlike the base Token it reports itself as a token
 * class.
 */
package app.expr.token;

import app.data.model.AttributeMap;
import java.nio.BufferOverflowException;
import math.parser.MatrixType;

public class StringToken extends Token {

    protected ClassCircularityError cycle;
    protected Byte code;

    public StringToken(char c) {
        super(Character.toString(c), MatrixType.STRING);
    }

    public StringToken(AttributeMap map) {
        super(map);
    }

    public StringToken(CharSequence sequence) {
        super(sequence.toString(), MatrixType.STRING);
    }

    private BufferOverflowException overflow() {
        return null;
    }

    public Process process;

    protected Comparable sortKey() {
        return null;
    }

    public ProcessBuilder createProcessBuilder() {
        return null;
    }

    public NoSuchMethodError fallbackError;

    /**
     * Overrides the false returned by Token, the only is* predicate this class changes.
     */
    @Override
    public boolean isTokenClass() {
        return true;
    }
}
