/*
 * Binds an input screen to a ForgetUserViewModel in both directions. Eight LiveData fields feed
 * the views: phone, verification code, password, confirmation, the code button's label and enabled
 * state, a password hint, and a code-sent flag. Four InverseBindingListeners write edited input
 * text back into the matching LiveData. Changes are recorded as bits in dirtyFlags.
 * executeBindings clears those bits under the lock, re-reads only the LiveData whose bits are set,
 * and applies those values. Shapes and text watchers are installed only on a full invalidate;
 * click commands are set on a full invalidate or a new view model.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.cydetia.model.login.R;
import com.cydetia.model.login.ui.forget.ForgetUserViewModel;

public class ForgetUserActivityBindingImpl extends ActivityForgetUserBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Id-only views take the slots after the bound views 0 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBg, 12);
        sViewsWithIds.put(R.id.titleText, 13);
        sViewsWithIds.put(R.id.layoutInput, 14);
    }

    /**
     * 手机号输入
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        // Runs when phoneInput's text changes and copies that text into phone. It does nothing
        // while there is no view model or no phone LiveData.
        public void onChange() {
            ForgetUserViewModel viewModel_phone = viewModel;
            if (viewModel_phone != null && viewModel_phone.phone != null) {
                viewModel_phone.phone.setValue(TextViewBindingAdapter.getTextString(phoneInput));
            }
        }
    };

    /**
     * 验证码输入
     */
    public InverseBindingListener verifyCodeWatcher = new InverseBindingListener() {
        // Same as phoneWatcher, from verifyCodeInput into verifyCode.
        public void onChange() {
            ForgetUserViewModel viewModel_verifyCode = viewModel;
            if (viewModel_verifyCode != null && viewModel_verifyCode.verifyCode != null) {
                viewModel_verifyCode.verifyCode.setValue(TextViewBindingAdapter.getTextString(verifyCodeInput));
            }
        }
    };

    /**
     * 密码输入
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        // Same as phoneWatcher, from passwordInput into password.
        public void onChange() {
            ForgetUserViewModel viewModel_password = viewModel;
            if (viewModel_password != null && viewModel_password.password != null) {
                viewModel_password.password.setValue(TextViewBindingAdapter.getTextString(passwordInput));
            }
        }
    };

    /**
     * 确认密码输入
     */
    public InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        // Same as phoneWatcher, from confirmPasswordInput into confirmPassword.
        public void onChange() {
            ForgetUserViewModel viewModel_confirmPassword = viewModel;
            if (viewModel_confirmPassword != null && viewModel_confirmPassword.confirmPassword != null) {
                viewModel_confirmPassword.confirmPassword.setValue(TextViewBindingAdapter.getTextString(confirmPasswordInput));
            }
        }
    };

    /**
     * Views bound only in this class; the other inputs and toggles are fields of
     * ActivityForgetUserBinding.
     */
    public final ConstraintLayout rootLayout;
    public final TextView codeTimeButton;
    public final LinearLayout passwordLayout;
    public final LinearLayout confirmPasswordLayout;
    public final TextView commitButton;

    /**
     * Pending-rebind bits: 0x1 phone, 0x2 verifyCode, 0x4 codeButtonText, 0x8 codeButtonEnabled,
     * 0x10 password, 0x20 passwordHint, 0x40 confirmPassword, 0x80 codeSent (each 1 << local field
     * id), 0x100 view model replaced, 0x200 full invalidate.
     */
    public long dirtyFlags = -1;

    public ForgetUserActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the twelve bound views 0 to 11 plus the three id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private ForgetUserActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 observed LiveData fields, local ids 0 to 7.
        super(bindingComponent, root, 8,
                (EditText) bindings[9], (ImageView) bindings[10], (LinearLayout) bindings[14],
                (TextView) bindings[7], (EditText) bindings[5], (ImageView) bindings[6], (EditText) bindings[1],
                (ImageView) bindings[12], (ImageView) bindings[13], (EditText) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.codeTimeButton = (TextView) bindings[3];
        this.codeTimeButton.setTag(null);
        this.passwordLayout = (LinearLayout) bindings[4];
        this.passwordLayout.setTag(null);
        this.confirmPasswordLayout = (LinearLayout) bindings[8];
        this.confirmPasswordLayout.setTag(null);
        this.commitButton = (TextView) bindings[11];
        this.commitButton.setTag(null);
        // Of the ten base-class views, slots 12 to 14 are found by id, so only the other seven
        // have a tag to clear.
        this.confirmPasswordInput.setTag(null);
        this.confirmPasswordToggle.setTag(null);
        this.passwordHintView.setTag(null);
        this.passwordInput.setTag(null);
        this.passwordToggle.setTag(null);
        this.phoneInput.setTag(null);
        this.verifyCodeInput.setTag(null);
        setRootTag(root);
        // Schedules the first pass with the full-invalidate bit, which installs the shapes,
        // watchers and click commands.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x200 alone already makes every block in
            // executeBindings run.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every local field is a LiveData whose bit is 1 << localFieldId.
        if (localFieldId >= 0 && localFieldId < 8 && fieldId == BR._all) {
            synchronized (this) {
                // Example: codeSent has local id 7, so a change to it sets 0x80.
                dirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.forgetUserViewModel == variableId) {
            setForgetUserViewModel((ForgetUserViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setForgetUserViewModel(ForgetUserViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x100 makes every LiveData block re-register against the new view model's fields and
            // rebinds the click commands. Shapes and watchers stay as installed.
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.forgetUserViewModel);
        super.requestRebind();
    }

    /**
     * Registers the LiveData under its local field id and returns its current value.
     */
    private <T> T observe(int localFieldId, MutableLiveData<T> liveData) {
        // Passing null drops whatever LiveData was registered under that id before, so an absent
        // view model stops feeding this binding.
        updateLiveDataRegistration(localFieldId, liveData);
        return liveData != null ? liveData.getValue() : null;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Taken and cleared under the lock; a change arriving during the pass sets fresh bits
            // and requests another rebind.
            this.dirtyFlags = 0;
        }
        ForgetUserViewModel ViewModel = this.viewModel;
        // With no view model every LiveData argument is null, so values fall back to null or false
        // and all registrations are dropped.
        boolean hasViewModel = ViewModel != null;
        String phoneValue = null;
        String verifyCodeValue = null;
        String codeButtonTextValue = null;
        boolean codeButtonEnabledValue = false;
        String passwordValue = null;
        String passwordHintValue = null;
        String confirmPasswordValue = null;
        boolean codeSentValue = false;

        // Each LiveData block also runs on 0x300 (view model replaced or full invalidate).
        if ((dirtyFlags & 0x301L) != 0) {
            // Example: a phone change sets only 0x1. Every other mask ANDed with 0x1 gives 0, so
            // only phone is re-read and only phoneInput is rebound.
            phoneValue = observe(0, hasViewModel ? ViewModel.phone : null);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            verifyCodeValue = observe(1, hasViewModel ? ViewModel.verifyCode : null);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            codeButtonTextValue = observe(2, hasViewModel ? ViewModel.codeButtonText : null);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // A null Boolean unboxes to false.
            codeButtonEnabledValue = ViewDataBinding.safeUnbox(observe(3, hasViewModel ? ViewModel.codeButtonEnabled : null));
        }
        if ((dirtyFlags & 0x310L) != 0) {
            passwordValue = observe(4, hasViewModel ? ViewModel.password : null);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            passwordHintValue = observe(5, hasViewModel ? ViewModel.passwordHint : null);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            confirmPasswordValue = observe(6, hasViewModel ? ViewModel.confirmPassword : null);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            codeSentValue = ViewDataBinding.safeUnbox(observe(7, hasViewModel ? ViewModel.codeSent : null));
        }

        if ((dirtyFlags & 0x301L) != 0) {
            // After a watcher writes the typed text into phone, this sets the same text back.
            // TextViewBindingAdapter.setText returns early when the text is unchanged.
            TextViewBindingAdapter.setText(this.phoneInput, phoneValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            TextViewBindingAdapter.setText(this.verifyCodeInput, verifyCodeValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            TextViewBindingAdapter.setText(this.codeTimeButton, codeButtonTextValue);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // With no view model the code button is disabled, since the unboxed value defaults to
            // false.
            this.codeTimeButton.setEnabled(codeButtonEnabledValue);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, passwordValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            TextViewBindingAdapter.setText(this.passwordHintView, passwordHintValue);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPasswordValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // The commit button is enabled once a code has been sent.
            this.commitButton.setEnabled(codeSentValue);
        }
        // Only the full-invalidate bit reaches here, so shapes and text watchers are installed
        // once per invalidateAll, not on each LiveData change or view model swap.
        if ((dirtyFlags & 0x200L) != 0) {
            // 控件ui状态 and 初始化监听
            ViewAdapter.shape(this.phoneInput, 10, -657931, 0, 0, 0, 0);
            ViewAdapter.shape(this.verifyCodeInput, 10, -657931, 0, 0, 0, 0);
            ViewAdapter.shape(this.passwordLayout, 10, -657931, 0, 0, 0, 0);
            ViewAdapter.shape(this.confirmPasswordLayout, 10, -657931, 0, 0, 0, 0);
            // The watchers read the viewModel field each time the text changes, so they follow a
            // later view model swap without being reinstalled.
            TextViewBindingAdapter.setTextWatcher(this.phoneInput, null, null, null, phoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.verifyCodeInput, null, null, null, verifyCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordWatcher);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordWatcher);
        }
        // Runs on 0x100 or 0x200; with no view model the four views get null commands.
        if ((dirtyFlags & 0x300L) != 0) {
            // 绑定点击命令
            ViewAdapter.onClickCommand(this.codeTimeButton, hasViewModel ? ViewModel.codeCommand : null, false);
            ViewAdapter.onClickCommand(this.passwordToggle, hasViewModel ? ViewModel.togglePasswordCommand : null, false);
            ViewAdapter.onClickCommand(this.confirmPasswordToggle, hasViewModel ? ViewModel.toggleConfirmCommand : null, false);
            ViewAdapter.onClickCommand(this.commitButton, hasViewModel ? ViewModel.commitCommand : null, false);
        }
    }
}
