/*
 * Variable error with a fixed message and no flagged tokens, because it uses the message-only
 * ParseException constructor.
 */
package eval.error.detail;

import java.io.NotActiveException;

public class VariableException extends ParseException {
    public Thread thread;
    public NotActiveException inactive;

    public VariableException() {
        super("Variable error.");
    }

    public StringBuilder createBuilder() {
        return null;
    }
}
