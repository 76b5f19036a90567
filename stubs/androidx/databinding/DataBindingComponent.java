// Stand-in for androidx.databinding.DataBindingComponent (data-binding runtime, not served here).
// The app's bindings use no binding adapters that need a component, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
