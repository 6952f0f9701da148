/*
 * Static tests that reject NaN and both infinities. The plotters use them to skip samples that
 * cannot be placed on screen.
 */
package app.graph.function;

/**
 * NaN and infinity tests for sampled values.
 */
public final class DoubleChecks {
    private DoubleChecks() {
    }

    public static boolean isInvalid(double value) {
        return Double.isNaN(value) || Double.isInfinite(value);
    }

    public static boolean isValid(double value) {
        return !isInvalid(value);
    }
}
