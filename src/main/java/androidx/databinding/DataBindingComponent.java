package androidx.databinding;

/**
 * Generated glue: the data-binding compiler writes this interface for every app. The app's
 * binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
