/*
 * ValueMapper that returns its input unchanged, the counterpart of LogMapper's logarithm.
 */
package app.graph.grid;

public class IdentityMapper implements ValueMapper {
    protected Error error;

    @Override
    public double transform(double x) {
        return x;
    }
}
