/*
 * An ordered token list that doubles as one stored expression, with copy helpers, content
 * comparison and index renumbering. Equality goes through compareWith rather than list identity,
 * and hashCode mixes in each token's symbol in order.
 */
package app.data.model;

import app.expr.token.Token;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One expression: the tokens in input order. A token's children are other tokens of the same
 * list, and Token.writeTo stores them by indexInList; setIndexes (called through
 * Validation.check before writing) makes every indexInList equal to the token's position.
 */
public class ExpressionList extends ArrayList<Token> implements Serializable {

    public ExpressionList() {
    }

    public ExpressionList(Token... tokens) {
        super(Arrays.asList(tokens));
    }

    public ExpressionList(ExpressionList other) {
        super(other);
    }

    public static ExpressionList create() {
        return new ExpressionList();
    }

    public static ExpressionList empty() {
        return new ExpressionList();
    }

    public ExpressionList copy() {
        return new ExpressionList(this);
    }

    public void prepend(Token token) {
        // Every later token moves up one position, so setIndexes must run again before writing.
        add(0, token);
    }

    /**
     * Replaces the contents with those of list; a null list leaves this one empty.
     */
    public void set(ExpressionList list) {
        setAll(list);
    }

    public void setAll(List<Token> list) {
        clear();
        if (list != null) {
            addAll(list);
        }
    }

    public void setIndexes() {
        // Example: prepending x to [a, b] leaves a and b with indexes 0 and 1 until this runs and
        // sets x, a, b to 0, 1, 2.
        for (int i = 0; i < size(); i++) {
            get(i).setIndexInList(i);
        }
    }

    /**
     * 0 when both lists hold the same number of tokens and each pair compares equal; otherwise
     * the first difference (size, then token order).
     */
    public int compareWith(ExpressionList other) {
        if (size() != other.size()) {
            // Size is compared first, so [1, 2] sorts before [9, 9, 9] whatever the tokens are;
            // the sign follows Integer.compare.
            return Integer.compare(size(), other.size());
        }
        for (int i = 0; i < size(); i++) {
            int c = get(i).compareWith(other.get(i));
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    public int compareContent(ExpressionList other) {
        return compareWith(other);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ExpressionList && compareWith((ExpressionList) o) == 0;
    }

    @Override
    public int hashCode() {
        int h = 1;
        for (Token token : this) {
            // Symbols pass through String.valueOf, so a null symbol hashes as "null" instead of
            // throwing.
            h = 31 * h + String.valueOf(token.getSymbol()).hashCode();
        }
        return h;
    }
}
