// Stand-in for the androidx data binding runtime: notified when a two-way bound view attribute changes.
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
