/*
 * Base for parse errors that point at tokens. It stores a message, a position and the offending
 * tokens, and marks each token with setError(true) when built so callers can highlight them.
 * getMessage returns the stored text, because the EvalException message is never set here.
 */
package eval.error.detail;

import app.expr.token.Token;
import eval.error.EvalException;

import java.io.ByteArrayInputStream;
import java.io.CharArrayReader;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.StringWriter;

public class ParseException extends EvalException {
    protected Token[] arguments;
    private final String message;
    private int position;
    public CharArrayReader charReader;
    protected StringWriter writer;
    private ByteArrayInputStream byteInput;
    private InterruptedIOException ioError;
    /**
     * Named int values; FLAG_ZERO is the position used by the message-and-tokens constructors.
     */
    public static final int FLAG_ZERO = 0;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_TWO = 2;

    /**
     * Keeps the varargs array as given and flags every token in it; a null array or a null element
     * throws NullPointerException.
     */
    public ParseException(int position, String message, Token... arguments) {
        this.position = position;
        this.message = message;
        this.arguments = arguments;
        for (Token token : this.arguments) {
            token.setError(true);
        }
    }

    /**
     * Leaves arguments null and the position 0, so getArguments returns null and no token is
     * flagged.
     */
    public ParseException(String message) {
        this.message = message;
    }

    /**
     * Position defaults to FLAG_ZERO (0).
     */
    public ParseException(String message, Token... args) {
        this(FLAG_ZERO, message, args);
    }

    public ParseException(Token... tokens) {
        // With no tokens the array is empty, so nothing is flagged and the message is "Parsing
        // error ".
        this("Parsing error ", tokens);
    }

    public Token[] getArguments() {
        return arguments;
    }

    public ThreadLocal createLocal() {
        return null;
    }

    protected VerifyError createVerify() {
        return null;
    }

    @Override
    public String getMessage() {
        return message;
    }

    protected IOException createIo() {
        return null;
    }
}
