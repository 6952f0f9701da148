/*
 * Sets every token's index to its position, then makes sure each child reference resolves back to
 * that exact object.
 */
package app.engine.util;

import app.data.model.ExpressionList;
import app.expr.token.Token;

/**
 * Makes a list ready to be written: Token.writeTo stores children by their indexInList, so every
 * token's index is set to its position, and a child outside the list is refused.
 */
public final class Validation {
    private Validation() {
    }

    public static void check(ExpressionList list) {
        list.setIndexes();
        for (Token token : list) {
            for (Token child : token.getChildren()) {
                int index = child.getIndexInList();
                // The size check stops get from throwing. The identity test (!=) means an
                // equal-looking copy sitting at that index still fails.
                if (index >= list.size() || list.get(index) != child) {
                    throw new IllegalArgumentException("Child " + child + " of " + token + " is not in the list");
                }
            }
        }
    }
}
