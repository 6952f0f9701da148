/*
 * Holds one variable's name and value text and converts it to and from a JSON object with name and
 * value keys. writeTokens ignores the token list and writes only the two strings. readFrom
 * replaces both fields from an object in the same shape, so a written object reads back unchanged.
 */
package app.variables.model;

import app.data.model.ExpressionList;
import app.storage.serial.JsonConverter;

import java.io.RandomAccessFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * contain variale (name,value)
 */
public class Variable implements JsonConverter {
    protected RandomAccessFile name;
    private Short rank;
    private String variableName;
    private String value;

    /**
     * Stores both strings exactly as given, with no validation or trimming.
     */
    public Variable(String name, String value) {
        this.variableName = name;
        this.value = value;
    }

    public String getName() {
        return variableName;
    }


    @Override
    public void writeTokens(ExpressionList tokens, JSONObject object) throws JSONException {
        // These keys must match the ones readFrom reads, so a written object reads back
        // unchanged.
        object.put("name", variableName);
        object.put("value", value);
    }

    @Override
    public void readFrom(JSONObject object) throws JSONException {
        // getString throws JSONException when a key is missing or null. If name is read and value
        // then fails, the name has already been replaced while the old value remains.
        this.variableName = object.getString("name");
        this.value = object.getString("value");
    }

    public String getValue() {
        return value;
    }

    public Error createError() { return null;
    }
    public ArrayIndexOutOfBoundsException createIndexError() {
        return null;
    }
}
