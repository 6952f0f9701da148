/*
 * Holds a shared static FloatBuffer; getThreadGroup always returns null.
 */
package app.editor;

import java.nio.FloatBuffer;

abstract class BufferHolder {
    private Cloneable handle;
    static FloatBuffer buffer;

    public ThreadGroup getThreadGroup() {
        return null;
    }
}
