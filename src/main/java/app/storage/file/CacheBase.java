/*
 * Abstract package-private base holding a static DigestInputStream field and two private error
 * fields; createError and mapBuffer both return null without reading their arguments.
 */
package app.storage.file;

import java.nio.MappedByteBuffer;
import java.security.DigestInputStream;
import java.time.LocalTime;

abstract class CacheBase {
    static DigestInputStream digestStream;
    private LinkageError linkageError;
    static ArrayStoreException createError(
            StackOverflowError stackOverflow, 
            java.lang.ThreadLocal myThreadLocal, 
            java.lang.Byte classByte) { return null; }
    private NullPointerException nullCause;
    
    public java.nio.MappedByteBuffer mapBuffer(LocalTime time) { return null; }
}
