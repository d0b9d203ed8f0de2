/*
 * Binds the web pact layout: a LinearLayout root holding a toolbar. mapBindings fills two slots,
 * the constructor keeps the root and the toolbar, then sets the dirty word to 2 and requests a
 * rebind. setVariable stores the pact view model and adds bit 1. executeBindings clears the word,
 * because no expression uses the model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.web.R;
import com.cydetia.model.web.ui.WebPactViewModel;

/**
 * Binding of activity_web_pact: the toolbar above the web_container. No expression is bound.
 */
public class ActivityWebPactBinding extends ViewDataBinding {

    // views
    public final LinearLayout mRootLayout;
    /**
     * Cast from slot 1, so the layout's toolbar must be the AndroidX Toolbar.
     */
    public final Toolbar toolbar;

    // variables
    public WebPactViewModel mWebPactViewModel;

    // State
    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Filled in the static block before any binding is built.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar has an id only; slot 1 follows the root in slot 0.
        sViewsWithIds.put(R.id.toolbar, 1);
    }

    public ActivityWebPactBinding(DataBindingComponent bindingComponent, View root) {
        // The count 2 is the root in slot 0 plus the toolbar in slot 1; the id table cannot point
        // past it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityWebPactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because onFieldChange watches nothing.
        super(bindingComponent, root, 0);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Throws ClassCastException if the toolbar id is bound to another view type.
        this.toolbar = (Toolbar) bindings[1];

        setRootTag(root);
        // Overwrites the -1 starting flags with 2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // For example, 2 after construction, 3 once the model is set, and 0 after
            // executeBindings.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int var, Object value) {
        boolean variableSet = true;
        // The only variable this layout accepts; any other id falls through to false.
        if (BR.webPactViewModel == var) {
            this.mWebPactViewModel = (WebPactViewModel) value;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            // Listeners of this single property are notified after the flag update.
            notifyPropertyChanged(BR.webPactViewModel);
        } else {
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
