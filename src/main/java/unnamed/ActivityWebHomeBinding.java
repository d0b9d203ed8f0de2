package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.web.ui.WebHomeViewModel;

/**
 * Binding of activity_web_home. The layout binds no expression; BaseWebActivity puts the WebView
 * into its web_container.
 */
public class ActivityWebHomeBinding extends ViewDataBinding {

    // views
    public final FrameLayout mRootLayout;

    // variables
    public WebHomeViewModel mWebHomeViewModel;

    // State
    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views, so only the root is mapped.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public ActivityWebHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The count 1 is the root alone, which lands in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ActivityWebHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because no observable field is watched.
        super(bindingComponent, root, 0);
        this.mRootLayout = (FrameLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        // Replaces the -1 starting value with 2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock setVariable uses.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind; setVariable adds bit 1, making 3 until executeBindings
            // runs.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int var, Object value) {
        boolean variableSet = true;
        // The setter logic is inlined here, so this is the only path that stores
        // mWebHomeViewModel.
        if (BR.webHomeViewModel == var) {
            this.mWebHomeViewModel = (WebHomeViewModel) value;
            synchronized (this) {
                // The lock guards only the flags; the field write above happens outside it.
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(BR.webHomeViewModel);
        } else {
            // Unknown ids return false and leave the flags unchanged.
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
        // Nothing is bound to the view model, so a rebind only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
