/*
 * Keeps a list of serialized entries, each an input expression with its result, in one file in the
 * app's files directory. Each add reads the whole file, puts the new entry in front, trims and
 * rewrites it. A file that is missing or cannot be read counts as an empty history.
 */
package app.calc.history;

import android.content.Context;

import app.data.model.ExpressionList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The history of calculations (expression and result), newest first, kept in a file of the app.
 */
public final class CalcHistory {
    private static final String FILE = "calc_history.bin";
    /**
     * Limit on stored entries; the oldest are dropped beyond it.
     */
    private static final int MAX_ENTRIES = 100;

    private CalcHistory() {
    }

    /**
     * Serializable because whole lists of entries are written with ObjectOutputStream, so
     * ExpressionList must be serializable too.
     */
    public static class Entry implements Serializable {
        public final ExpressionList input;
        public final ExpressionList result;

        public Entry(ExpressionList input, ExpressionList result) {
            this.input = input;
            this.result = result;
        }
    }

    @SuppressWarnings("unchecked")
    public static List<Entry> load(Context context) {
        File file = new File(context.getFilesDir(), FILE);
        if (!file.exists()) return new ArrayList<>();
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (List<Entry>) in.readObject();
        } catch (IOException | ClassNotFoundException | ClassCastException e) {
            return new ArrayList<>();
        }
    }

    public static void add(Context context, ExpressionList input, ExpressionList result) {
        List<Entry> entries = load(context);
        // New ExpressionList objects are built from both arguments, so the stored entry does not
        // share the caller's list objects.
        entries.add(0, new Entry(new ExpressionList(input), new ExpressionList(result)));
        while (entries.size() > MAX_ENTRIES) entries.remove(entries.size() - 1);
        try (ObjectOutputStream out = new ObjectOutputStream(
                new FileOutputStream(new File(context.getFilesDir(), FILE)))) {
            // A plain ArrayList is written, so load can cast the object it reads back to a List.
            out.writeObject(new ArrayList<>(entries));
        } catch (IOException e) {
            // A write failure is only logged; the history file may then keep its old content.
            e.printStackTrace();
        }
    }
}
