// Stand-in for the androidx data binding runtime: the component handed to bindings (this app defines no
// instance binding adapters, so it has no members).
package androidx.databinding;

public interface DataBindingComponent {
}
