/*
 * A Serializable record of one display's state: the expression, the cursor index and enable flag,
 * the last result, a button format, the angle mode, and the symbolic and locked flags, all held in
 * plain fields behind getters and setters. Java serialization writes every non-transient field, so
 * the expression, result, format and angle mode objects must themselves be serializable or writing
 * fails with NotSerializableException.
 */
package app.display;

import app.engine.functions.result.EvalResult;
import app.data.model.ExpressionList;
import app.ui.button.ButtonFormat;

import java.io.CharArrayReader;
import java.io.Serializable;

/**
 * this class is used to store info about the text
 */

@SuppressWarnings("all")
public class DisplayInfo implements Serializable {
    private ExpressionList expression;

    private int cursorIndex;
    private boolean cursorEnable;
    private EvalResult lastResult;
    private ButtonFormat format;
    private AngleMode angleMode;
    private boolean symbolic;
    private boolean locked;

    /**
     * Transient, so it is skipped when serialized and is null in a deserialized copy.
     */
    public transient CharArrayReader reader;

    public void setCursorIndex(int cursorIndex) {
        this.cursorIndex = cursorIndex;
    }

    public void setAngleMode(AngleMode angleMode) {
        this.angleMode = angleMode;
    }

    public void setExpression(ExpressionList expression) {
        this.expression = expression;
    }

    public void setLastResult(EvalResult lastResult) {
        this.lastResult = lastResult;
    }

    public void setFormat(ButtonFormat format) {
        this.format = format;
    }


    public void setCursorEnable(boolean cursorEnable) {
        this.cursorEnable = cursorEnable;
    }

    public boolean isCursorEnable() {
        return cursorEnable;
    }

    public EvalResult getLastResult() {
        return lastResult;
    }

    public void setSymbolic(boolean symbolic) {
        this.symbolic = symbolic;
    }

    public ExpressionList getExpression() {
        return expression;
    }


    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getCursorIndex() {
        return cursorIndex;
    }

    public ButtonFormat getFormat() {
        return format;
    }

    public AngleMode getAngleMode() {
        return angleMode;
    }

    public boolean isSymbolic() {
        return symbolic;
    }

    public boolean isLocked() {
        return locked;
    }

    @Override
    public String toString() {
        // Only the expression, cursor index, cursor enable flag and last result appear. The
        // format, angle mode, symbolic and locked fields are left out.
        return "DisplayInfo{"
                + "expression=" + expression
                + ", cursorIndex=" + cursorIndex
                + ", cursorEnable=" + cursorEnable
                + ", lastResult=" + lastResult
                + '}';
    }
}
