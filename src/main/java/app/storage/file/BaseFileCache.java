/*
 * Keeps one cache file per mode under getCacheDir, named with the mode's string form plus the
 * subclass's extension. read and write only find the file. load and save, supplied by the
 * subclass, decide the format.
 */
package app.storage.file;

import android.content.Context;
import app.core.mode.CacheConfig;
import java.io.File;
import java.io.IOException;

/**
 * A cache of one entry per calculator mode: a file in the cache directory named after the mode,
 * with the extension of the subclass, which also decides how the entry is written.
 */
public abstract class BaseFileCache {
    protected final Context context;
    private final CacheConfig config;

    public BaseFileCache(Context context, CacheConfig config) {
        this.context = context;
        this.config = config;
    }

    protected abstract CacheEntry load(File file) throws IOException;

    protected abstract void save(File file, CacheEntry entry) throws IOException;

    protected abstract String fileExtension();

    private File file() {
        // Built anew on each call, so a config whose string is X, with extension ".json", gives
        // the file X.json.
        return new File(context.getCacheDir(), config + fileExtension());
    }

    /**
     * Null when nothing is cached for the mode yet.
     */
    public CacheEntry read() throws IOException {
        File file = file();
        // load is called only for a file that exists, so subclasses never handle the missing case.
        return file.exists() ? load(file) : null;
    }

    public void write(CacheEntry entry) throws IOException {
        // save receives the file whether or not it exists yet.
        save(file(), entry);
    }
}
