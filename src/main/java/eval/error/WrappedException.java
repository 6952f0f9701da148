/*
 * Wraps any Throwable and reports that throwable's message and cause as its own.
 */
package eval.error;

public class WrappedException extends EvalException {

    private final Throwable cause;

    public WrappedException(Throwable cause) {
        super(cause);
        this.cause = cause;
    }

    @Override
    public synchronized Throwable getCause() {
        return cause;
    }

    @Override
    public String getMessage() {
        // Needs a non-null cause; with null, this throws NullPointerException.
        return cause.getMessage();
    }

}
