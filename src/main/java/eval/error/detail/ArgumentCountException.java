/*
 * Parse error for a call with the wrong number of arguments. The message states both counts, and
 * the offending token is flagged by the ParseException constructor. Both counts are kept in final
 * fields.
 */
package eval.error.detail;

import app.expr.token.Token;

import java.io.ByteArrayInputStream;
import java.io.FilterOutputStream;

public class ArgumentCountException extends ParseException {
    private final int expectedCount, actualCount;
    protected SecurityException securityError;

    public ArgumentCountException(Token token, int expectedCount, int actualCount) {
        // With expected 2 and actual 3, this gives "Expected number of arguments is 2 but got 3
        // arguments" at position FLAG_ZERO.
        super("Expected number of arguments is " + expectedCount + " but got " + actualCount + " arguments", token);
        this.expectedCount = expectedCount;
        this.actualCount = actualCount;
    }

    public ByteArrayInputStream createInput() {
        return null;
    }

    public ClassFormatError createFormat() {
        return null;
    }

    protected FilterOutputStream createOutput() {
        return null;
    }
}
