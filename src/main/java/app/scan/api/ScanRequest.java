/*
 * Posts one image to the OCR service and returns the raw response text for the caller to parse.
 * The JSON body's src field carries the image as a base64 JPEG data URL. The connection is opened,
 * written, read and always disconnected within a single execute call.
 */
package app.scan.api;

import android.util.Base64;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Sends a captured image to the OCR service and returns its JSON answer (keys latex,
 * latex_confidence, error, error_info).
 */
public class ScanRequest {
    /** Address of the OCR service; the system property "scan.service.url" overrides it. */
    public static String serviceUrl = System.getProperty("scan.service.url", "http://127.0.0.1:8719/v3/latex");

    private final byte[] imageBytes;

    public ScanRequest(byte[] imageBytes) {
        this.imageBytes = imageBytes;
    }

    public String execute() throws IOException, JSONException {
        JSONObject body = new JSONObject();
        // NO_WRAP keeps the base64 text on one line, with no line breaks inside the JSON string.
        body.put("src", "data:image/jpeg;base64," + Base64.encodeToString(imageBytes, Base64.NO_WRAP));
        HttpURLConnection connection = (HttpURLConnection) new URL(serviceUrl).openConnection();
        try {
            // 10 s are allowed to connect and 30 s to read the answer; a timeout surfaces as an
            // IOException.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            // Output has to be enabled before getOutputStream, or the body can't be sent.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            // Closing the stream finishes the body, and the response code is read only after that.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // The service answers errors in the same JSON shape, so an error body is returned too.
            InputStream in = connection.getResponseCode() < 400
                    ? connection.getInputStream() : connection.getErrorStream();
            // When the connection gives no stream at all, the status code is reported as an
            // IOException, for example "HTTP 502".
            if (in == null) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            try (InputStream stream = in) {
                return IOUtils.toString(stream, StandardCharsets.UTF_8);
            }
        } finally {
            // Runs on success and on every exception, so the connection is always released.
            connection.disconnect();
        }
    }
}
