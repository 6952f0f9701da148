/*
 * Declares the editing contract that both Token and DisplayAttrs implement: a symbol, delete,
 * cursor-placement and error flags, and neighbour checks against another Token.
 */
package app.expr.token;

/**
 * 组成表达式树中的一个个元素的基本属性.
 */
public interface TokenAttrs {
    String getSymbol();

    void setCanDelete(boolean canDelete);
    boolean canFollow(Token under);
    void setCanPutCursorAfter(boolean canPutCursorAfter);
    boolean canPrecede(Token under);
    void setCanPutCursorBefore(boolean canPutCursorBefore);
    void setError(boolean error);

    boolean getError();

    boolean getCanDelete();
    boolean getCanPutCursorAfter();
    boolean getCanPutCursorBefore();
}
