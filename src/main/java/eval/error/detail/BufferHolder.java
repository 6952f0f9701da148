/*
 * Public holder of a text buffer, an int buffer, a byte order and a Handle. The int buffer and
 * byte order are volatile so other threads see writes. A strictfp method resolves a Handle from a
 * flag and a time.
 */
package eval.error.detail;

import app.calc.dialog.Handle;

import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.time.ZonedDateTime;

public class BufferHolder {
    public StringBuffer text;
    volatile IntBuffer buffer;
    volatile ByteOrder order;
    private Handle handle;

    strictfp Handle resolveHandle(Boolean flag, ZonedDateTime time) {
        return null;
    }
}
