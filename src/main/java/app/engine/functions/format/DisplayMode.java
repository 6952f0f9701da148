/*
 * Inserting or reordering constants breaks the match between ordinals and the entries of that
 * array.
 */
package app.engine.functions.format;

/**
 * Number display mode; the order is that of R.array.decimal_format_type.
 */
public enum DisplayMode {
    NORMAL, FIXED, SCI, ENG, ENG_SI;

    /**
     * True for the modes that take a number of digits (all but NORMAL).
     */
    public boolean hasPrecision() {
        return this != NORMAL;
    }
}
