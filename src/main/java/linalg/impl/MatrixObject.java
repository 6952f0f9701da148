/*
 * Base for matrix tokens: subclasses provide storage through getMatrix and setMatrix. Everything
 * here is derived from that storage on each call: symbol, shape, row and column access, text
 * forms, comparison, tensor flattening and the saved token class. Because no size or content is
 * cached here, a change made through setMatrix or resize shows up in the next call of any of
 * these.
 */
package linalg.impl;

import app.data.model.AttributeMap;
import app.data.model.ExpressionList;
import app.data.model.MatrixData;
import eval.config.EvaluateConfig;
import app.core.format.Formatter;
import math.parser.MatrixType;
import math.parser.PrecedenceLevels;
import app.math.parser.shape.Shaped;
import app.math.parser.tensor.Tensor;
import app.math.parser.tensor.TensorFactory;
import app.expr.token.Token;
import app.engine.functions.util.format.ExpressionType;

public abstract class MatrixObject extends Token implements Shaped, ExpressionType<MatrixObject> {
    protected IndexOutOfBoundsException indexError;

    protected MatrixObject(MatrixType type) {
        this("", type);
    }

    protected MatrixObject(String name, MatrixType type) {
        super(name, type);
        // Only the name/type constructors set precedence level 290; the map constructor leaves
        // precedence to Token.
        precedence = PrecedenceLevels.PRECEDENCE_290;
    }

    public MatrixObject(AttributeMap token) {
        super(token);
    }

    private IllegalMonitorStateException monitorStateError() {
        return null;
    }

    @Override
    public String getSymbol() {
        // Appends the size to the base symbol, e.g. base symbol S and a 2-by-3 matrix give
        // "S[2×3]".
        return String.format("%s[%d×%d]", super.getSymbol(), getRowCount(), getColumnCount());
    }

    @Override
    public boolean isDigit() {
        return true;
    }

    /**
     * Wraps each row in braces and joins with commas, so a 2×2 matrix with cells a, b, c, d gives
     * {{a,b},{c,d}}. Each cell goes through Formatter.format with the given config, and a matrix
     * with no rows gives {}.
     */
    public String format(EvaluateConfig config) {
        if (getRowCount() == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        for (int i = 0; i < getMatrix().rows(); i++) {
            sb.append('{');
            for (int j = 0; j < getMatrix().row(i).length; j++) {
                if (j != 0) {
                    sb.append(",");
                }
                sb.append(Formatter.format(getMatrix().row(i)[j], config));
            }
            sb.append("}");
            if (i != getMatrix().rows() - 1) {
                sb.append(',');
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public boolean isConversionCommand() {
        return true;
    }

    @Override
    public boolean isPostfixOperator() {
        return false;
    }

    public void resize(int i, int j) {
        getMatrix().resize(i, j);
    }

    public abstract void setMatrix(MatrixData matrix);

    @Override
    public void writeTo(AttributeMap token) {
        super.writeTo(token);
        // Marks the saved token as a matrix; MatrixValue adds its data after this call.
        token.put(KEY_TOKEN_CLASS, KEY_MATRIX);
    }

    @Override
    public void setValue(Object value) {
        // Any value that is not a MatrixData throws ClassCastException.
        setMatrix((MatrixData) value);
    }

    public ExpressionList[] getRow(int row) {
        // Valid rows are 0 to rows()-1; outside that range the method throws
        // IllegalArgumentException.
        if (row < 0 || row >= getMatrix().rows()) {
            throw new IllegalArgumentException("Not enough rows, max size of row is " + getMatrix().rows());
        }
        return getMatrix().row(row);
    }

    public ExpressionList[] getColumn(int col) {
        // The bound is the length of row 0; the result has one cell per row, e.g. column 1 of a
        // 3×2 matrix gives three cells.
        if (col < 0 || col >= getMatrix().row(0).length) {
            throw new IllegalArgumentException("Not enough columns");
        }
        ExpressionList[] tokens = new ExpressionList[getMatrix().rows()];
        for (int i = 0; i < getMatrix().rows(); i++) {
            tokens[i] = getMatrix().row(i)[col];
        }
        return tokens;
    }

    @Override
    public int compareWith(Token other) {
        // The base comparison decides first. After that, a non-matrix, a different shape or any
        // cell with nonzero compareContent gives -1, and only equal shape and cells give 0. So
        // this part tells equal from unequal rather than ordering.
        if (super.compareWith(other) != 0) {
            return super.compareWith(other);
        }
        if (!(other instanceof MatrixObject)) {
            return -1;
        }
        MatrixObject o = (MatrixObject) other;
        if (this.getRowCount() == o.getRowCount()) {
            if (getColumnCount() != o.getColumnCount()) {
                return -1;
            }
            for (int i = 0; i < getRowCount(); i++) {
                for (int j = 0; j < getColumnCount(); j++) {
                    if (getMatrix().get(i, j).compareContent(o.getMatrix().get(i, j)) != 0) {
                        return -1;
                    }
                }
            }

            return 0;
        } else return -1;
    }

    @Override
    public int compareTo(Object o) {
        // A non-Token argument throws ClassCastException.
        return compareWith((Token) o);
    }

    public abstract MatrixData getMatrix();

    @Override
    public Object getValue() {
        return getMatrix();
    }

    @Override
    public String getBaseSymbol() {
        return symbol;
    }

    public int getRowCount() {
        return getMatrix().rows();
    }

    public int getColumnCount() {
        // 0 for a matrix without rows.
        return getMatrix().width();
    }

    public int[] getShape() {
        return getMatrix().shape();
    }

    public Tensor toTensor() {
        // Flattens row by row into one array: a 2×3 matrix gives six cells, with row i starting at
        // index 3i. The array becomes the single row passed to TensorFactory.
        ExpressionList[] temp = new ExpressionList[this.getRowCount() * this.getColumnCount()];
        MatrixData data = getMatrix();
        for (int i = 0; i < data.height(); i++) {
            ExpressionList[] row = data.row(i);
            System.arraycopy(row, 0, temp, data.width() * i, row.length);
        }
        return TensorFactory.create(new ExpressionList[][]{temp});
    }

    @Override
    public String toString() {
        // Same layout as format, but each cell is rendered with Formatter.toText and no config.
        if (getRowCount() == 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        for (int i = 0; i < getMatrix().rows(); i++) {
            sb.append('{');
            for (int j = 0; j < getMatrix().row(i).length; j++) {
                if (j != 0) {
                    sb.append(",");
                }
                sb.append(Formatter.toText(getMatrix().row(i)[j]));
            }
            sb.append("}");
            if (i != getMatrix().rows() - 1) {
                sb.append(',');
            }
        }
        sb.append('}');
        return sb.toString();
    }

    protected Short toShort() {
        return null;
    }
}
