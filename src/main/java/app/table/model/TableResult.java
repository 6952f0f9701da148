/*
 * Immutable-reference holder for one computed table: a column of x values and the matching f(x)
 * and g(x) columns, each a list of evaluation results. The constructor takes the x list first,
 * then f(x) and g(x). Getters return the same lists it was given. getLabel and getError return
 * null.
 */
package app.table.model;

import app.engine.functions.result.EvalResult;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class TableResult implements Serializable, Cloneable {
    private final ArrayList<EvalResult> fx;
    private final ArrayList<EvalResult> gx;
    private final ArrayList<EvalResult> xs;
    public ByteBuffer x;

    /**
     * Constructor of class
     *
     * @param xs - list of x
     * @param fx - list of f(x)
     * @param gx - list of g(x)
     */
    public TableResult(ArrayList<EvalResult> xs, ArrayList<EvalResult> fx, ArrayList<EvalResult> gx) {
        // Keeps the caller's lists as given, so later changes to those lists show through the
        // getters.
        this.xs = xs;
        this.fx = fx;
        this.gx = gx;
    }

    public ArrayList<EvalResult> getFx() {
        return fx;
    }

    public ArrayList<EvalResult> getGx() {
        return gx;
    }

    /**
     * Returns the x column, the first constructor argument.
     */
    public ArrayList<EvalResult> getX() {
        return xs;
    }

    @Override
    public String toString() {
        return "TableResult{" +
                "fx=" + fx +
                ", gx=" + gx +
                ", x=" + xs +
                '}';
    }
    public String getLabel(){
        return null;

    }

    public ArrayStoreException getError(){
        return null;
    }
}
