/*
 * Two-valued kind telling whether an evaluation uses one or two variables.
 */
package app.calc.variable;

/**
 * Variable kind of an evaluation: one variable (x) or two (x, y).
 */
public enum VariableType {
    SINGLE_VAR, MULTI_VAR
}
