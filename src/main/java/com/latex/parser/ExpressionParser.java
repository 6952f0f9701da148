/*
 * A recursive-descent reader with one cursor, pos, over the source string. parse resets the state;
 * sequence loops over items until the end or a closing character; item dispatches on the next
 * character; command, argument and function handle backslash commands and their arguments. Every
 * method appends to the same output list in reading order. The fields hold the state of one parse
 * at a time, and each parse overwrites them.
 */
package com.latex.parser;

import app.data.model.ExpressionList;
import app.expr.token.Token;
import app.expr.tokens.NumberToken;
import math.parser.MatrixType;

/**
 * Reads the LaTeX of a school math problem into calculator tokens: numbers, x and other letters,
 * + - × ÷ · =, brackets, \frac, \sqrt, powers, \sin \cos \tan \log \ln and \pi. A fraction becomes
 * B_FRACTION_OPEN numerator OPERATOR_FRACTION denominator B_FRACTION_CLOSE, a power a superscript,
 * a function its token followed by its bracketed argument.
 */
public class ExpressionParser {
    private String src;
    /**
     * The index of the next unread character, shared by all the reading methods.
     */
    private int pos;
    private boolean strict;

    /**
     * @param strict when true an unknown LaTeX command is an error; when false it is skipped
     * @throws IllegalArgumentException when the LaTeX cannot be read
     */
    public ExpressionList parse(String latex, boolean strict) {
        this.src = latex;
        this.pos = 0;
        this.strict = strict;
        ExpressionList out = new ExpressionList();
        // An end of 0 means read to the end of input; a stray "}" at the top level then reaches
        // item and throws "Unexpected '}'".
        sequence(out, (char) 0);
        return out;
    }

    /** Reads items up to the end, or past the closing character when one is given. */
    private void sequence(ExpressionList out, char end) {
        while (true) {
            skipSpace();
            if (pos >= src.length()) {
                // A group opened without its closer is an error; for example, "\frac{1}{2" throws
                // Missing '}'.
                if (end != 0) throw new IllegalArgumentException("Missing '" + end + "' in " + src);
                return;
            }
            // The closer is consumed, so the caller continues after it.
            if (src.charAt(pos) == end) {
                pos++;
                return;
            }
            item(out);
        }
    }

    private void item(ExpressionList out) {
        char c = src.charAt(pos);
        if (Character.isDigit(c) || c == '.') {
            int start = pos;
            while (pos < src.length() && (Character.isDigit(src.charAt(pos)) || src.charAt(pos) == '.')) pos++;
            number(out, src.substring(start, pos));
            return;
        }
        if (c == '\\') {
            pos++;
            command(out);
            return;
        }
        // Advancing first means every case below has already consumed its character.
        pos++;
        if (Character.isLetter(c)) {
            // Each letter is its own variable, so "xy" gives two tokens, x and y.
            add(out, String.valueOf(c), MatrixType.EXPR_VARIABLE);
            return;
        }
        switch (c) {
            case '{':
                // A bare braced group adds no bracket tokens; its contents go straight into the
                // output.
                sequence(out, '}');
                break;
            case '+':
                add(out, "+", MatrixType.OPERATOR_PLUS);
                break;
            case '-':
            // The Unicode minus sign is read the same as '-'.
            case '−':
                add(out, "-", MatrixType.OPERATOR_SUBTRACT);
                break;
            case '*':
                add(out, "×", MatrixType.OPERATOR_MUL);
                break;
            case '/':
            case ':':
                add(out, "÷", MatrixType.OPERATOR_DIV);
                break;
            case '=':
                add(out, "=", MatrixType.OPERATOR_EQUAL);
                break;
            case '(':
            // Square brackets become round ones.
            case '[':
                add(out, "(", MatrixType.B_PARENTHESES_OPEN);
                break;
            case ')':
            case ']':
                add(out, ")", MatrixType.B_PARENTHESES_CLOSE);
                break;
            case '^':
                // A power takes one argument, so "x^23" gives a superscript 2 followed by the
                // number 3, while "x^{23}" puts 23 in the superscript.
                add(out, "^(", MatrixType.B_SUPERSCRIPT_OPEN);
                argument(out);
                add(out, ")", MatrixType.B_SUPERSCRIPT_CLOSE);
                break;
            default:
                throw new IllegalArgumentException("Unexpected '" + c + "' in " + src);
        }
    }

