package com.tms.sdk.common.util;

import java.util.regex.Pattern;

/**
 * String checks used by the push SDK: empty tests and HTML detection for notification texts.
 */
public class StringUtil {

    private static final Pattern HTML_TAG = Pattern.compile("<\\s*/?\\s*[a-zA-Z][a-zA-Z0-9]*(\\s[^<>]*)?/?\\s*>|&(#\\d+|#x[0-9a-fA-F]+|[a-zA-Z]+);");

    /** True for null, "" and the literal "null" text some servers send for a missing value. */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0 || "null".equals(value);
    }

    /** True when the text holds an HTML tag or entity, so it should go through Html.fromHtml. */
    public static boolean isHtml(String value) {
        if (isEmpty(value)) {
            return false;
        }
        return HTML_TAG.matcher(value).find();
    }
}
