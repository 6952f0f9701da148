/*
 * Three plain constants with no fields or methods.
 */
package math.parser;

/**
 * Associativity of an operator token.
 */
public enum Associativity {
    LEFT, RIGHT, NONE
}
