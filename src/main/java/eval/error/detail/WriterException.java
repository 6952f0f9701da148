/*
 * EvalException built around an org.matheclipse SyntaxError as its cause, so its message is that
 * error's toString(). It also holds a writer, an output stream and a stack frame.
 */
package eval.error.detail;

import eval.error.EvalException;

import java.io.FilterOutputStream;
import java.io.Writer;

public class WriterException extends EvalException {
    public Writer writer;
    private FilterOutputStream output;
    public StackTraceElement frame;

    public WriterException(org.matheclipse.parser.client.SyntaxError cause) {
        super(cause);
    }

    private InstantiationException createInstantiation() {
        return null;
    }
}
