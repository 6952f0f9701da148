/*
 * Maps EditorViewHolder cards to and from JSON objects with input and result keys for
 * JsonFileStore. Writing reads each card's current text. Reading builds an unbound holder from the
 * two strings, which bind attaches to views later.
 */
package app.editor;

import app.storage.JsonFileStore;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

class HistorySerializer extends JsonFileStore {
    private RuntimeException lastError;

    public HistorySerializer(File file) {
        super(file);
    }

    @Override
    protected void toJson(Object o, JSONObject jsonObject) throws JSONException {
        // The cast throws ClassCastException if the store passes anything other than an
        // EditorViewHolder.
        writeEntry((EditorViewHolder) o, jsonObject);
    }

    @Override
    protected Object fromJson(JSONObject object) {
        return parseEntry(object);
    }

    protected EditorViewHolder parseEntry(JSONObject object) {
        try {
            // getString throws when a key is missing, so an entry lacking either field fails
            // instead of restoring a half-empty card.
            String input = object.getString("input");
            String result = object.getString("result");
            return new EditorViewHolder(input, result);
        } catch (JSONException e) {
            // propagates the checked exception as it is, without declaring it
            throw HistorySerializer.<RuntimeException>sneakyThrow(e);
        }
    }

    protected void writeEntry(EditorViewHolder o, JSONObject jsonObject) throws JSONException {
        jsonObject.put("input", o.getInputText());
        jsonObject.put("result", o.getResultText());
    }

    protected File storageFile;

    private java.io.FileInputStream openInput() {
        return null;
    }

    public java.io.ObjectOutputStream openOutput() {
        return null;
    }

    public ThreadDeath deathSignal;

    public java.nio.Buffer buffer;

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
