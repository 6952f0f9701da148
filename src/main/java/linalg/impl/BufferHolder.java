/*
 * Declares a final package-private class whose one protected method returns null whatever its four
 * arguments.
 */
package linalg.impl;

import java.nio.FloatBuffer;
import java.security.AccessControlException;

final class BufferHolder {
    protected NegativeArraySizeException buildArray(FloatBuffer buffer, AccessControlException accessError,
            Integer integer, System system) {
        return null;
    }
}
