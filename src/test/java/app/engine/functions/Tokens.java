/*
 * Builds ExpressionLists from compact strings and reads them back as their joined symbols.
 */
package app.engine.functions;

import app.data.model.ExpressionList;
import app.expr.token.Token;
import app.expr.tokens.NumberToken;
import math.parser.MatrixType;

/**
 * Token lists for the tests: "n:12.5" is a number, "T:s" a token of kind T with symbol s.
 */
public final class Tokens {
    private Tokens() {
    }

    public static ExpressionList of(String... items) {
        ExpressionList list = new ExpressionList();
        for (String item : items) {
            // Splitting at the first colon keeps any later colons in the symbol; an item without a
            // colon makes indexOf return -1, and substring then throws.
            int colon = item.indexOf(':');
            String kind = item.substring(0, colon), symbol = item.substring(colon + 1);
            // Any kind other than n must name a MatrixType constant, or valueOf throws
            // IllegalArgumentException.
            list.add(kind.equals("n") ? new NumberToken(symbol) : new Token(symbol, MatrixType.valueOf(kind)));
        }
        return list;
    }

    public static String symbols(ExpressionList list) {
        StringBuilder text = new StringBuilder();
        for (Token token : list) {
            text.append(token.getSymbol());
        }
        return text.toString();
    }
}
