// Stand-in for the parkingwang plate keyboard (com.parkingwang.keyboard, not served by any registry): only the members this app calls.
package com.parkingwang.keyboard;

/** OnInputChangedListener: onChanged(number, isCompleted), onCompleted(number, isAutoCompleted). */
public interface OnInputChangedListener {
    void onChanged(String number, boolean isCompleted);

    void onCompleted(String number, boolean isAutoCompleted);
}
