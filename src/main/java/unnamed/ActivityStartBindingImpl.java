/*
 * Binds the start screen layout. Construction maps three view slots from the root, passes the two
 * animated views to the base class and marks everything dirty. Setting the view model adds a dirty
 * bit and notifies listeners of that property. executeBindings runs after requestRebind and only
 * resets the dirty word to zero, because no expression reads the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.main.R;
import com.cydetia.model.main.ui.StartViewModel;

public class ActivityStartBindingImpl extends ActivityStartBinding {

    // views
    public final LinearLayout mRootLayout;

    // State
    public long mDirtyFlags = -1L;

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Both animated views have ids only; slots 1 and 2 follow the root in slot 0.
        sViewsWithIds.put(R.id.firstAnimatedView, 1);
        sViewsWithIds.put(R.id.secondAnimatedView, 2);
    }

    public ActivityStartBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 covers the root plus the two id-mapped views; a smaller count leaves no
        // array slot for index 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityStartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because onFieldChange tracks nothing, and the casts throw if those
        // ids ever map to other view types.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);

        // Attaches this binding to the root view so it can later be looked up from that view.
        setRootTag(root);
        // Sets the flags to 2, overwriting the initial -1, and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock the setters write with, so the check sees their latest bits.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, bit 1 a view-model change.
            mDirtyFlags = 2L;
        }
        // Called outside the lock; it schedules executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public void setStartViewModel(StartViewModel startViewModel) {
        this.mStartViewModel = startViewModel;
        synchronized (this) {
            // OR keeps a pending full-rebind bit: right after construction 2 | 1 = 3, and
            // executeBindings later brings it to 0.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.startViewModel);
    }

    @Override
    public boolean setVariable(int var, Object value) {
        boolean variableSet = true;
        if (BR.startViewModel == var) {
            setStartViewModel((StartViewModel) value);
        } else {
            // Any other id is refused, which tells callers the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout binds no expression to the view model, so a rebind only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
