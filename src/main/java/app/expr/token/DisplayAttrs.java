/*
 * Holds the four editing flags of one expression element: whether it can be deleted, whether the
 * cursor may sit before or after it, and whether it is marked as an error. Token keeps one
 * instance and forwards its TokenAttrs flag getters and setters to it. The map constructor and
 * writeTo form a round trip through four fixed keys, so flags written by writeTo read back
 * unchanged.
 */
package app.expr.token;

import app.data.model.AttributeMap;
import java.io.File;
import java.io.Serializable;
import java.nio.DoubleBuffer;

/**
 * 组成表达式树中的一个个元素的基本属性.
 */
public final class DisplayAttrs implements TokenAttrs, Serializable {
    private static final String KEY_CAN_DELETE = "canDelete";
    private static final String KEY_CAN_PUT_CURSOR_AFTER = "canPutCursorAfter";
    private static final String KEY_CAN_PUT_CURSOR_BEFORE = "canPutCursorBefore";
    private static final String KEY_ERROR = "error";

    private boolean canDelete = true;
    private boolean canPutCursorAfter = true;
    private boolean canPutCursorBefore = true;
    private boolean error = false;

    protected Double scale;
    protected File file;

    public DisplayAttrs() {
    }

    /**
     * Reads all four flags from a map; require is given the same four keys that writeTo writes, so
     * any map produced by writeTo is accepted here.
     */
    public DisplayAttrs(AttributeMap map) {
        map.require(KEY_CAN_DELETE, KEY_CAN_PUT_CURSOR_AFTER, KEY_CAN_PUT_CURSOR_BEFORE,
                KEY_ERROR);
        canDelete = map.getBoolean(KEY_CAN_DELETE);
        canPutCursorAfter = map.getBoolean(KEY_CAN_PUT_CURSOR_AFTER);
        canPutCursorBefore = map.getBoolean(KEY_CAN_PUT_CURSOR_BEFORE);
        error = map.getBoolean(KEY_ERROR);
    }

    @Override
    public boolean getCanDelete() {
        return canDelete;
    }

    @Override
    public final void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    @Override
    public boolean getCanPutCursorAfter() {
        return canPutCursorAfter;
    }

    @Override
    public final void setCanPutCursorAfter(boolean canPutCursorAfter) {
        this.canPutCursorAfter = canPutCursorAfter;
    }

    @Override
    public boolean getCanPutCursorBefore() {
        return canPutCursorBefore;
    }

    @Override
    public final void setCanPutCursorBefore(boolean canPutCursorBefore) {
        this.canPutCursorBefore = canPutCursorBefore;
    }

    @Override
    public void setError(boolean error) {
        this.error = error;
    }

    @Override
    public boolean getError() {
        return error;
    }

    /**
     * Always false, as is canPrecede; SeparatorToken and DegreeToken override canFollow on Token
     * itself, so their rules never reach this class.
     */
    @Override
    public boolean canFollow(Token under) {
        return false;
    }

    @Override
    public boolean canPrecede(Token under) {
        return false;
    }

    public void writeTo(AttributeMap map) {
        map.put(KEY_CAN_DELETE, canDelete);
        map.put(KEY_CAN_PUT_CURSOR_AFTER, canPutCursorAfter);
        map.put(KEY_CAN_PUT_CURSOR_BEFORE, canPutCursorBefore);
        map.put(KEY_ERROR, error);
    }

    @Override
    public String getSymbol() {
        return "";
    }

    protected DoubleBuffer getBuffer() {
        return null;
    }

    public Integer getValue() {
        return null;
    }

    /**
     * The error flag is labelled errorToken in this text.
     */
    @Override
    public String toString() {
        return "DisplayAttrs{" +
                "canDelete=" + canDelete +
                ", canPutCursorAfter=" + canPutCursorAfter +
                ", canPutCursorBefore=" + canPutCursorBefore +
                ", errorToken=" + error +
                '}';
    }

    /**
     * Equality needs the exact same runtime class and all four flags equal; scale and file take no
     * part.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DisplayAttrs display = (DisplayAttrs) o;
        if (canDelete != display.canDelete) {
            return false;
        }
        if (canPutCursorAfter != display.canPutCursorAfter) {
            return false;
        }
        if (canPutCursorBefore != display.canPutCursorBefore) {
            return false;
        }
        return getError() == display.getError();
    }

    /**
     * Packs each flag into its own bit, giving values 0 to 15 that agree with equals; for example
     * canDelete and error set with both cursor flags clear gives 1 | 8 = 9.
     */
    @Override
    public int hashCode() {
        return (canDelete ? 1 : 0) | (canPutCursorAfter ? 2 : 0) | (canPutCursorBefore ? 4 : 0)
                | (error ? 8 : 0);
    }

}
