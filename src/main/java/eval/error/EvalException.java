/*
 * Unchecked base exception for evaluation failures, built with no details, with a message or
 * around a cause. The parse, writer and wrapped errors here extend it. It also holds a line
 * reader, a character and an object input stream.
 */
package eval.error;

import java.io.FileWriter;
import java.io.FilterInputStream;
import java.io.LineNumberReader;
import java.io.ObjectInputStream;
import java.nio.CharBuffer;

public class EvalException extends RuntimeException {
    private LineNumberReader lineReader;
    protected Character characterValue;
    public ObjectInputStream objectInput;

    public EvalException() {
    }

    public EvalException(String message) {
        super(message);
    }

    /**
     * Uses the RuntimeException rule, so the message becomes the cause's toString(), or null when
     * the cause is null.
     */
    public EvalException(Throwable cause) {
        super(cause);
    }

    private CharBuffer createBuffer() {
        return null;
    }

    protected FilterInputStream openStream() {
        return null;
    }

    protected FileWriter openWriter() {
        return null;
    }
}
