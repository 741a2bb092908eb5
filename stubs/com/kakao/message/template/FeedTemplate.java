// Stand-in for the Kakao SDK v1 (Kakao link). Not the real SDK: the "feed" message template: one content object and its buttons.
package com.kakao.message.template;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Pairs one content object with the buttons added through Builder, copied at build into an
 * unmodifiable list; toJSONObject always writes object_type "feed" and a buttons array, which is
 * empty when no button was added.
 */
public class FeedTemplate {

    private final ContentObject content;
    private final List<ButtonObject> buttons;

    private FeedTemplate(Builder builder) {
        this.content = builder.content;
        this.buttons = Collections.unmodifiableList(new ArrayList<>(builder.buttons));
    }

    public static Builder newBuilder(ContentObject content) {
        return new Builder(content);
    }

    public ContentObject getContent() {
        return content;
    }

    public List<ButtonObject> getButtons() {
        return buttons;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("object_type", "feed");
        if (content != null) {
            json.put("content", content.toJSONObject());
        }
        JSONArray array = new JSONArray();
        for (ButtonObject button : buttons) {
            array.put(button.toJSONObject());
        }
        json.put("buttons", array);
        return json;
    }

    public static class Builder {
        private final ContentObject content;
        private final List<ButtonObject> buttons = new ArrayList<>();

        Builder(ContentObject content) {
            this.content = content;
        }

        public Builder addButton(ButtonObject button) {
            buttons.add(button);
            return this;
        }

        public FeedTemplate build() {
            return new FeedTemplate(this);
        }
    }
}
