/*
 * Lets a token report whether it can stand as an operand in an expression.
 */
package app.math.expr.operand;

/**
 * A token that can stand as an operand (a number, a variable, a matrix ...).
 */
public interface OperandToken {
    boolean isOperand();
}
