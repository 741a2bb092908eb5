// Stand-in for the app's backend servers: one HTTP answer (status, content type, body).
package com.alvobex.handset.stub;

import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;

public final class StubResponse {
    public final int status;
    public final String contentType;
    public final byte[] body;

    public StubResponse(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static StubResponse json(JsonElement e) {
        return new StubResponse(200, "application/json; charset=utf-8", e.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static StubResponse html(String page) {
        return new StubResponse(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public static StubResponse xml(String doc) {
        return new StubResponse(200, "text/xml; charset=utf-8", doc.getBytes(StandardCharsets.UTF_8));
    }

    public static StubResponse text(int status, String text) {
        return new StubResponse(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }
}
