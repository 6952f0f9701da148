package app.storage.serial;

import app.data.model.ExpressionList;

/**
 * TokenWriter implements this for AttributeMap output.
 */
public interface Serializer<O> {

    /**
     * Write expressions to json map.
     *
     * @param expressionList expressions to write.
     * @param output         json map which will contain expressions.
     * @return true: success
     */
    boolean write(ExpressionList expressionList, O output);
}
