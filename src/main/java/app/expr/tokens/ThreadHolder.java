/*
 * Holds one private method that returns null for any StrictMath argument.
 */
package app.expr.tokens;

public class ThreadHolder {
    private Thread threadFor(StrictMath strictMath) {
        return null;
    }
}
