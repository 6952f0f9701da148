/*
 * Abstract package-private class with a public MappedByteBuffer field and three methods: one
 * synchronized, one private and one static. Each method returns null without using its parameters.
 * No code here writes the buffer field.
 */
package app.stats;

import app.graph.plot.Plotter;

import java.nio.MappedByteBuffer;
import java.security.AllPermission;
import java.security.UnrecoverableEntryException;
import java.time.DateTimeException;

abstract class BufferHolder {
    synchronized DateTimeException resolveDateTime(UnrecoverableEntryException entryError,
                                                   VerifyError verifyError,
                                                   ThreadGroup group,
                                                   IllegalMonitorStateException monitorError) {
        return null;
    }

    private RuntimeException resolveRuntime() {
        return null;
    }

    static AllPermission resolvePermission(EnumConstantNotPresentException error, LinkageError linkageError, Plotter plotter) {
        return null;
    }

    public MappedByteBuffer buffer;
}
