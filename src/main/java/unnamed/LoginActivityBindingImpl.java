/*
 * Binds the login activity layout to a LoginViewModel. The pact checkbox follows pactChecked in
 * both directions, and two text views click through the model's service and pact commands. Every
 * change only sets bits in dirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits and refreshes only the views each bit reaches.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydetia.model.libbase.widget.TopNavigationMenu;
import com.cydetia.model.login.R;
import com.cydetia.model.login.ui.login.LoginViewModel;

public class LoginActivityBindingImpl extends ActivityLoginBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views take the slots after the bound views 0 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBackground, 4);
        sViewsWithIds.put(R.id.ivLogo, 5);
        sViewsWithIds.put(R.id.tabViewPager, 6);
        sViewsWithIds.put(R.id.layoutPact, 7);
    }

    /**
     * 协议勾选: copies the checkbox state into pactChecked.
     */
    public InverseBindingListener pactCheckedWatcher = new InverseBindingListener() {
        public void onChange() {
            boolean checked = pactCheckBox.isChecked();
            // The model is read at event time. With no model, or no pactChecked LiveData, the
            // user's tick is not stored anywhere.
            LoginViewModel viewModel_pactChecked = viewModel;
            if (viewModel_pactChecked != null) {
                MutableLiveData<Boolean> _pactChecked = viewModel_pactChecked.pactChecked;
                if (_pactChecked != null) {
                    _pactChecked.setValue(checked);
                }
            }
        }
    };

    public final ConstraintLayout rootLayout;
    public final CheckBox pactCheckBox;
    public final TextView serviceText;
    public final TextView pactText;

    /**
     * Pending-rebind bits: 0x1 pactChecked, 0x2 view model replaced, 0x4 full invalidate.
     */
    public long dirtyFlags = -1;

    public LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the root's views into an 8-slot array and hands it to the private constructor. Slot
        // 0 is the root, 1 to 3 are the bound views and 4 to 7 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LoginActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed LiveData field (local id 0).
        super(bindingComponent, root, 1,
                (ImageView) bindings[4], (ImageView) bindings[5], (LinearLayout) bindings[7],
                (TopNavigationMenu) bindings[6]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that marked the view for mapBindings.
        this.rootLayout.setTag(null);
        this.pactCheckBox = (CheckBox) bindings[1];
        this.pactCheckBox.setTag(null);
        this.serviceText = (TextView) bindings[2];
        this.serviceText.setTag(null);
        this.pactText = (TextView) bindings[3];
        this.pactText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the checkbox, installs its
        // listener and wires both commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are assigned, not ORed, because 0x4 alone is inside every mask of
            // executeBindings (0x7, 0x6 and 0x4).
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    private boolean onChangeLoginViewModelPactChecked(MutableLiveData<Boolean> ViewModelPactChecked, int fieldId) {
        // Only a whole-value change counts. Returning true makes the base class request a rebind;
        // false ignores the event.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the pactChecked LiveData registered in executeBindings. No other id is
        // observed here.
        switch (localFieldId) {
            case 0:
                return onChangeLoginViewModelPactChecked((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.loginViewModel == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        } else {
            // An unknown variable id returns false, so the caller can tell this layout has no such
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginViewModel(LoginViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        // Property listeners of the binding hear about the new model before the rebind that reads
        // it is scheduled.
        notifyPropertyChanged(BR.loginViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. A change arriving during the pass then sets
        // fresh bits and causes another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginViewModel ViewModel = this.viewModel;
        boolean pactCheckedUnboxed = false;
        BindingCommand serviceCommand = null;
        BindingCommand pactCommand = null;

        // A pactChecked change sets 0x1, and 0x1 & 0x7 is nonzero. So this block and setChecked
        // run, but the command wiring (0x6) does not.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<Boolean> ViewModelPactChecked = null;
            if (ViewModel != null) {
                ViewModelPactChecked = ViewModel.pactChecked;
            }
            // Moves observation to the current model's LiveData. Passing null, when there is no
            // model, stops observing the old one.
            updateLiveDataRegistration(0, ViewModelPactChecked);
            // safeUnbox turns a null value into false, so an unset pactChecked shows the box
            // unchecked.
            pactCheckedUnboxed = ViewDataBinding.safeUnbox(ViewModelPactChecked != null ? ViewModelPactChecked.getValue() : null);
        }
        // Commands are read again only for a new model or a full invalidate, not on a checkbox
        // change.
        if ((dirtyFlags & 0x6L) != 0) {
            if (ViewModel != null) {
                // 获取相关命令
                serviceCommand = ViewModel.serviceCommand;
                pactCommand = ViewModel.pactCommand;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.pactCheckBox, pactCheckedUnboxed);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener is installed only on a full invalidate. It reads viewModel at each
            // change, so a new model needs no new listener.
            CompoundButtonBindingAdapter.setListeners(this.pactCheckBox, null, pactCheckedWatcher);
        }
        // With a null model both commands are null and are passed on as null.
        if ((dirtyFlags & 0x6L) != 0) {
            // 绑定点击命令
            ViewAdapter.onClickCommand(this.serviceText, serviceCommand, false);
            ViewAdapter.onClickCommand(this.pactText, pactCommand, false);
        }
    }
}
