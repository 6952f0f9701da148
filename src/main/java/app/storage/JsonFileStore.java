/*
 * Saves and loads a whole list at once. writeAll turns each item into a JSONObject through the
 * subclass's toJson and writes the array as UTF-8 text. readAll parses that text and rebuilds each
 * element with fromJson. Every write replaces the whole file.
 */
package app.storage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A list of items kept in one file as a JSON array; subclasses turn an item to and from its
 * JSON object.
 */
public abstract class JsonFileStore {
    private final File file;

    public JsonFileStore(File file) {
        this.file = file;
    }

    protected abstract void toJson(Object item, JSONObject object) throws JSONException;

    protected abstract Object fromJson(JSONObject object);

    public void writeAll(List<?> items) throws IOException, JSONException {
        JSONArray array = new JSONArray();
        for (Object item : items) {
            // A fresh object is made for each item, so toJson always fills an empty object.
            JSONObject object = new JSONObject();
            toJson(item, object);
            array.put(object);
        }
        // The whole file is rewritten each time; an empty list leaves the text "[]".
        FileUtils.writeStringToFile(file, array.toString(), StandardCharsets.UTF_8);
    }

    /**
     * An empty list when the file does not exist yet.
     */
    public List readAll() throws IOException, JSONException {
        List<Object> items = new ArrayList<>();
        if (!file.exists()) {
            return items;
        }
        // Reads the whole file into memory; text that is not a JSON array throws JSONException.
        JSONArray array = new JSONArray(FileUtils.readFileToString(file, StandardCharsets.UTF_8));
        for (int i = 0; i < array.length(); i++) {
            // Items keep file order, and an element that is not an object makes getJSONObject
            // throw.
            items.add(fromJson(array.getJSONObject(i)));
        }
        return items;
    }
}
