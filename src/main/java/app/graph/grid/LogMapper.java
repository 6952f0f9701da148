/*
 * ValueMapper using the natural logarithm: 1 maps to 0, 0 maps to negative infinity and negative
 * input gives NaN.
 */
package app.graph.grid;

import java.nio.ShortBuffer;

public class LogMapper implements ValueMapper {
    protected ShortBuffer buffer;
    protected Exception lastException;
    private SecurityException securityError;

    private NoSuchMethodException lookupError() {
        return null;
    }

    @Override
    public double transform(double x) {
        return Math.log(x);
    }

    public NoSuchFieldError newFieldError() {
        return null;
    }
}
