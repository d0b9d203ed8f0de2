/*
 * Binds the user login fragment layout to a LoginUserViewModel. The account and password fields
 * follow the model's account and password LiveData in both directions. The toggle icon and the
 * submit, register and forget views click through the model's four commands. LiveData changes, a
 * new model or a full invalidate only set bits in dirtyFlags and request a rebind. executeBindings
 * later takes those bits and updates only the views they reach.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydetia.model.login.ui.login.LoginUserViewModel;

public class LoginUserFragmentBindingImpl extends FragmentLoginUserBinding {

    // No included layouts and no id-only views.
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * 账号输入
     */
    public InverseBindingListener accountWatcher = new InverseBindingListener() {
        // Runs after each text edit once setTextWatcher has installed it. It copies the account
        // field's text into the model's account. With no model or no LiveData, the text is not
        // stored.
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etAccount);
            LoginUserViewModel viewModel_account = viewModel;
            if (viewModel_account != null) {
                MutableLiveData<String> _account = viewModel_account.account;
                if (_account != null) {
                    _account.setValue(textString);
                }
            }
        }
    };

    /**
     * 密码输入
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        // Mirrors accountWatcher for etPassword and the model's password.
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(etPassword);
            LoginUserViewModel viewModel_password = viewModel;
            if (viewModel_password != null) {
                MutableLiveData<String> _password = viewModel_password.password;
                if (_password != null) {
                    _password.setValue(textString);
                }
            }
        }
    };

    public final LinearLayout rootLayout;
    public final TextView commitButton;
    public final TextView registerText;
    public final TextView forgetText;

    /**
     * Pending-rebind bits: 0x1 account, 0x2 password, 0x4 view model replaced, 0x8 full invalidate.
     */
    public long dirtyFlags = -1;

    public LoginUserFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 to 3 are the fields and icon kept by
        // FragmentLoginUserBinding, and 4 to 6 are the submit, register and forget views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LoginUserFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData fields (local ids 0 and 1).
        super(bindingComponent, root, 2,
                (EditText) bindings[1], (EditText) bindings[2], (ImageView) bindings[3]);
        // Clears the tags mapBindings used to locate each view, the base class's views included.
        this.etAccount.setTag(null);
        this.etPassword.setTag(null);
        this.ivPasswordToggle.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.commitButton = (TextView) bindings[4];
        this.commitButton.setTag(null);
        this.registerText = (TextView) bindings[5];
        this.registerText.setTag(null);
        this.forgetText = (TextView) bindings[6];
        this.forgetText.setTag(null);
        setRootTag(root);
        // Starting from 0x8 makes the first pass set both texts, install the watchers and wire
        // every command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The bits are assigned rather than ORed, because 0x8 lies inside each mask used by
            // executeBindings (0xd, 0xe, 0xc, 0x8).
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    private boolean onChangeLoginUserViewModelAccount(MutableLiveData<String> ViewModelAccount, int fieldId) {
        // Only a whole-value change marks 0x1. True asks the base class for a rebind; other field
        // ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLoginUserViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations in executeBindings: 0 is account, 1 is password.
        // Anything else returns false.
        switch (localFieldId) {
            case 0:
                return onChangeLoginUserViewModelAccount((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeLoginUserViewModelPassword((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.loginUserViewModel == variableId) {
            setLoginUserViewModel((LoginUserViewModel) variable);
        } else {
            // An id other than loginUserViewModel returns false, telling the caller the variable
            // is not in this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginUserViewModel(LoginUserViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // Listeners of the binding learn of the new model before the rebind that reads it is
        // scheduled.
        notifyPropertyChanged(BR.loginUserViewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock. A change that lands during this pass sets fresh bits and
        // leads to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LoginUserViewModel ViewModel = this.viewModel;
        String accountValue = null;
        String passwordValue = null;
        BindingCommand togglePasswordCommand = null;
        BindingCommand commitCommand = null;
        BindingCommand registerCommand = null;
        BindingCommand forgetCommand = null;

        // Mask 0xd is account, new model or full invalidate. A password edit sets 0x2, and 0x2 &
        // 0xd is 0, so the account field is not touched.
        if ((dirtyFlags & 0xdL) != 0) {
            MutableLiveData<String> ViewModelAccount = null;
            if (ViewModel != null) {
                ViewModelAccount = ViewModel.account;
            }
            // Observation follows the current model's account. With no model it passes null, which
            // drops the old observation.
            updateLiveDataRegistration(0, ViewModelAccount);
            // With no model or LiveData, accountValue stays null and is handed to setText as is.
            if (ViewModelAccount != null) {
                accountValue = ViewModelAccount.getValue();
            }
        }
        // Mask 0xe is password, new model or full invalidate. This is the account block again with
        // local id 1.
        if ((dirtyFlags & 0xeL) != 0) {
            MutableLiveData<String> ViewModelPassword = null;
            if (ViewModel != null) {
                ViewModelPassword = ViewModel.password;
            }
            updateLiveDataRegistration(1, ViewModelPassword);
            if (ViewModelPassword != null) {
                passwordValue = ViewModelPassword.getValue();
            }
        }
        // 0xc: commands are re-read only for a new model or a full invalidate, never for a text
        // change.
        if ((dirtyFlags & 0xcL) != 0) {
            if (ViewModel != null) {
                // 获取相关命令
                togglePasswordCommand = ViewModel.togglePasswordCommand;
                commitCommand = ViewModel.commitCommand;
                registerCommand = ViewModel.registerCommand;
                forgetCommand = ViewModel.forgetCommand;
            }
        }

        // Text typed by the user returns here through the LiveData. TextViewBindingAdapter.setText
        // leaves the field alone when the text already matches, which keeps the round trip from
        // looping.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.etAccount, accountValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etPassword, passwordValue);
        }
        // Watchers are attached only on a full invalidate. They look up viewModel at each edit, so
        // swapping the model needs none.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etAccount, null, null, null, accountWatcher);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordWatcher);
        }
        // A null model hands four null commands to ViewAdapter.onClickCommand.
        if ((dirtyFlags & 0xcL) != 0) {
            // 绑定点击命令
            ViewAdapter.onClickCommand(this.ivPasswordToggle, togglePasswordCommand, false);
            ViewAdapter.onClickCommand(this.commitButton, commitCommand, false);
            ViewAdapter.onClickCommand(this.registerText, registerCommand, false);
            ViewAdapter.onClickCommand(this.forgetText, forgetCommand, false);
        }
    }
}
