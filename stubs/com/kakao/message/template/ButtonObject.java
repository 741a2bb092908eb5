// Stand-in for the Kakao SDK v1 (Kakao link). Not the real SDK: a button (title and link) under a Kakao feed message.
package com.kakao.message.template;

import org.json.JSONException;
import org.json.JSONObject;

public class ButtonObject {

    private final String title;
    private final LinkObject link;

    public ButtonObject(String title, LinkObject link) {
        this.title = title;
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("title", title);
        if (link != null) {
            json.put("link", link.toJSONObject());
        }
        return json;
    }
}
