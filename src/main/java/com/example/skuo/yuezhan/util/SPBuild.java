/*
 * Batches several writes to the "user_share_data" preferences through a single editor. Each put
 * returns the builder for chaining, and nothing is saved until apply is called.
 */
package com.example.skuo.yuezhan.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 批量 base类型 SP
 */

public class SPBuild {

    private final SharedPreferences.Editor editor;

    public SPBuild(Context context) {
        SharedPreferences sp = context.getSharedPreferences("user_share_data", Context.MODE_PRIVATE);
        editor = sp.edit();
    }

    public SPBuild put(String key, Object value) {
        // SharedPrefsUtils picks the editor method that fits the value's type; this builder only
        // collects the write.
        SharedPrefsUtils.putValueWithEditor(editor, key, value);
        return this;
    }

    public void apply() {
        editor.apply();
    }
}
