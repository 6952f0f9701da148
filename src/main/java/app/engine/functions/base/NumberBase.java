/*
 * Pairs each display base with its radix; HEXADECIMAL.getRadix() gives 16.
 */
package app.engine.functions.base;

/**
 * Display radix of a number.
 */
public enum NumberBase {
    BINARY(2), OCTAL(8), DECIMAL(10), HEXADECIMAL(16);

    private final int radix;

    NumberBase(int radix) {
        this.radix = radix;
    }

    public int getRadix() {
        return radix;
    }
}
