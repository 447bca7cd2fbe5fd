// Stand-in for the app's HTTP backend, which can't be had: one incoming request, with helpers to
// read the JSON body, the query, the headers and multipart parts.
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class Request {

    /** One part of a multipart body. */
    record Part(String name, String fileName, String contentType, byte[] bytes) {
    }

    final String method;
    /** The path without its leading "/", e.g. "api/account/login". */
    final String path;
    final Map<String, String> query;
    /** Values of "{name}" segments of the matched route. */
    final Map<String, String> params = new HashMap<>();
    final Headers headers;
    final byte[] body;
    /** The signed-in user; set by the server before an endpoint that needs a token runs. */
    Model.User user;
    private JsonObject json;

    Request(String method, String path, String rawQuery, Headers headers, byte[] body) {
        this.method = method;
        this.path = path;
        this.query = parseQuery(rawQuery);
        this.headers = headers;
        this.body = body;
    }

    /** The URL the client used to reach this server, ending in "/". */
    String baseUrl() {
        String host = headers.getFirst("Host");
        return "http://" + (host != null ? host : BackendServer.hostAndPort()) + "/";
    }

    String bearerToken() {
        String value = headers.getFirst("Authorization");
        if (value == null || !value.startsWith("Bearer ")) {
            return null;
        }
        return value.substring("Bearer ".length()).trim();
    }

    Integer headerInt(String name) {
        return toInt(headers.getFirst(name));
    }

    Integer queryInt(String name) {
        return toInt(query.get(name));
    }

    int requiredQueryInt(String name) {
        Integer value = queryInt(name);
        if (value == null) {
            throw ApiException.fail("缺少参数 " + name);
        }
        return value;
    }

    int paramInt(String name) {
        Integer value = toInt(params.get(name));
        if (value == null) {
            throw ApiException.fail("参数错误 " + name);
        }
        return value;
    }

    /** A string field of the JSON body, trimmed; null when absent or empty. */
    String text(String field) {
        JsonElement value = json().get(field);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (!value.isJsonPrimitive()) {
            throw ApiException.fail("参数格式错误 " + field);
        }
        String text = value.getAsString().trim();
        return text.isEmpty() ? null : text;
    }

    String requiredText(String field) {
        String value = text(field);
        if (value == null) {
            throw ApiException.fail("缺少参数 " + field);
        }
        return value;
    }

    int requiredInt(String field) {
        Integer value = toInt(text(field));
        if (value == null) {
            throw ApiException.fail("缺少参数 " + field);
        }
        return value;
    }

    private JsonObject json() {
        if (json == null) {
            try {
                JsonElement parsed = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                throw ApiException.fail("请求格式错误");
            }
        }
        return json;
    }

    /** Splits a multipart/form-data body into its parts, keyed by part name. */
    Map<String, Part> parts() {
        String type = headers.getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            throw ApiException.badRequest("需要 multipart/form-data 请求");
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "").trim();
        // ISO-8859-1 maps every byte to one char, so file bytes survive the round trip.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new HashMap<>();
        for (String chunk : text.split(boundary)) {
            int headerEnd = chunk.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String partHeaders = chunk.substring(0, headerEnd);
            String content = chunk.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = headerValue(partHeaders, "name");
            if (name != null) {
                parts.put(name, new Part(name, headerValue(partHeaders, "filename"),
                        contentTypeOf(partHeaders), content.getBytes(StandardCharsets.ISO_8859_1)));
            }
        }
        return parts;
    }

    private static String headerValue(String partHeaders, String key) {
        String marker = " " + key + "=\"";
        int start = partHeaders.indexOf(marker);
        if (start < 0) {
            marker = ";" + key + "=\"";
            start = partHeaders.indexOf(marker);
        }
        if (start < 0) {
            return null;
        }
        start += marker.length();
        int end = partHeaders.indexOf('"', start);
        return end < 0 ? null : partHeaders.substring(start, end);
    }

    private static String contentTypeOf(String partHeaders) {
        for (String line : partHeaders.split("\r\n")) {
            if (line.toLowerCase().startsWith("content-type:")) {
                return line.substring("content-type:".length()).trim();
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> map = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static Integer toInt(String value) {
        if (value == null) {
            return null;
        }
        try {
            return Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
