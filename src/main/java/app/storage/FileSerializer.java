/*
 * Saves and loads single objects with Java serialization. The String overloads only build a File
 * under getFilesDir and pass it to the File overloads, which do all the stream work.
 */
package app.storage;

import android.content.Context;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Stores one Serializable object per file with Java serialization. A name is a file in the
 * context's files directory; a File may be anywhere, and then the context may be null.
 */
public class FileSerializer {
    private final Context context;

    public FileSerializer(Context context) {
        this.context = context;
    }

    public <T> T read(String name, Class<T> type) {
        // Needs a non-null context; only the File overloads can do without one.
        return read(new File(context.getFilesDir(), name), type);
    }

    public void write(String name, Serializable value) {
        write(new File(context.getFilesDir(), name), value);
    }

    /**
     * Null when the file does not exist; a file that can't be read throws IllegalStateException.
     */
    public <T> T read(File file, Class<T> type) {
        if (!file.exists()) {
            return null;
        }
        // try-with-resources closes the stream on every path, including a failed read.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // If the stored object has another type, cast throws ClassCastException, which is not
            // wrapped in an IllegalStateException.
            return type.cast(in.readObject());
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Can't read " + file, e);
        }
    }

    public void write(File file, Serializable value) {
        // FileOutputStream replaces any earlier content, so each file holds exactly one object.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(value);
        } catch (IOException e) {
            throw new IllegalStateException("Can't write " + file, e);
        }
    }
}
