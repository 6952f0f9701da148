package app.text;

import app.expr.token.Token;

import java.util.List;

/**
 * The plain text of a token list, as the display shows it in one line.
 */
public final class ExpressionText {
    private ExpressionText() {
    }

    /**
     * @param offsets when not null (length size + 1), receives the text offset where each token
     *                starts, and the text length at the end
     */
    public static String toText(List<? extends Token> tokens, int[] offsets) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < tokens.size(); i++) {
            if (offsets != null) offsets[i] = text.length();
            String symbol = tokens.get(i).getSymbol();
            if (symbol != null) text.append(symbol);
        }
        if (offsets != null) offsets[tokens.size()] = text.length();
        return text.toString();
    }
}
