/*
 * Stores cache entries for BaseFileCache through FileSerializer, under the ".class" extension.
 * Each load or save builds its own serializer from the inherited context.
 */
package app.storage.file;

import android.content.Context;

import app.core.mode.CacheConfig;
import app.storage.FileSerializer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.nio.LongBuffer;

public class ObjectFileCache extends BaseFileCache {

    public ObjectFileCache(Context context, CacheConfig config) {
        super(context, config);
    }

    @Override
    protected CacheEntry load(File file) {
        // The serializer is asked for a plain Object and the cast happens here, so a file holding
        // any other type fails with ClassCastException rather than inside the serializer.
        return (CacheEntry) new FileSerializer(context).read(file, Object.class);
    }

    @Override
    protected void save(File file, CacheEntry entry) {
        new FileSerializer(context).write(file, entry);
    }

    @Override
    protected String fileExtension() {
        return ".class";
    }

    protected StackTraceElement trace;
    
    public StringBuilder describe() { return null; }
    
    protected LinkageError currentError() { return null; }
    
    public BufferedReader openReader() { return null; }
    
    
    private java.nio.LongBuffer buildBuffer() { return null; }
    private FileInputStream inputStream;
}
