// STAND-IN for the app's backend: request parsing of BackendServer.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * One request to the stand-in backend, with its fields read from whatever the app sent: the query
 * string, a JSON body, form-urlencoded fields or multipart/form-data text parts (file parts are
 * only counted by name).
 */
final class Request {

    private static final Gson GSON = new Gson();
    private static final Pattern PART_NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    final String method;
    final String path;
    final String host;
    final String token;
    final Map<String, String> params = new LinkedHashMap<>();
    final List<String> fileParts = new ArrayList<>();

    private Request(String method, String path, String host, String token) {
        this.method = method;
        this.path = path;
        this.host = host;
        this.token = token;
    }

    static Request read(HttpExchange ex) throws IOException {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String token = null;
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) {
            token = auth.substring(7).trim();
        }
        String path = ex.getRequestURI().getPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        Request r = new Request(ex.getRequestMethod(), path, ex.getRequestHeaders().getFirst("Host"), token);
        r.readUrlEncoded(ex.getRequestURI().getRawQuery());
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type.toLowerCase();
        if (body.length == 0) {
            return r;
        }
        if (type.startsWith("multipart/")) {
            r.readMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            r.readUrlEncoded(new String(body, StandardCharsets.UTF_8));
        } else {
            r.readJson(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    /** The trimmed value of a field, or "" when it was not sent. */
    String get(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    private void readUrlEncoded(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private void readJson(String text) {
        JsonObject o;
        try {
            o = GSON.fromJson(text, JsonObject.class);
        } catch (RuntimeException e) {
            return;
        }
        if (o == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v == null || v.isJsonNull()) {
                continue;
            }
            params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
    }

    /** Parses multipart/form-data; works on an ISO-8859-1 view so byte offsets are kept. */
    private void readMultipart(byte[] body, String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = all.indexOf(delim);
        while (pos >= 0) {
            int start = pos + delim.length();
            if (all.startsWith("--", start)) {
                break;
            }
            int lineEnd = all.indexOf("\r\n", start);
            int next = lineEnd < 0 ? -1 : all.indexOf("\r\n" + delim, lineEnd + 2);
            if (next < 0) {
                break;
            }
            String part = all.substring(lineEnd + 2, next);
            int split = part.indexOf("\r\n\r\n");
            String headers = split < 0 ? part : part.substring(0, split);
            String content = split < 0 ? "" : part.substring(split + 4);
            String disposition = "";
            for (String h : headers.split("\r\n")) {
                if (h.toLowerCase().startsWith("content-disposition:")) {
                    disposition = h.substring(h.indexOf(':') + 1);
                }
            }
            Matcher name = PART_NAME.matcher(disposition);
            if (name.find()) {
                Matcher file = FILE_NAME.matcher(disposition);
                if (file.find()) {
                    fileParts.add(name.group(1) + ":" + file.group(1));
                } else {
                    params.put(name.group(1),
                            new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            pos = next + 2;
        }
    }
}
