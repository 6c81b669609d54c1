package android.databinding;

/**
 * What the data binding generator would write: the component handed to binding constructors. The app's
 * bindings use only static binding adapters, so it holds no members.
 */
public interface DataBindingComponent {
}
