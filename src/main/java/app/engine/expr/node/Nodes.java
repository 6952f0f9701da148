/*
 * Maps the text of a calculator key to a new token. A single digit comes as a copy of a prebuilt
 * number token. Operators carry precedence and associativity so the parser can order them. A named
 * function is matched together with its "(" and keeps that text as its symbol. Unmatched text
 * falls through to a generic function or variable token, so every call returns a fresh object.
 */
package app.engine.expr.node;

import app.expr.operators.ExpressionBase;
import app.expr.operators.InfixOperator;
import app.expr.operators.SimpleOperator;
import app.expr.token.Token;
import app.expr.tokens.TokenFactory;
import math.parser.Associativity;
import math.parser.MatrixType;
import math.parser.PrecedenceLevels;

/**
 * Builds the token of a key string: operators, brackets, functions (written with their opening
 * bracket, "sin("), digits, constants and variables. A string it does not know is a function when it
 * ends with "(", else a variable.
 */
public final class Nodes {
    /**
     * Indexed by digit value, so DIGITS[3] is the token for 3. Entries are never handed out
     * directly; fromString copies one so an inserted token cannot alter the template.
     */
    private static final Token[] DIGITS = {TokenFactory.zero(), TokenFactory.one(), TokenFactory.two(),
            TokenFactory.three(), TokenFactory.four(), TokenFactory.five(), TokenFactory.six(),
            TokenFactory.seven(), TokenFactory.eight(), TokenFactory.nine()};

    private Nodes() {
    }

    /**
     * s must not be null: the length check throws NullPointerException on null.
     */
    public static Token fromString(String s) {
        // Only a single digit '0'..'9' takes this path. For "7", charAt(0) - '0' = 7 selects
        // DIGITS[7]. A longer numeric string such as "12" matches no case below and becomes a
        // variable token.
        if (s.length() == 1 && s.charAt(0) >= '0' && s.charAt(0) <= '9') {
            return DIGITS[s.charAt(0) - '0'].copy();
        }
        switch (s) {
            case "+":
                // The first string is shown and the second is what the engine reads. + and − share
                // one level and × and ÷ a higher one, all left-associative, so 8−3−2 groups as
                // (8−3)−2 and 2+3×4 multiplies first.
                return new InfixOperator("+", "+", MatrixType.OPERATOR_PLUS, PrecedenceLevels.PRECEDENCE_100, Associativity.LEFT);
            case "−":
                return new InfixOperator("−", "-", MatrixType.OPERATOR_SUBTRACT, PrecedenceLevels.PRECEDENCE_100, Associativity.LEFT);
            case "×":
                return new InfixOperator("×", "*", MatrixType.OPERATOR_MUL, PrecedenceLevels.PRECEDENCE_110, Associativity.LEFT);
            case "÷":
                return new InfixOperator("÷", "/", MatrixType.OPERATOR_DIV, PrecedenceLevels.PRECEDENCE_110, Associativity.LEFT);
            case "^":
                // Right-associative, so 2^3^2 groups as 2^(3^2) = 512 rather than (2^3)^2 = 64.
                return new InfixOperator("^", "^", MatrixType.OPERATOR_POWER, PrecedenceLevels.PRECEDENCE_130, Associativity.RIGHT);
            case "⌟":
                // The fraction bar reaches the engine as "/" like ÷, but with its own precedence
                // level.
                return new InfixOperator("⌟", "/", MatrixType.OPERATOR_FRACTION, PrecedenceLevels.PRECEDENCE_120, Associativity.LEFT);
            case "×10^":
                // Shown as "E" but read by the engine as "*10^", so 3E2 becomes 3*10^2. Its
                // precedence is the literal 140, not a PrecedenceLevels constant.
                return new InfixOperator("E", "*10^", MatrixType.OPERATOR_EXP, 140, Associativity.RIGHT);
            case "(−)":
                // The negation key shows the same "−" as subtraction, but its type
                // OPERATOR_NEGATIVE and precedence 125 let the parser tell −2 from 5−2.
                return new ExpressionBase("−", "-", MatrixType.OPERATOR_NEGATIVE, 125);
            case "!":
                // Factorial and degree are SimpleOperator tokens with no engine alias.
                return new SimpleOperator("!", MatrixType.OPERATOR_FACTORIAL, PrecedenceLevels.PRECEDENCE_150);
            case "°":
                return new SimpleOperator("°", MatrixType.DEGREE, PrecedenceLevels.PRECEDENCE_150);
            case "(":
                return new Token("(", MatrixType.B_PARENTHESES_OPEN);
            case ")":
                return new Token(")", MatrixType.B_PARENTHESES_CLOSE);
            case ",":
                // Fully qualified because the imported TokenFactory is a different class with the
                // same simple name.
                return app.expr.token.TokenFactory.createSeparatorToken();
            case "π":
                return new Token("π", MatrixType.CONST_PI);
            case "e":
                return new Token("e", MatrixType.CONST_E);
            case "i":
                return new Token("i", MatrixType.CONST_I);
            // A function token keeps the key text with its opening bracket as its symbol. The
            // closing bracket is always a separate ")" token.
            case "sin(":
                return new Token(s, MatrixType.FUN_SIN);
            case "cos(":
                return new Token(s, MatrixType.FUN_COS);
            case "tan(":
                return new Token(s, MatrixType.FUN_TAN);
            case "sin⁻¹(":
                return new Token(s, MatrixType.FUN_ARCSIN);
            case "cos⁻¹(":
                return new Token(s, MatrixType.FUN_ARCCOS);
            case "tan⁻¹(":
                return new Token(s, MatrixType.FUN_ARCTAN);
            case "√(":
                return new Token(s, MatrixType.FUN_SQRT);
            case "log(":
                return new Token(s, MatrixType.FUN_LOG10);
            case "ln(":
            // "ln(" and "logₙ(" share FUN_LOG_N; only their symbols tell them apart.
            case "logₙ(":
                return new Token(s, MatrixType.FUN_LOG_N);
            case "∫(":
                return new Token(s, MatrixType.FUN_DEFINED_INTEGRATE);
            case "arg(":
                return new Token(s, MatrixType.FUN_ARG);
            case "Abs(":
                return new Token(s, MatrixType.FUN_ABS);
            case "Simplify(":
                return new Token(s, MatrixType.FUN_SIMPLIFY);
            case "Factor(":
                return new Token(s, MatrixType.FUN_FACTOR);
            case "Expand(":
                return new Token(s, MatrixType.FUN_EXPAND_ALL);
            default:
                // Fallback by the last character: "GCD(" becomes a generic FUNCTION token and
                // "Ans" an EXPR_VARIABLE.
                return s.endsWith("(") ? new Token(s, MatrixType.FUNCTION)
                        : new Token(s, MatrixType.EXPR_VARIABLE);
        }
    }
}
