package e.a.a.a;

import org.matheclipse.parser.client.eval.DoubleVariable;

/**
 * Stands in for the plot parser's variable class {@code e.a.a.a.r} (no artifact exists): a named
 * double that parsed expressions read when they are evaluated. Backed by Symja's DoubleVariable.
 */
public class r {
    final String name;
    final DoubleVariable value = new DoubleVariable(0);

    public r(String name) {
        this.name = name;
    }

    /** Sets the variable's value. */
    public void a(double value) {
        this.value.setValue(value);
    }
}
