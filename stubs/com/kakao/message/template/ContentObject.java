// Stand-in for the Kakao SDK v1 (Kakao link). Not the real SDK: the content (title, image, description, link) of a Kakao feed message.
package com.kakao.message.template;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds a feed message's title, image URL, optional link and optional description, set through
 * Builder; toJSONObject always writes title and image_url, and writes link and description only
 * when they are non-null.
 */
public class ContentObject {

    private final String title;
    private final String imageUrl;
    private final LinkObject link;
    private final String description;

    private ContentObject(Builder builder) {
        this.title = builder.title;
        this.imageUrl = builder.imageUrl;
        this.link = builder.link;
        this.description = builder.description;
    }

    public static Builder newBuilder(String title, String imageUrl, LinkObject link) {
        return new Builder(title, imageUrl, link);
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("title", title);
        json.put("image_url", imageUrl);
        if (link != null) {
            json.put("link", link.toJSONObject());
        }
        if (description != null) {
            json.put("description", description);
        }
        return json;
    }

    public static class Builder {
        private final String title;
        private final String imageUrl;
        private final LinkObject link;
        private String description;

        Builder(String title, String imageUrl, LinkObject link) {
            this.title = title;
            this.imageUrl = imageUrl;
            this.link = link;
        }

        /** The SDK's own spelling. */
        public Builder setDescrption(String description) {
            this.description = description;
            return this;
        }

        public ContentObject build() {
            return new ContentObject(this);
        }
    }
}
