package com.alvobex.handset.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Typed access to one SharedPreferences file. The subclass opens the file and assigns
 * {@link #sharedPreferences} in its constructor; every get and put goes through it.
 * Missing keys read as "" (strings), false, 0 or an empty list.
 */
public class PreferenceStore {

    protected Context context;
    protected SharedPreferences sharedPreferences;

    private static final Gson GSON = new Gson();

    protected PreferenceStore(Context context) {
        this.context = context;
    }

    protected String getString(String key) {
        return sharedPreferences.getString(key, "");
    }

    /** The stored string, URL-encoded (UTF-8) for use as a request parameter. */
    protected String getStringEnc(String key) {
        String value = getString(key);
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    protected void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    protected boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    protected void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    protected int getInt(String key, int defValue) {
        return sharedPreferences.getInt(key, defValue);
    }

    protected void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    protected long getLong(String key) {
        return sharedPreferences.getLong(key, 0L);
    }

    protected void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    /** A modifiable list of the strings stored under the key (kept as a JSON array). */
    protected ArrayList<String> getList(String key) {
        ArrayList<String> list = new ArrayList<>();
        String json = sharedPreferences.getString(key, null);
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                list.add(array.optString(i));
            }
        } catch (JSONException e) {
            // an unreadable value reads as an empty list
        }
        return list;
    }

    protected void putList(String key, ArrayList<String> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (String item : list) {
                array.put(item);
            }
        }
        sharedPreferences.edit().putString(key, array.toString()).apply();
    }

    /** Stores the object as JSON (Gson). */
    protected void putObject(String key, Object value) {
        sharedPreferences.edit().putString(key, GSON.toJson(value)).apply();
    }

    /** Reads a value stored by {@link #putObject} back as the given type; null when absent. */
    @SuppressWarnings("unchecked")
    protected <T> T getObjectJson(String key, Type type) {
        String json = sharedPreferences.getString(key, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        return (T) GSON.fromJson(json, type);
    }
}
