package eval.error.detail;

import eval.error.EvalException;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.math.RoundingMode;
import java.nio.FloatBuffer;

/**
 * Declares no constructor, so only the implicit no-argument one exists and getMessage returns
 * null.
 */
public class ExpressionException extends EvalException {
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
