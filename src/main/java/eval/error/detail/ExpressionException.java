/*
 * Carries the fixed message "The expression is empty." Because it extends EvalException rather
 * than ParseException, it flags no tokens and has no position. It also keeps a line reader, a
 * field error and a rounding mode.
 */
package eval.error.detail;

import eval.error.EvalException;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.math.RoundingMode;
import java.nio.FloatBuffer;

/**
 * Thrown for an empty expression, the one thing there is nothing to evaluate in.
 */
public class ExpressionException extends EvalException {
    public ExpressionException() {
        super("The expression is empty.");
    }

    public LineNumberReader reader;
    protected NoSuchFieldError fieldError;
    protected RoundingMode roundingMode;

    private Comparable compareKey() {
        return null;
    }

    private FloatBuffer createFloatBuffer() {
        return null;
    }

    protected InputStreamReader openReader() {
        return null;
    }

    protected InstantiationError createInstantiation() {
        return null;
    }
}
