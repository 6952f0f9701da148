package app.graph.function;

/**
 * A curve given by one expression of one variable: y = f(x), or r = f(t) for a polar curve.
 */
public interface Plottable extends Drawable2 {
    double valueAt(double value);

    double derivativeAt(double value);

    String getExpression();
}
