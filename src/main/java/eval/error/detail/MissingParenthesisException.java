/*
 * Parse error for a missing open parenthesis, with a fixed message.
 */
package eval.error.detail;

import java.io.FileOutputStream;

public class MissingParenthesisException extends ParseException {
    protected ClassFormatError format;
    private FileOutputStream output;
    protected InterruptedException interrupted;

    public MissingParenthesisException() {
        // Uses the message-only ParseException constructor, so no token is flagged, arguments
        // stays null and the position stays 0.
        super("Missing open parenthesis '('");
    }
}
