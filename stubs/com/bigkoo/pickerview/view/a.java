// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by any registry): only the members this app calls.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

/** OptionsPickerView under its obfuscated name: z(list) = setPicker, D(o1, o2) = setSelectOptions, u() = show. */
public class a<T> extends OptionsPickerView<T> {

    public a(PickerOptions options) {
        super(options);
    }

    public void z(List<T> items) {
        setPicker(items);
    }

    public void D(int option1, int option2) {
        setSelectOptions(option1, option2);
    }
}
