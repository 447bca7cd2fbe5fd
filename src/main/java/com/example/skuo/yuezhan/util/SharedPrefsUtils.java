/*
 * Reads and writes single values in the private "user_share_data" preferences file, picking the
 * typed getter or putter by the runtime class of the default or the value. getValue returns
 * Object, and callers cast it back to their default's type. putValueAndApply writes in the
 * background and putValueAndCommit writes synchronously. putValueWithEditor lets several values
 * share one editor before the caller saves them.
 */
package com.example.skuo.yuezhan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values in the "user_share_data" preferences file, the file SPBuild writes. The type of a value
 * follows the type of the default (getValue) or of the value (put*).
 */
public class SharedPrefsUtils {

    /**
     * Changing this name points every method at a different file, which starts empty.
     */
    private static final String FILE_NAME = "user_share_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * A stored value whose type differs from the default's makes the typed getter throw
     * ClassCastException, for example a stored Integer read with a Long default.
     */
    public static Object getValue(Context context, String key, Object defaultValue) {
        SharedPreferences sp = prefs(context);
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Any other default, such as a Double, is read as a String and compared by its toString
        // text; a null default returns null when the key is missing.
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void putValueWithEditor(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            // A null value deletes the key instead of storing anything.
            editor.remove(key);
        } else {
            // Types without a typed putter, such as Double, are saved as their toString text and
            // come back as a String.
            editor.putString(key, value.toString());
        }
    }

    public static void putValueAndApply(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        putValueWithEditor(editor, key, value);
        // apply updates the in-memory values at once and writes them to disk in the background.
        editor.apply();
    }

    public static void putValueAndCommit(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        putValueWithEditor(editor, key, value);
        // commit writes on the calling thread and blocks until the disk write is done.
        editor.commit();
    }

    public static void clearAll(Context context) {
        // Removes every key in this file, including keys that other code stored.
        prefs(context).edit().clear().apply();
    }
}
