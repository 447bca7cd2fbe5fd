// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.b;

import android.content.Context;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.d.e_2;

/** OptionsPickerBuilder under its obfuscated name: takes the obfuscated listener e_2; a() = build(). */
public class a extends OptionsPickerBuilder {

    public a(Context context, final e_2 listener) {
        super(context, (o1, o2, o3, v) -> listener.a(o1, o2, o3, v));
    }

    @SuppressWarnings("rawtypes")
    public com.bigkoo.pickerview.view.a a() {
        return new com.bigkoo.pickerview.view.a(options);
    }
}
