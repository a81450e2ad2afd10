// Stand-in for data binding's DataBindingComponent (androidx.databinding:databinding-runtime, not served).
package androidx.databinding;

public interface DataBindingComponent {
}
