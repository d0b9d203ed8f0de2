/*
 * Binds a LinearLayout and its three TextViews to a FilePickViewModel. Setting the view model or
 * invalidating sets dirty bits and requests a rebind. executeBindings later reads and clears those
 * bits under the object lock and gives each text its click command. No LiveData or observable is
 * tracked, so only those two calls lead to a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.web.ui.dialog.FilePickViewModel;

/**
 * Binding of dialog_file_pick: the camera, file and cancel rows, each clicking through to its
 * command of filePickViewModel.
 */
public class DialogFilePickBinding extends ViewDataBinding {

    // views
    public final LinearLayout mRootLayout;
    public final TextView cameraOption;
    public final TextView renameFileText;
    public final TextView mCancelText;

    // variables
    public FilePickViewModel mFilePickViewModel;

    // State
    public long mDirtyFlags = -1L;

    /**
     * Both tables are null: the layout has no included layouts and no views found only by id, so
     * all four views come from binding tags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public DialogFilePickBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: 0 the root, 1 camera, 2 file, 3 cancel.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DialogFilePickBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mRootLayout = (LinearLayout) bindings[0];
        // Each tag is cleared once its view is mapped, so the binding tags do not stay on the
        // views.
        this.mRootLayout.setTag(null);
        this.cameraOption = (TextView) bindings[1];
        this.cameraOption.setTag(null);
        this.renameFileText = (TextView) bindings[2];
        this.renameFileText.setTag(null);
        this.mCancelText = (TextView) bindings[3];
        this.mCancelText.setTag(null);

        setRootTag(root);
        // Schedules the first binding pass, which attaches the click commands.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full rebind, bit 1 a view-model change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public void setFilePickViewModel(FilePickViewModel filePickViewModel) {
        this.mFilePickViewModel = filePickViewModel;
        synchronized (this) {
            // The OR keeps a pending full-rebind bit, giving 3 when both are set.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.filePickViewModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int var, Object value) {
        boolean variableSet = true;
        if (BR.filePickViewModel == var) {
            setFilePickViewModel((FilePickViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The commands are plain fields, so no observable is tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and zeroed under the lock, so a change made during the pass
            // sets bits again and leads to another pass.
            mDirtyFlags = 0L;
        }
        FilePickViewModel viewModel = mFilePickViewModel;
        BindingCommand openCameraCommand = null;
        BindingCommand openFileCommand = null;
        BindingCommand cancelCommand = null;

        // Mask 3 covers both bits. With a null view model the three commands stay null and are
        // handed to the views as null.
        if ((dirtyFlags & 3L) != 0) {
            if (viewModel != null) {
                openCameraCommand = viewModel.openCameraCommand;
                openFileCommand = viewModel.openFileCommand;
                cancelCommand = viewModel.cancelCommand;
            }
            ViewAdapter.onClickCommand(this.cameraOption, openCameraCommand, false);
            ViewAdapter.onClickCommand(this.renameFileText, openFileCommand, false);
            ViewAdapter.onClickCommand(this.mCancelText, cancelCommand, false);
        }
    }
}
