// Stand-in for the app's backend: reads the numbered media parts the write screens send
// (arrayTotCnt, arrayType{i}, arrayText{i}, arrayFile{i}) into attachments, and writes them back as JSON.
package com.alvobex.handset.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.alvobex.handset.stub.Json.o;

final class Uploads {
    private Uploads() {
    }

    /** detailKind as the app reads it back: 0 image, 1 link, 2 video. */
    static String kindOf(String type) {
        if (type.startsWith("V")) {
            return "2";
        }
        if (type.startsWith("U")) {
            return "1";
        }
        return "0";
    }

    static List<StubState.Attachment> read(StubState st, StubRequest r) {
        List<StubState.Attachment> out = new ArrayList<>();
        int total = r.i("arrayTotCnt", 0);
        for (int i = 0; i < total; i++) {
            String type = r.s("arrayType" + i);
            String text = r.s("arrayText" + i);
            StubRequest.FilePart file = r.files.get("arrayFile" + i);
            boolean hasFile = file != null && file.data.length > 0;
            if (!hasFile && text.isEmpty()) {
                continue;
            }
            if (type.isEmpty()) {
                String name = hasFile ? file.fileName.toLowerCase(java.util.Locale.ROOT) : text;
                type = name.endsWith(".mp4") || name.endsWith(".mov") ? "VI" : text.startsWith("http") && !hasFile ? "UI" : "II";
            }
            StubState.Attachment a = new StubState.Attachment();
            a.detailKind = kindOf(type);
            // A photo or video kept from an earlier upload comes back as IU/VU with its file id (atchFileId).
            StubState.StoredFile kept = !hasFile && ("IU".equals(type) || "VU".equals(type)) ? st.files.get(text) : null;
            String url = hasFile ? st.storeFile(file) : kept != null ? st.fileUrl(kept) : text;
            switch (a.detailKind) {
                case "2":
                    a.contentsUrl = url;
                    a.videoId = hasFile ? url.substring(url.indexOf("/files/") + 7, url.lastIndexOf('/')) : text;
                    break;
                case "1":
                    a.contentsUrl = url;
                    int v = url.indexOf("v=");
                    a.videoId = url.contains("youtu") ? (v >= 0 ? url.substring(v + 2) : url.substring(url.lastIndexOf('/') + 1)) : "";
                    break;
                default:
                    a.imgFileUrl = url;
            }
            out.add(a);
        }
        return out;
    }

    static JsonObject json(StubState.Attachment a) {
        return o("detailKind", a.detailKind, "imgFileUrl", a.imgFileUrl, "contentsUrl", a.contentsUrl, "videoId", a.videoId);
    }

    static JsonArray list(List<StubState.Attachment> items) {
        JsonArray arr = new JsonArray();
        for (StubState.Attachment a : items) {
            arr.add(json(a));
        }
        return arr;
    }

    /** The numbered fields name0, name1, ... up to count (satisfaction titles, product codes). */
    static List<String> numbered(StubRequest r, String prefix, int count) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < Math.max(count, 0); i++) {
            String v = r.s(prefix + i);
            if (!v.isEmpty()) {
                out.add(v);
            }
        }
        return out;
    }
}
