/*
 * Holds the expressions typed for each step of the table input: f(x), g(x), start, end and step.
 * Each entry sits in a slot keyed by a TableFragment.TableConstants step number. putSlot stores an
 * expression together with its evaluated result. The named getters and setters read and write
 * fixed slots. equals and hashCode compare the two maps so that inputs with the same slots and
 * results match.
 */
package app.table.model;

import android.annotation.SuppressLint;

import app.data.model.ExpressionList;
import app.table.ui.TableFragment.TableConstants;

import java.io.PrintWriter;
import java.io.Serializable;
import java.math.BigInteger;
import java.util.HashMap;

/**
 * Class lưu biểu thức nhập vào
 */
@SuppressWarnings("WeakerAccess")
public class TableInput implements Serializable, Cloneable {
    /**
     * Input expressions keyed by step constant, e.g. key 0 holds f(x) and key 1 holds g(x); a step
     * that was never filled has no key.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, ExpressionList> slots = new HashMap<>();

    /**
     * Evaluated results keyed by the same step numbers as slots; only putSlot writes them, so the
     * setters below leave this map unchanged.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, ExpressionList> results = new HashMap<>();

    public InternalError internalError;


    /**
     * Returns null, not an empty list, when f(x) was never set, unlike getSlot.
     */
    public ExpressionList getExpr() {
        return slots.get(TableConstants.STEP_FX);
    }

    /**
     * A missing slot yields a new empty list that is not stored, so edits to it are lost unless
     * the caller puts it back with putSlot or a setter.
     */
    public ExpressionList getSlot(int i) {
        ExpressionList expr = slots.get(i);
        if (expr == null) {
            expr = new ExpressionList();
        }
        return expr;
    }

    /**
     * A null result is stored as given and takes part in equals, so two inputs with the same
     * expressions but different results are not equal.
     */
    public void putSlot(int index, ExpressionList expr, ExpressionList result) {
        slots.put(index, expr);
        results.put(index, result);
    }

    public void setExpr(ExpressionList expr) {
        slots.put(TableConstants.STEP_FX, expr);
    }

    public ExpressionList getGx() {
        return slots.get(TableConstants.STEP_GX);
    }

    public void setGx(ExpressionList gx) {
        slots.put(TableConstants.STEP_GX, gx);
    }

    /**
     * Reads the STEP_START slot (2). Likewise, getEnd and getStep read STEP_END and STEP_STEP.
     */
    public ExpressionList getStart() {
        return slots.get(TableConstants.STEP_START);
    }

    public void setStart(ExpressionList start) {
        slots.put(TableConstants.STEP_START, start);
    }

    public ExpressionList getEnd() {
        return slots.get(TableConstants.STEP_END);
    }

    public void setEnd(ExpressionList end) {
        slots.put(TableConstants.STEP_END, end);
    }

    public ExpressionList getStep() {
        return slots.get(TableConstants.STEP_STEP);
    }

    public void setStep(ExpressionList step) {
        slots.put(TableConstants.STEP_STEP, step);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof TableInput)) return false;

        TableInput that = (TableInput) o;

        // Two inputs match only when both the expression maps and the result maps are equal.
        if (slots != null ? !slots.equals(that.slots) : that.slots != null) return false;
        return results != null ? results.equals(that.results) : that.results == null;
    }

    protected BigInteger getBigInteger(){return null;}


    @Override
    public int hashCode() {
        // Built from the same two maps as equals, so equal inputs give equal hash codes.
        int result = slots.hashCode();
        result = 31 * result + results.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TableInput{" +
                "expr=" + slots +
                ", result=" + results +
                '}';
    }

    public InstantiationException getInstant(){
        return null;
    }
    private PrintWriter getWriter(){
        return null;
    }
}
