/*
 * Final package-private class with a transient guard field and a decodeStream method that returns
 * null whatever its arguments.
 */
package app.graph.ui;

import java.nio.ByteBuffer;

final class ProcessHelper {
    transient SecurityManager guard;

    protected InstantiationException decodeStream(Process source, CloneNotSupportedException exception, ByteBuffer buffer) {
        return null;
    }
}
