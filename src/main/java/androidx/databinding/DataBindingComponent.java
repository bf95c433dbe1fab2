package androidx.databinding;

/**
 * Written by hand in place of the interface the data binding compiler generates. The app declares
 * no binding adapters that take a component, so it has no members.
 */
public interface DataBindingComponent {
}
