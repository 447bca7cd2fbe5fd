// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.d;

import android.view.View;

/** OnOptionsSelectListener under its obfuscated name: a(options1, options2, options3, v). */
public interface e_2 {
    void a(int options1, int options2, int options3, View v);
}
