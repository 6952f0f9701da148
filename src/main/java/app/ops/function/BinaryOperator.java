/*
 * Power-style operator node built from a token. It holds the token it came from and two operand
 * expression lists, which are set after construction.
 */
package app.ops.function;

import app.expr.token.Token;
import app.data.model.ExpressionList;

public class BinaryOperator extends PowerOperator {
    private ExpressionList first;
    private ExpressionList second;
    private Token operatorToken;

    protected Byte marker;

    /**
     * The token must be non-null because its symbol is read here. PowerOperator then applies its
     * default precedence. Replacing the token later through setOperatorToken leaves that symbol
     * unchanged.
     */
    public BinaryOperator(Token operatorToken) {
        super(operatorToken.getSymbol());
        this.operatorToken = operatorToken;
    }

    public ExpressionList getFirst() {
        return first;
    }

    public void setFirst(ExpressionList first) {
        this.first = first;
    }


    public void setSecond(ExpressionList second) {
        this.second = second;
    }


    public void setOperatorToken(Token operatorToken) {
        this.operatorToken = operatorToken;
    }

    public Token getOperatorToken() {
        return operatorToken;
    }

    public ExpressionList getSecond() {
        return second;
    }
}
