/*
 * Builds the display text in two passes. fractionTexts first pairs each complete fraction and
 * picks texts for its opener, bar and closer. toText then joins those texts with every other
 * token's symbol, optionally recording where each token starts so that a caller can map token
 * indexes to text positions.
 */
package app.text;

import app.expr.token.Token;
import math.parser.MatrixType;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

/**
 * The plain text of a token list, as the display shows it in one line. A fraction shows as
 * numerator/denominator, each bracketed only when it has more than one token.
 */
public final class ExpressionText {
    private ExpressionText() {
    }

    /**
     * @param offsets when not null (length size + 1), receives the text offset where each token
     *                starts, and the text length at the end
     */
    public static String toText(List<? extends Token> tokens, int[] offsets) {
        String[] texts = fractionTexts(tokens);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < tokens.size(); i++) {
            // The offset is recorded before the append, so a token with empty text (such as a
            // simple fraction's opener) shares its offset with the next token.
            if (offsets != null) offsets[i] = text.length();
            String symbol = texts[i] != null ? texts[i] : tokens.get(i).getSymbol();
            // A token with a null symbol adds nothing but still gets an offset.
            if (symbol != null) text.append(symbol);
        }
        if (offsets != null) offsets[tokens.size()] = text.length();
        return text.toString();
    }

    /**
     * The texts of the fraction tokens (opener, bar, closer) of the list; null elsewhere.
     */
    private static String[] fractionTexts(List<? extends Token> tokens) {
        String[] texts = new String[tokens.size()];
        // A stack of [opener index, bar index] pairs makes nested fractions pair with their
        // innermost opener; the bar index stays -1 until a bar is seen.
        Deque<int[]> open = new ArrayDeque<>();
        for (int i = 0; i < tokens.size(); i++) {
            MatrixType type = tokens.get(i).getType();
            if (type == MatrixType.B_FRACTION_OPEN) {
                open.push(new int[]{i, -1});
            } else if (type == MatrixType.OPERATOR_FRACTION && !open.isEmpty() && open.peek()[1] < 0) {
                open.peek()[1] = i;
            } else if (type == MatrixType.B_FRACTION_CLOSE && !open.isEmpty()) {
                int[] fraction = open.pop();
                // A fraction closed without a bar keeps null texts, so its tokens show their own
                // symbols.
                if (fraction[1] < 0) continue;
                // A gap of 2 means exactly one token between the two markers. For example, "( 3 /
                // x + 1 )" has opener 0, bar 2 and closer 6: the top is simple and the bottom is
                // not, giving "3/(x+1)".
                boolean simpleTop = fraction[1] - fraction[0] == 2;
                boolean simpleBottom = i - fraction[1] == 2;
                texts[fraction[0]] = simpleTop ? "" : "(";
                texts[fraction[1]] = (simpleTop ? "" : ")") + "/" + (simpleBottom ? "" : "(");
                texts[i] = simpleBottom ? "" : ")";
            }
        }
        return texts;
    }
}
