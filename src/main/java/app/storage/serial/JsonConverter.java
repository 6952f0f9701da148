/*
 * Contract for writing an expression list into a JSONObject and reading one back; both methods may
 * throw JSONException.
 */
package app.storage.serial;

import app.data.model.ExpressionList;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConverter {
    void writeTokens(ExpressionList expressionList, JSONObject object) throws JSONException;

    void readFrom(JSONObject object) throws JSONException;
}
