/*
 * Fills the update dialog from an UpdateDialogViewModel. The version, size and content texts come
 * from its updateInfo LiveData, and the button label comes from its buttonText LiveData. The close
 * text and update button get click commands. Setting the view model, invalidating, or a change in
 * either LiveData sets bits in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears the bits, computes only the values whose masks match, and applies them to the views in a
 * second pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydetia.model.update.R;
import com.cydetia.model.update.entity.Update;
import com.cydetia.model.update.ui.UpdateDialogViewModel;

public class DialogUpdateBindingImpl extends DialogUpdateBinding {

    // views
    public final LinearLayout mRootLayout;
    public final TextView mCloseText;
    public final TextView mVersionText;
    public final TextView mSizeText;
    public final TextView mContentText;

    /**
     * Pending-rebind bits: 0x1 updateInfo, 0x2 buttonText (1 shifted by their local field ids),
     * 0x4 view model replaced, 0x8 full invalidate.
     */
    public long mDirtyFlags = -1L;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The progress bar has an id only; it takes slot 6 after the bound views 0 to 5.
        sViewsWithIds.put(R.id.progressBar, 6);
    }

    public DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slots: 0 root, 1 close, 2 version, 3 size, 4 content, 5 update button, 6 progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DialogUpdateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData fields: 0 updateInfo, 1 buttonText.
        super(bindingComponent, root, 2, (ProgressBar) bindings[6], (TextView) bindings[5]);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mCloseText = (TextView) bindings[1];
        this.mCloseText.setTag(null);
        this.mVersionText = (TextView) bindings[2];
        this.mVersionText.setTag(null);
        this.mSizeText = (TextView) bindings[3];
        this.mSizeText.setTag(null);
        this.mContentText = (TextView) bindings[4];
        this.mContentText.setTag(null);
        // updateButton comes from the base class, so only its tag is cleared here. The progress
        // bar is found by id and carries no tag.
        this.updateButton.setTag(null);

        setRootTag(root);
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
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public void setUpdateDialogViewModel(UpdateDialogViewModel updateDialogViewModel) {
        this.mUpdateDialogViewModel = updateDialogViewModel;
        synchronized (this) {
            // 0x4 on its own matches all three masks in executeBindings, so a new view model
            // rebinds every view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.updateDialogViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int var, Object value) {
        boolean variableSet = true;
        if (BR.updateDialogViewModel == var) {
            setUpdateDialogViewModel((UpdateDialogViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData change arrives as BR._all and marks the bit of its local field id.
        if (fieldId != BR._all || localFieldId < 0 || localFieldId > 1) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        UpdateDialogViewModel viewModel = mUpdateDialogViewModel;
        String versionText = null;
        String sizeText = null;
        String contentText = null;
        String buttonTextValue = null;
        BindingCommand closeCommand = null;
        BindingCommand updateCommand = null;

        // 0xD is 0x1, 0x4 and 0x8, so this block runs when updateInfo changes, the view model is
        // replaced, or everything is invalidated. It re-registers slot 0 to the current view
        // model's LiveData. Example: a buttonText change sets only 0x2, which misses both 0xD and
        // 0xC, so only the button label is rebound.
        if ((dirtyFlags & 0xDL) != 0) {
            MutableLiveData<Update> updateInfo = viewModel == null ? null : viewModel.updateInfo;
            updateLiveDataRegistration(0, updateInfo);
            Update update = updateInfo == null ? null : updateInfo.getValue();
            // With no view model or no Update value, the three texts stay null and the views are
            // cleared.
            if (update != null) {
                // Example: versions "2.1" and size 15 give "最新版本：2.1" and "更新包大小：15M".
                versionText = "最新版本：" + update.getVersions();
                sizeText = "更新包大小：" + update.getSize() + "M";
                contentText = update.getContent();
            }
        }
        // 0xE is 0x2, 0x4 and 0x8: a buttonText change, a new view model, or a full invalidate.
        if ((dirtyFlags & 0xEL) != 0) {
            MutableLiveData<String> buttonText = viewModel == null ? null : viewModel.buttonText;
            updateLiveDataRegistration(1, buttonText);
            if (buttonText != null) {
                buttonTextValue = buttonText.getValue();
            }
        }
        // The commands are plain fields, so they are read only when the view model is replaced or
        // everything is invalidated. A null view model leaves both null.
        if ((dirtyFlags & 0xCL) != 0 && viewModel != null) {
            closeCommand = viewModel.closeCommand;
            updateCommand = viewModel.updateCommand;
        }

        // Values are applied only after all of them are computed, using the same masks, so a view
        // is touched only when its value was recomputed.
        if ((dirtyFlags & 0xDL) != 0) {
            TextViewBindingAdapter.setText(this.mVersionText, versionText);
            TextViewBindingAdapter.setText(this.mSizeText, sizeText);
            TextViewBindingAdapter.setText(this.mContentText, contentText);
        }
        if ((dirtyFlags & 0xEL) != 0) {
            TextViewBindingAdapter.setText(this.updateButton, buttonTextValue);
        }
        if ((dirtyFlags & 0xCL) != 0) {
            ViewAdapter.onClickCommand(this.mCloseText, closeCommand, false);
            ViewAdapter.onClickCommand(this.updateButton, updateCommand, false);
        }
    }
}
