package androidx.databinding;

/**
 * The data-binding compiler generates this interface in the app module, with one getter per class
 * holding instance binding adapters. This app declares none, so it is empty.
 */
public interface DataBindingComponent {
}
