// Stand-in for Android-PickerView's wheel item interface IPickerViewData (com.contrarywind.interfaces), under its obfuscated name f.b.b.a: only the members this app calls.
package f.b.b;

/** An option item that supplies its own display text: a() = getPickerViewText(). */
public interface a {
    String a();
}
