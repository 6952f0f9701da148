package ocrservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for the photo OCR web service (image to LaTeX), which cannot be had here.
 * It runs on this machine and reads the text a PNG image carries in its tEXt chunks:
 * "latex" is the recognised expression, "latex_confidence" its confidence (1 when absent). It
 * answers in the service's JSON shape: latex and latex_confidence, or error and error_info.
 */
public final class OcrService {
    private final HttpServer server;

    private OcrService(HttpServer server) {
        this.server = server;
    }

    /** Starts the service on 127.0.0.1 at the given port (0 picks a free one). */
    public static OcrService start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", OcrService::handle);
        server.start();
        return new OcrService(server);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/v3/latex";
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        JSONObject answer;
        try (InputStream in = exchange.getRequestBody()) {
            String src = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("src");
            answer = recognise(Base64.getDecoder().decode(src.substring(src.indexOf(',') + 1)));
        } catch (JSONException | IllegalArgumentException e) {
            status = 400;
            answer = error("Bad request: " + e.getMessage());
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static JSONObject recognise(byte[] image) throws JSONException {
        Map<String, String> texts = readPngTexts(image);
        if (texts == null) {
            return error("Image is not supported: not a PNG image");
        }
        String latex = texts.get("latex");
        if (latex == null || latex.trim().isEmpty()) {
            return error("No content found in the image");
        }
        String confidence = texts.get("latex_confidence");
        return new JSONObject()
                .put("latex", latex.trim())
                .put("latex_confidence", confidence == null ? 1.0 : Double.parseDouble(confidence));
    }

    private static JSONObject error(String message) {
        try {
            return new JSONObject().put("error", message)
                    .put("error_info", new JSONObject().put("message", message));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The keyword/text pairs of the PNG's tEXt chunks, or null when the bytes are no PNG. */
    static Map<String, String> readPngTexts(byte[] png) {
        byte[] signature = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        if (png.length < 8) return null;
        for (int i = 0; i < 8; i++) {
            if (png[i] != signature[i]) return null;
        }
        Map<String, String> texts = new HashMap<>();
        int pos = 8;
        while (pos + 8 <= png.length) {
            int length = ((png[pos] & 0xff) << 24) | ((png[pos + 1] & 0xff) << 16)
                    | ((png[pos + 2] & 0xff) << 8) | (png[pos + 3] & 0xff);
            String type = new String(png, pos + 4, 4, StandardCharsets.ISO_8859_1);
            int data = pos + 8;
            if (length < 0 || data + length > png.length) break;
            if (type.equals("tEXt")) {
                int end = data;
                while (end < data + length && png[end] != 0) end++;
                if (end < data + length) {
                    texts.put(new String(png, data, end - data, StandardCharsets.ISO_8859_1),
                            new String(png, end + 1, data + length - end - 1, StandardCharsets.ISO_8859_1));
                }
            }
            if (type.equals("IEND")) break;
            pos = data + length + 4;
        }
        return texts;
    }
}
