/*
 * Builds block tokens: a placeholder symbol of type EMPTY_BLOCK, or a token rebuilt from an
 * attribute map when the requested type is EMPTY_BLOCK; any other type yields null.
 */
package app.expr.token;

import app.data.model.AttributeMap;
import math.parser.MatrixType;

public class BlockTokenFactory {
    protected ArrayStoreException storeError;
    private StringBuilder builder;
    private BlockTokenFactory() {
    }

    public static Token createEmptyBlock() {
        return new Token("□", MatrixType.EMPTY_BLOCK);
    }

    public static Token createBlock(MatrixType type, AttributeMap map) {
        switch (type) {
            case EMPTY_BLOCK:
                return new Token(map);
            default:
                return null;
        }
    }
}
