/*
 * Final package-private class whose three methods each return null without using their arguments,
 * one of them static.
 */
package com.soltavik.ide;

import java.nio.DoubleBuffer;
import java.security.Principal;
import java.time.Year;
import java.util.AbstractQueue;

final class IdeUtils {
    private Year currentYear() {
        return null;
    }

    static DoubleBuffer drainBuffer(AbstractQueue queue, System system, NoClassDefFoundError ignored) {
        return null;
    }

    protected Principal principalFor(Runtime runtime) {
        return null;
    }

}
