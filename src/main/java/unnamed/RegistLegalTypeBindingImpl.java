/*
 * Wraps the inflated legal type layout for data binding: mapBindings finds the root LinearLayout
 * and the ListView, the constructor clears the root's tag and requests one pass. Because the
 * layout has no variables or observed fields, every pass only zeroes the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.login.R;

/**
 * Binding of regist_legal_type (CropTypeDialog): the root and the list. The layout has no variables.
 */
public class RegistLegalTypeBindingImpl extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list goes into objs slot 1 and the root into slot 0, which gives the count of 2
        // passed to mapBindings.
        sViewsWithIds.put(R.id.legalTypeList, 1);
    }

    public final LinearLayout rootLayout;
    public final ListView legalTypeList;

    // 0x1 marks a full rebind.
    public long mDirtyFlags = -1L;

    public RegistLegalTypeBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private RegistLegalTypeBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        // Zero observed local fields, consistent with onFieldChange always returning false.
        super(component, view, 0);
        this.rootLayout = (LinearLayout) objs[0];
        // Removes the binding tag that mapBindings used to locate the root.
        this.rootLayout.setTag(null);
        this.legalTypeList = (ListView) objs[1];
        setRootTag(view);
        // Sets the dirty bit and asks for a rebind, so the first executeBindings runs after
        // construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports true before the first pass, because mDirtyFlags begins at -1L.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // No variables in this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound: the pass only clears the flags.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
