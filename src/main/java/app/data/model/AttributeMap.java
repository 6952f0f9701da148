/*
 * Ordered, string-keyed property bag used as the in-memory form of saved data; JsonWriter converts
 * it both ways through opt and keys. Typed put overloads limit what goes in, and typed getters
 * cast on the way out, so a wrong type fails with ClassCastException. Several getters are plain
 * aliases of one another.
 */
package app.data.model;

import app.data.model.json.JsonWriter;
import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * String-keyed properties of a token (or any saved object). Values are String, Integer,
 * Boolean, AttributeMap or a List of Numbers / AttributeMaps; JsonWriter turns it to and from
 * JSON text.
 */
public class AttributeMap implements Serializable {
    /**
     * LinkedHashMap makes keys() iterate in the order the keys were first put.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public AttributeMap() {
    }

    public AttributeMap(AttributeMap other) {
        // Copies only the top-level entries; nested maps and lists stay shared with other.
        values.putAll(other.values);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, int value) {
        values.put(key, value);
    }

    public void put(String key, boolean value) {
        values.put(key, value);
    }

    public void put(String key, AttributeMap value) {
        values.put(key, value);
    }

    public void put(String key, List<?> value) {
        values.put(key, value);
    }

    public void putAll(AttributeMap other) {
        values.putAll(other.values);
    }

    /** Raw value as stored: used by JsonWriter. */
    public Object opt(String key) {
        return values.get(key);
    }

    public Iterable<String> keys() {
        return values.keySet();
    }

    public boolean has(String key) {
        return values.containsKey(key);
    }

    public String getString(String key) {
        Object value = values.get(key);
        // Any stored value is returned through its toString, so an int 3 reads as "3".
        return value == null ? null : value.toString();
    }

    public String get(String key) {
        return getString(key);
    }

    public String getValue(String key) {
        return getString(key);
    }

    public int getInt(String key) {
        // Accepts any Number and truncates it; a missing key throws NullPointerException.
        return ((Number) values.get(key)).intValue();
    }

    public boolean getBoolean(String key) {
        // A missing key unboxes null and throws NullPointerException.
        return (Boolean) values.get(key);
    }

    public AttributeMap getAttributeMap(String key) {
        return (AttributeMap) values.get(key);
    }

    public AttributeMap getMap(String key) {
        return getAttributeMap(key);
    }

    public List getList(String key) {
        return (List) values.get(key);
    }

    public List getArray(String key) {
        return getList(key);
    }

    /**
     * Throws IllegalArgumentException naming the first key that is missing.
     */
    public void require(String... keys) {
        for (String key : keys) {
            if (!values.containsKey(key)) {
                // The message embeds the whole map as JSON through toString.
                throw new IllegalArgumentException("Missing key \"" + key + "\" in " + this);
            }
        }
    }

    public void requireKeys(String... keys) {
        require(keys);
    }

    @Override
    public String toString() {
        return new JsonWriter(this).toString();
    }
}
