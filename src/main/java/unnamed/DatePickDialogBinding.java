package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.libbase.R;
import com.cydetia.model.libbase.widget.dialog.DatePickViewModel;

public class DatePickDialogBinding extends DialogDatePickBinding {

    // views
    public final ConstraintLayout mRootLayout;

    // State
    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The slot index must match the index that the super call casts to DatePicker.
        sViewsWithIds.put(R.id.datePicker, 3);
    }

    public DatePickDialogBinding(DataBindingComponent bindingComponent, View root) {
        // There are 4 slots: 0 is the root, 1 is the commit text, 2 is the cancel text, and 3 is
        // the picker.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DatePickDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1], (DatePicker) bindings[3]);
        this.tvCancel.setTag(null);
        this.tvCommit.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    /*
     * State
     */
    @Override
    public boolean hasPendingBindings() {
        // The flags are guarded because setters and rebinds may run on different threads.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, and bit 1 below marks a view-model change.
            // executeBindings masks both with 3.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /*
     * Setters
     */
    @Override
    public void setDatePickViewModel(DatePickViewModel datePickViewModel) {
        this.mDatePickViewModel = datePickViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.datePickViewModel);
        super.requestRebind();
    }

    /*
     * Host
     */
    @Override
    public boolean setVariable(int var, Object value) {
        boolean variableSet = true;
        if (BR.datePickViewModel == var) {
            setDatePickViewModel((DatePickViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    /*
     * Binders
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        // variables
        DatePickViewModel viewModel = mDatePickViewModel;

        BindingCommand mboundView2clickCancelCommand = null;
        BindingCommand mboundView1clickCommitCommand = null;
        long dirtyFalseFlags = dirtyFlags;
        long dirtyTmpFlags = dirtyFalseFlags & 3L;

        // values from consume viewModel
        if (dirtyTmpFlags != 0 && viewModel != null) {
            mboundView1clickCommitCommand = viewModel.clickCommit;
            mboundView2clickCancelCommand = viewModel.clickCancel;
        }

        // events
        if (dirtyTmpFlags != 0) {
            ViewAdapter.onClickCommand(this.tvCancel, mboundView2clickCancelCommand, false);
            ViewAdapter.onClickCommand(this.tvCommit, mboundView1clickCommitCommand, false);
        }

    }
}
