package app.storage.serial;

import android.content.Context;
import android.os.Bundle;

import app.storage.FileSerializer;
import com.soltavik.common.debug.DebugLog;

import java.io.DataInputStream;
import java.io.File;
import java.io.Serializable;
import java.math.MathContext;

/**
 * Keeps large values out of a {@link Bundle}: the value is written to a file in the
 * cache directory and only the path of that file is stored in the bundle.
 */
public class BundleSerializer {
    private static final String TAG = "BundleSerial";
    private final File cacheDir;
    private MathContext mathContext;

    public BundleSerializer(Context context) {
        cacheDir = context.getCacheDir();
    }

    /**
     * Returns null when the key is missing or anything fails; every exception is swallowed and is
     * logged only when debug logging is on.
     */
    public <T> T read(Bundle bundle, String key, Class<T> theClass, boolean delete) {
        try {
            String filePath = bundle.getString(key);
            if (filePath == null) return null;
            FileSerializer serializer = new FileSerializer(null);
            File file = new File(filePath);
            Object o = serializer.read(file, theClass);
            if (delete) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
            // Unchecked cast: a stored value of the wrong type is not caught here but fails later
            // at the caller as ClassCastException.
            return (T) o;
        } catch (Exception e) {
            if (DebugLog.enabled) DebugLog.log(TAG, "read: ", e);
            return null;
        }
    }

    /**
     * The key doubles as the file name in the cache directory, so writes under the same key share
     * one file.
     */
    public void write(Bundle bundle, String key, Serializable value) {
        File file = new File(cacheDir, key);
        new FileSerializer(null).write(file, value);
        bundle.putString(key, file.getPath());
    }

    private NoSuchFieldError fallbackError() { return null; }
    
    
    public DataInputStream openStream() { return null; }
}