    /** One argument of a command or power: a braced group, or else one digit, letter or command. */
    private void argument(ExpressionList out) {
        skipSpace();
        // Reached when the input ends right after "^" or a command that needs an argument.
        if (pos >= src.length()) throw new IllegalArgumentException("Missing argument in " + src);
        char c = src.charAt(pos);
        if (c == '{') {
            pos++;
            sequence(out, '}');
        } else if (Character.isDigit(c)) {
            // A bare digit argument is a single digit, so "\frac12" gives the fraction 1 over 2.
            pos++;
            number(out, String.valueOf(c));
        } else {
            // Anything else is read as one item, such as the letter in "\sqrt x".
            item(out);
        }
    }

    private void command(ExpressionList out) {
        int start = pos;
        while (pos < src.length() && Character.isLetter(src.charAt(pos))) pos++;
        // A backslash before a non-letter takes just that one character as the name, so "\{" gives
        // "{" and "\," gives ",". A backslash at the very end gives an empty name, which falls to
        // the default case.
        if (pos == start && pos < src.length()) pos++;
        String name = src.substring(start, pos);
        switch (name) {
            case "frac":
            case "dfrac":
            case "tfrac":
                // The same opener, bar and closer layout that ExpressionText pairs up.
                add(out, "(", MatrixType.B_FRACTION_OPEN);
                argument(out);
                add(out, "/", MatrixType.OPERATOR_FRACTION);
                argument(out);
                add(out, ")", MatrixType.B_FRACTION_CLOSE);
                break;
            case "sqrt":
                // The square root always gets its argument in brackets.
                add(out, "√", MatrixType.FUN_SQRT);
                add(out, "(", MatrixType.B_PARENTHESES_OPEN);
                argument(out);
                add(out, ")", MatrixType.B_PARENTHESES_CLOSE);
                break;
            case "sin":
                function(out, "sin", MatrixType.FUN_SIN);
                break;
            case "cos":
                function(out, "cos", MatrixType.FUN_COS);
                break;
            case "tan":
                function(out, "tan", MatrixType.FUN_TAN);
                break;
            case "log":
                // \log becomes the base-10 token.
                function(out, "log", MatrixType.FUN_LOG10);
                break;
            case "ln":
                // the one-argument Log of the engine is the natural logarithm
                function(out, "ln", MatrixType.FUN_LOG_N);
                break;
            case "times":
            case "cdot":
                add(out, "×", MatrixType.OPERATOR_MUL);
                break;
            case "div":
                add(out, "÷", MatrixType.OPERATOR_DIV);
                break;
            case "pi":
                add(out, "π", MatrixType.CONST_PI);
                break;
            case "left":
            case "right":
                // the bracket that follows is read on its own; "\left." shows none
                if (pos < src.length() && src.charAt(pos) == '.') pos++;
                break;
            case "{":
                add(out, "(", MatrixType.B_PARENTHESES_OPEN);
                break;
            case "}":
                add(out, ")", MatrixType.B_PARENTHESES_CLOSE);
                break;
            // Spacing and punctuation commands add nothing.
            case ",":
            case ";":
            case "!":
            case " ":
            case "quad":
            case "qquad":
                break;
            default:
                // In lenient mode an unknown command is dropped, but its braced argument is then
                // read by sequence as a plain group; for example, "\mathrm{x}" gives x.
                if (strict) throw new IllegalArgumentException("Unsupported \\" + name + " in " + src);
        }
    }

    /** A function token; an argument not in brackets, as in \sin 30, is put in brackets. */
    private void function(ExpressionList out, String symbol, MatrixType type) {
        add(out, symbol, type);
        skipSpace();
        // An argument that already starts with a bracket is left to the normal bracket handling;
        // for example, "\sin x" gives sin ( x ), while "\sin(x)" reads its own brackets.
        if (!src.startsWith("(", pos) && !src.startsWith("\\left(", pos)) {
            add(out, "(", MatrixType.B_PARENTHESES_OPEN);
            argument(out);
            add(out, ")", MatrixType.B_PARENTHESES_CLOSE);
        }
    }

    private void number(ExpressionList out, String digits) {
        // A leading dot gets a 0 in front, so ".5" becomes "0.5".
        NumberToken token = new NumberToken(digits.startsWith(".") ? "0" + digits : digits);
        // typed numbers are exact: 0.5 is 1/2
        token.setRationalize(true);
        out.add(token);
    }

    private static void add(ExpressionList out, String symbol, MatrixType type) {
        // Plain tokens carry only a symbol and a type.
        out.add(new Token(symbol, type));
    }

    /**
     * Called before each item and argument, so whitespace never reaches a token.
     */
    private void skipSpace() {
        while (pos < src.length() && Character.isWhitespace(src.charAt(pos))) pos++;
    }
}
