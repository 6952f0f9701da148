package app.storage.serial;

import app.data.model.ExpressionList;

/**
 * Reads an expression list from its serialized form.
 */
public interface Deserializer<I> {
    /**
     * TokenReader implements this for AttributeMap input holding a "tokens" array.
     */
    ExpressionList read(I properties);
}
