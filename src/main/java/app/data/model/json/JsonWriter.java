/*
 * Converts between AttributeMap and JSON text using org.json, in whichever direction the
 * constructor leaves open. Each instance caches the side it computes, so parse and toString
 * convert at most once, and later changes to the source map are not seen by the same writer.
 * Conversion recurses through nested maps and lists, and org.json parse errors are rethrown as
 * IllegalArgumentException.
 */
package app.data.model.json;

import app.data.model.AttributeMap;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AttributeMap to JSON text (toString) and JSON text to AttributeMap (parse).
 */
public class JsonWriter {
    private AttributeMap map;
    private String json;

    public JsonWriter(AttributeMap map) {
        this.map = map;
    }

    public JsonWriter(String json) {
        this.json = json;
    }

    public AttributeMap parse() {
        // When built from a map, parse returns that same map without reading any text.
        if (map == null) {
            try {
                map = toMap(new JSONObject(json));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return map;
    }

    @Override
    public String toString() {
        if (json == null) {
            try {
                json = toJson(map).toString();
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return json;
    }

    private static JSONObject toJson(AttributeMap map) throws JSONException {
        JSONObject object = new JSONObject();
        for (String key : map.keys()) {
            object.put(key, toJsonValue(map.opt(key)));
        }
        return object;
    }

    private static Object toJsonValue(Object value) throws JSONException {
        if (value instanceof AttributeMap) {
            return toJson((AttributeMap) value);
        }
        if (value instanceof List) {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) value) {
                array.put(toJsonValue(item));
            }
            return array;
        }
        // Mapping null to JSONObject.NULL keeps the key, since JSONObject.put with null would drop
        // it.
        return value == null ? JSONObject.NULL : value;
    }

    private static AttributeMap toMap(JSONObject object) throws JSONException {
        AttributeMap map = new AttributeMap();
        JSONArray names = object.names();
        // names() is null for an empty object, so the null check yields an empty map.
        for (int i = 0; names != null && i < names.length(); i++) {
            String key = names.getString(i);
            Object value = fromJsonValue(object.get(key));
            if (value instanceof AttributeMap) {
                map.put(key, (AttributeMap) value);
            } else if (value instanceof List) {
                map.put(key, (List<?>) value);
            } else if (value instanceof Boolean) {
                map.put(key, (boolean) (Boolean) value);
            } else if (value instanceof Number) {
                // Every number becomes an int through intValue, so 2.5 reads back as 2 and a long
                // is truncated.
                map.put(key, ((Number) value).intValue());
            } else {
                // Other values, such as strings, are stored as text; a JSON null stays null.
                map.put(key, value == null ? null : value.toString());
            }
        }
        return map;
    }

    private static Object fromJsonValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                // List items go only through fromJsonValue, so numbers inside lists keep whatever
                // Number type org.json produced instead of being turned into int.
                list.add(fromJsonValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
