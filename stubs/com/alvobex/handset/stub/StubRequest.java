// Stand-in for the app's backend servers: one parsed HTTP request (query, form, multipart or JSON fields).
package com.alvobex.handset.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class StubRequest {

    /** One uploaded file part of a multipart body. */
    public static final class FilePart {
        public final String field;
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        FilePart(String field, String fileName, String contentType, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    public final String method;
    public final String path;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> fields = new LinkedHashMap<>();
    public final Map<String, FilePart> files = new LinkedHashMap<>();
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final byte[] body;
    public JsonElement json;

    StubRequest(HttpExchange ex) throws IOException {
        method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String p = ex.getRequestURI().getRawPath();
        p = URLDecoder.decode(p == null ? "/" : p, StandardCharsets.UTF_8).trim();
        while (p.contains("//")) {
            p = p.replace("//", "/");
        }
        path = p.isEmpty() ? "/" : p;
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), query);
        body = readAll(ex.getRequestBody());
        String ct = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        if (ct.startsWith("multipart/")) {
            parseMultipart(headers.get("content-type"));
        } else if (ct.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), fields);
        } else if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{") || text.startsWith("[")) {
                try {
                    json = JsonParser.parseString(text);
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                            if (e.getValue().isJsonPrimitive()) {
                                fields.put(e.getKey(), e.getValue().getAsString());
                            }
                        }
                    }
                } catch (RuntimeException ignored) {
                    json = null;
                }
            } else if (text.contains("=")) {
                parseUrlEncoded(text, fields);
            }
        }
    }

    /** A field from the body (form, multipart, JSON) or else the query; "" when absent. */
    public String s(String name) {
        String v = fields.get(name);
        if (v == null) {
            v = query.get(name);
        }
        return v == null ? "" : v.trim();
    }

    /** The first non-empty of several field names (the app spells some fields differently per call). */
    public String any(String... names) {
        for (String n : names) {
            String v = s(n);
            if (!v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    public int i(String name, int dflt) {
        try {
            return Integer.parseInt(s(name));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    public JsonObject jsonObject() {
        return json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
    }

    public boolean isGet() {
        return "GET".equals(method);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseUrlEncoded(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                into.put(k, v);
            }
        }
    }

    private void parseMultipart(String contentType) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = part.substring(9).replace("\"", "");
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> marks = new ArrayList<>();
        for (int at = indexOf(body, delim, 0); at >= 0; at = indexOf(body, delim, at + delim.length)) {
            marks.add(at);
        }
        for (int m = 0; m + 1 < marks.size(); m++) {
            int start = marks.get(m) + delim.length;
            int end = marks.get(m + 1);
            // skip the CRLF after the delimiter, drop the CRLF before the next one
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            }
            if (end - 2 >= start && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > end) {
                continue;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
            String name = null;
            String fileName = null;
            String partType = "";
            for (String line : head.split("\r\n")) {
                String lower = line.toLowerCase(Locale.ROOT);
                if (lower.startsWith("content-disposition:")) {
                    name = param(line, "name");
                    fileName = param(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    partType = line.substring(13).trim();
                }
            }
            if (name == null) {
                continue;
            }
            if (fileName != null) {
                files.put(name, new FilePart(name, fileName, partType, data));
                // an empty file part still counts as a field (the app sends empty placeholders)
                fields.putIfAbsent(name, data.length == 0 ? "" : fileName);
            } else {
                fields.put(name, new String(data, StandardCharsets.UTF_8));
            }
        }
    }

    private static String param(String header, String key) {
        String lower = header.toLowerCase(Locale.ROOT);
        int at = -1;
        for (int from = 0; ; ) {
            int i = lower.indexOf(key + "=", from);
            if (i < 0) {
                break;
            }
            char before = i == 0 ? ';' : lower.charAt(i - 1);
            if (before == ' ' || before == ';') {
                at = i;
                break;
            }
            from = i + 1;
        }
        if (at < 0) {
            return null;
        }
        int v = at + key.length() + 1;
        if (v < header.length() && header.charAt(v) == '"') {
            int close = header.indexOf('"', v + 1);
            return close < 0 ? header.substring(v + 1) : header.substring(v + 1, close);
        }
        int semi = header.indexOf(';', v);
        return (semi < 0 ? header.substring(v) : header.substring(v, semi)).trim();
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
