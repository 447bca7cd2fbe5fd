// Stand-in for Android-PickerView's wheel item interface IPickerViewData (com.contrarywind.interfaces, not served by any registry): only the members this app calls.
package com.contrarywind.interfaces;

/** An option item that supplies its own display text. */
public interface IPickerViewData {
    String getPickerViewText();
}
