/*
 * Parse error for input positions left empty; each token passed in is flagged.
 */
package eval.error.detail;

import app.expr.token.Token;

public class UnfilledPositionException extends ParseException {
    protected IllegalMonitorStateException monitorError;

    public UnfilledPositionException(Token[] tokens) {
        super("One or more positions have not input.", tokens);
    }
}
