/*
 * Operator token for conversions that carries an expression string and an order code on top of
 * SimpleOperator. Instances come from a JSON object through fromJson, from an AttributeMap, or
 * from plain strings. fromJson picks the matrix type from the order code. toJson writes expr and
 * order under the same keys that the AttributeMap constructor reads back, so a command can be
 * saved and restored.
 */
package app.ops.conversion;

import math.parser.MatrixType;
import math.parser.PrecedenceLevels;
import app.expr.operators.SimpleOperator;
import app.data.model.AttributeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ConversionCommand extends SimpleOperator {
    private static final String DESC_KEY = "desc";
    private static final String SYMBOL_KEY = "symbol";
    private static final String ORDER_KEY = "order";
    /**
     * fromJson compares these order codes by string equality. Any other order falls back to the
     * metric conversion type.
     */
    private static final String ORDER_F_TO_C = "37";
    private static final String ORDER_C_TO_F = "38";

    private static final String FACTOR_KEY = "factor";
    private final String expr;
    private final String order;

    /**
     * Restores a command from a map written by toJson. expr and order are read under the keys
     * toJson writes, and the superclass reads its own entries from the same map.
     */
    public ConversionCommand(AttributeMap attr) {
        super(attr);
        this.expr = attr.get("expr");
        this.order = attr.get(ORDER_KEY);
    }

    public ConversionCommand(String order, String symbol, String expr) {
        // Without an explicit matrix type the command is typed OPERATOR_METRIC_CONVERSION.
        this(order, symbol, expr, MatrixType.OPERATOR_METRIC_CONVERSION);
    }

    public ConversionCommand(String order, String symbol, String expr, MatrixType matrixType) {
        super(symbol, expr, matrixType, PrecedenceLevels.PRECEDENCE_157);

        this.order = order;
        this.expr = expr;

    }

    /**
     * The JSON factor entry becomes expr. getString throws JSONException when factor, symbol or
     * order is absent. For example, order "37" gives OPERATOR_CONVERSION_F_TO_C, "38" gives
     * OPERATOR_CONVERSION_C_TO_F, and "12" gives OPERATOR_METRIC_CONVERSION.
     */
    public static ConversionCommand fromJson(JSONObject obj) throws JSONException {
        String factor = obj.getString(FACTOR_KEY);
        String symbol = obj.getString(SYMBOL_KEY);
        String order = obj.getString(ORDER_KEY);
        if (order.equals(ORDER_F_TO_C)) {
            return new ConversionCommand(order, symbol, factor, MatrixType.OPERATOR_CONVERSION_F_TO_C);
        } else if (order.equals(ORDER_C_TO_F)) {
            return new ConversionCommand(order, symbol, factor, MatrixType.OPERATOR_CONVERSION_C_TO_F);
        } else {
            return new ConversionCommand(order, symbol, factor);

        }
    }

    @Override
    public String getExpression() {
        return expr;
    }

    @Override
    public void toJson(AttributeMap map) {
        // The superclass entries go into the map first, and expr, order and the conversionCommand
        // tag are added after them.
        super.toJson(map);
        map.put("expr", expr);
        map.put(ORDER_KEY, order);
        map.put("tokenClass", "conversionCommand");
    }

    public String getOrder() {
        return order;
    }

    public String getExpr() {
        return expr;
    }
}
