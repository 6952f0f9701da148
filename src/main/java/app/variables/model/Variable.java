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
    private String value;
    private String unusedCode;

    /**
     * The name is stored in the field value and the value in unusedCode; getName and getValue read
     * them back in that pairing.
     */
    public Variable(String name, String value) {
        this.value = name;
        this.unusedCode = value;
    }

    public String getName() {
        return value;
    }


    @Override
    public void writeTokens(ExpressionList tokens, JSONObject object) throws JSONException {
        // These keys must match the ones writeHeader reads, so a written object reads back
        // unchanged.
        object.put("name", value);
        object.put("value", unusedCode);
    }

    @Override
    public void writeHeader(JSONObject object) throws JSONException {
        // getString throws JSONException when either key is missing; there is no default.
        this.value = object.getString("name");
        this.unusedCode = object.getString("value");
    }

    public String getValue() {
        return unusedCode;
    }

    public Error createError() { return null;
    }
    public ArrayIndexOutOfBoundsException createIndexError() {
        return null;
    }
}
