/*
 * Stores cache entries for BaseFileCache as UTF-8 JSON files. load reads the whole file, parses it
 * into an AttributeMap and wraps that map in a CacheEntry; save lets the entry fill a fresh
 * AttributeMap and writes its JSON text back to the file.
 */
package app.storage.file;

import android.content.Context;

import app.core.mode.CacheConfig;
import app.data.model.AttributeMap;
import app.data.model.json.JsonWriter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import org.apache.commons.io.FileUtils;

public class JsonFileCache extends BaseFileCache {
    private Integer count;
    private Thread thread;

    public JsonFileCache(Context context, CacheConfig config) {
        super(context, config);
    }

    @Override
    protected CacheEntry load(File file) throws IOException {
        String string = FileUtils.readFileToString(file, StandardCharsets.UTF_8);

        // Built from a string, JsonWriter parses; built from a map, as in save, its toString gives
        // the JSON text.
        JsonWriter wr = new JsonWriter(string);
        AttributeMap json = wr.parse();
        return new CacheEntry(json);
    }

    @Override
    protected void save(File file, CacheEntry entry) throws IOException {
        AttributeMap map = new AttributeMap();
        entry.populate(map);
        JsonWriter wr = new JsonWriter(map);
        FileUtils.writeStringToFile(file, wr.toString(), StandardCharsets.UTF_8);
    }

    @Override
    protected String fileExtension() {
        return ".json";
    }
}
