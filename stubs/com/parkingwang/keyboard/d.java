// Stand-in for the parkingwang plate keyboard (com.parkingwang.keyboard, not served by any registry): only the members this app calls.
package com.parkingwang.keyboard;

/** OnInputChangedListener under its obfuscated name: b = onChanged(number, isCompleted), a = onCompleted(number, isAutoCompleted). */
public interface d {
    void b(String number, boolean isCompleted);

    void a(String number, boolean isAutoCompleted);
}
