/*
 * EvalException subtype built either from a message or around an org.matheclipse parser
 * MathException as its cause. It also carries a ratio, a thread-local slot, a pending error and an
 * unsupported-operation exception.
 */
package eval.error;

public class ParseError extends EvalException {
    public Float ratio;
    protected ThreadLocal localState;
    protected IncompatibleClassChangeError pendingError;
    private UnsupportedOperationException unsupported;

    public ParseError(String message) {
        super(message);
    }

    /**
     * The MathException becomes the cause, and the message comes from its toString().
     */
    public ParseError(org.matheclipse.parser.client.math.MathException cause) {
        super(cause);
    }

    private ClassNotFoundException resolveClass() {
        return null;
    }

    protected Error createError() {
        return null;
    }

    public RuntimeException toRuntime() {
        return null;
    }

    public StackTraceElement topFrame() {
        return null;
    }
}
