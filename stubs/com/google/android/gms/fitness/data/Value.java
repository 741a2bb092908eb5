// Stand-in for com.google.android.gms.fitness.data.Value (Google Fit, not served by any registry).
// Not the real SDK: one field value; asInt/asFloat fail on the wrong format as Fit does.
package com.google.android.gms.fitness.data;

public final class Value {
    private final int format;
    private final float value;

    public Value(int format, float value) {
        this.format = format;
        this.value = value;
    }

    public int asInt() {
        if (format != Field.FORMAT_INT32) {
            throw new IllegalStateException("Value is not in int format");
        }
        return (int) value;
    }

    public float asFloat() {
        if (format != Field.FORMAT_FLOAT) {
            throw new IllegalStateException("Value is not in float format");
        }
        return value;
    }

    @Override
    public String toString() {
        return format == Field.FORMAT_INT32 ? String.valueOf((int) value) : String.valueOf(value);
    }
}
