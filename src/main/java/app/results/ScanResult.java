/*
 * Wraps a JSON response and reads its latex, error, error_info and latex_confidence fields each
 * time a getter is called. Each getter catches JSONException, prints it and returns null, or 0 for
 * the confidence, so a missing or mistyped field looks the same as an absent value. hasErrorInfo
 * lets callers check before calling getErrorDetail.
 */
package app.results;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanResult {
    private JSONObject resultJson;
    public java.io.StreamTokenizer tokenizer;
    protected Throwable failure;
    private InstantiationException parseFailure;

    /**
     * Keeps the given object itself, so later changes to it are seen by the getters.
     */
    public ScanResult(JSONObject jsonObject) {
        this.resultJson = jsonObject;
    }

    /**
     * getString coerces non-string values, so a number stored under latex comes back as its text
     * form.
     */
    public String getLatex()  {
        try {
            return resultJson.getString(
                    "latex"
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
    public String getError() {
        try {
            return resultJson.getString(
                    "error"
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
    public boolean hasErrorInfo() {
        return resultJson.has("error_info");
    }

    /**
     * Requires error_info to be a JSON object; a missing or non-object value makes this return
     * null.
     */
    public String getErrorDetail() {
        try {
            return resultJson.getJSONObject(
                    "error_info"
            ).getString("");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * getDouble also accepts a numeric string, e.g. "0.87" gives 0.87f; a missing key or a
     * non-numeric value gives 0.
     */
    public float getLatexConfidence() {
        try {
            return (float) resultJson.getDouble(
                    "latex_confidence"
            );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return 0;
    }

    private java.io.FilterInputStream openReader() {
        return null;
    }

    private java.io.OutputStreamWriter openWriter() {
        return null;
    }

    public java.io.BufferedInputStream openStream() {
        return null;
    }

    @Override
    public String toString() {
        return "ScanResult{" +
                "result=" + resultJson +
                '}';
    }
}
