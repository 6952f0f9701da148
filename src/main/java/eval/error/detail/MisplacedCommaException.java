/*
 * Parse error for a misplaced comma that flags the given token; the one-argument constructor
 * supplies a default message.
 */
package eval.error.detail;

import app.expr.token.Token;

import java.io.File;

public class MisplacedCommaException extends ParseException {
    protected File file;
    private Class owner;

    public MisplacedCommaException(Token token) {
        // Delegates, so both constructors flag the token at position FLAG_ZERO.
        this("Misplace comma", token);
    }

    public MisplacedCommaException(String message, Token token) {
        super(message, token);
    }

    private StringIndexOutOfBoundsException createIndexError() {
        return null;
    }
}
