/*
 * Parse error that names the unmatched bracket token in its message and flags that token.
 */
package eval.error.detail;

import app.expr.token.Token;

public class UnbalancedBracketException extends ParseException {
    public UnbalancedBracketException(Token token) {
        super("A matching pair of brackets is not balanced. Error at bracket=" + token, token);
    }
}
