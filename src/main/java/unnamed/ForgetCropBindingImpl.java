/*
 * Binds a forgot-password screen to a ForgetCropViewModel in both directions using Android data
 * binding. Text typed into six input fields flows through the InverseBindingListener fields into
 * the view model's MutableLiveData values. Changes to nine LiveData values come back through
 * onFieldChange, which sets a bit in dirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits, re-registers the observers as it reads each LiveData, and updates only
 * the views whose bits are set. The constructor ends in invalidateAll, so the first pass also
 * installs the shapes, text watchers and click commands, while setForgetCropViewModel forces every
 * LiveData slot and command to be read again.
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
import com.cydetia.model.login.ui.forget.ForgetCropViewModel;

/**
 * Each dirty bit stands for one source: 0x1 codeButtonText, 0x2 passwordHint, 0x4 confirmPassword,
 * 0x8 phone, 0x10 codeButtonEnabled, 0x20 codeSent, 0x40 userName, 0x80 password, 0x100 code,
 * 0x200 the view model variable and 0x400 a full invalidation. For the nine LiveData values the
 * bit is 1 << slot, where slot is the observer slot used in onFieldChange, so slot 8 gives 0x100.
 */
public class ForgetCropBindingImpl extends ActivityForgetCropBinding {

    /**
     * The layout has no included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views that have an id but no binding expression go into fixed slots 13 to 15 of the
        // 16-slot array that mapBindings fills; the private constructor reads slots 13 and 14 as
        // ImageViews and slot 15 as a LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBg, 13);
        sViewsWithIds.put(R.id.titleText, 14);
        sViewsWithIds.put(R.id.layoutInput, 15);
    }

    /**
     * 账号输入
     */
    public InverseBindingListener accountWatcher = new InverseBindingListener() {
        // Called after accountInput's text changes, through the watcher that executeBindings
        // installs, and copies the text into userName. It reads the viewModel field each time it
        // fires, so a model set later is used without reinstalling the watcher. With no model, or
        // a null userName, the text is dropped. setValue must run on the main thread, which holds
        // for text watcher callbacks. The change comes back through slot 6 and bit 0x40, and the
        // rebind's TextViewBindingAdapter.setText skips text that is unchanged, so this does not
        // loop.
        public void onChange() {
            //第一步：获取输入框的文本
            String textString = TextViewBindingAdapter.getTextString(accountInput);
            ForgetCropViewModel viewModel_userName = viewModel;
            //第二步：判断是否绑定了ViewModel
            if (viewModel_userName != null) {
                // 第三步：判断ViewModel中的LiveData是否为空
                MutableLiveData<String> _userName = viewModel_userName.userName;
                boolean viewModelsUserNameJavaLangObjectNull = false;
                viewModelsUserNameJavaLangObjectNull = (_userName) != (null);
                if (viewModelsUserNameJavaLangObjectNull) {
                    // 第四步：设值
                    _userName.setValue(textString);
                }
            }
        }
    };

    /**
     * 密码提示输入
     */
    public InverseBindingListener passwordHintWatcher = new InverseBindingListener() {
        // Same steps as accountWatcher, from passwordHintView into passwordHint; the echo returns
        // through slot 1 and bit 0x2.
        public void onChange() {
            //第一步：获取输入框的文本
            String textString = TextViewBindingAdapter.getTextString(passwordHintView);
            ForgetCropViewModel viewModel_passwordHint = viewModel;
            //第二步：判断是否绑定了ViewModel
            if (viewModel_passwordHint != null) {
                // 第三步：判断ViewModel中的LiveData是否为空
                MutableLiveData<String> _passwordHint = viewModel_passwordHint.passwordHint;
                boolean viewModelsPasswordHintJavaLangObjectNull = false;

                viewModelsPasswordHintJavaLangObjectNull = (_passwordHint) != (null);
                if (viewModelsPasswordHintJavaLangObjectNull) {
                    // 第四步：设值
                    _passwordHint.setValue(textString);
                }
            }
        }
    };

    /**
     * 密码输入
     */
    public InverseBindingListener passwordWatcher = new InverseBindingListener() {
        // Same steps, from etPassword into password; the echo returns through slot 7 and bit 0x80.
        public void onChange() {
            //第一步：获取输入框的文本
            String textString = TextViewBindingAdapter.getTextString(etPassword);
            ForgetCropViewModel viewModel_password = viewModel;
            //第二步：判断是否绑定了ViewModel
            if (viewModel_password != null) {
                // 第三步：判断ViewModel中的LiveData是否为空
                MutableLiveData<String> _password = viewModel_password.password;
                boolean viewModelsPasswordJavaLangObjectNull = false;

                viewModelsPasswordJavaLangObjectNull = (_password) != (null);
                if (viewModelsPasswordJavaLangObjectNull) {
                    // 第四步：设值
                    _password.setValue(textString);
                }
            }
        }
    };

    /**
     * 确认密码输入
     */
    public InverseBindingListener confirmPasswordWatcher = new InverseBindingListener() {
        // Same steps, from etConfirmPassword into confirmPassword; the echo returns through slot 2
        // and bit 0x4.
        public void onChange() {
            //第一步：获取输入框的文本
            String textString = TextViewBindingAdapter.getTextString(etConfirmPassword);
            ForgetCropViewModel viewModel_confirmPassword = viewModel;
            //第二步：判断是否绑定了ViewModel
            if (viewModel_confirmPassword != null) {
                // 第三步：判断ViewModel中的LiveData是否为空
                MutableLiveData<String> _confirmPassword = viewModel_confirmPassword.confirmPassword;
                boolean viewModelsConfirmPasswordJavaLangObjectNull = false;

                viewModelsConfirmPasswordJavaLangObjectNull = (_confirmPassword) != (null);
                if (viewModelsConfirmPasswordJavaLangObjectNull) {
                    // 第四步：设值
                    _confirmPassword.setValue(textString);
                }
            }
        }
    };

    /**
     * 手机号输入
     */
    public InverseBindingListener phoneWatcher = new InverseBindingListener() {
        // Same steps, from etPhone into phone; the echo returns through slot 3 and bit 0x8.
        public void onChange() {
            //第一步：获取输入框的文本
            String textString = TextViewBindingAdapter.getTextString(etPhone);
            ForgetCropViewModel viewModel_phone = viewModel;
            //第二步：判断是否绑定了ViewModel
            if (viewModel_phone != null) {
                // 第三步：判断ViewModel中的LiveData是否为空
                MutableLiveData<String> _phone = viewModel_phone.phone;
                boolean viewModelsPhoneJavaLangObjectNull = false;

                viewModelsPhoneJavaLangObjectNull = (_phone) != (null);
                if (viewModelsPhoneJavaLangObjectNull) {
                    // 第四步：设值
                    _phone.setValue(textString);
                }
            }
        }
    };

    /**
     * 验证码输入
     */
    public InverseBindingListener verifCodeWatcher = new InverseBindingListener() {
        // Same steps, from verifCodeInput into code; the echo returns through slot 8 and bit
        // 0x100.
        public void onChange() {
            //第一步：获取输入框的文本
            String textString = TextViewBindingAdapter.getTextString(verifCodeInput);
            ForgetCropViewModel viewModel_code = viewModel;
            //第二步：判断是否绑定了ViewModel
            if (viewModel_code != null) {
                // 第三步：判断ViewModel中的LiveData是否为空
                MutableLiveData<String> _code = viewModel_code.code;
                boolean viewModelsCodeJavaLangObjectNull = false;

                viewModelsCodeJavaLangObjectNull = (_code) != (null);
                if (viewModelsCodeJavaLangObjectNull) {
                    // 第四步：设值
                    _code.setValue(textString);
                }
            }
        }
    };

    /**
     * These views are held by this class itself and assigned from fixed slots in the private
     * constructor; the input fields and toggle buttons used elsewhere are inherited fields.
     */
    public final TextView commitButton;
    public final TextView codeTimeButton;

    public final LinearLayout passwordLayout;
    public final LinearLayout confirmPasswordLayout;

    // ①主布局
    public final ConstraintLayout rootLayout;

    /**
     * Pending-change bitmask. Every read and write of it in this class happens inside
     * synchronized(this). The initial -1 is replaced by 0x400 when the constructor calls
     * invalidateAll.
     */
    public long dirtyFlags = -1;

    public ForgetCropBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and returns a 16-element array indexed by
        // slot; the private constructor then picks views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ForgetCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of LiveData observer slots, matching localFieldId 0 to 8 in
        // onFieldChange. Each cast has to agree with the view type found in that slot of the
        // layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 9,
                (EditText) bindings[1], (LinearLayout) bindings[15], (TextView) bindings[8], (EditText) bindings[6],
                (EditText) bindings[10], (ImageView) bindings[11], (ImageView) bindings[7], (EditText) bindings[2],
                (ImageView) bindings[13], (ImageView) bindings[14], (EditText) bindings[3]);
        // ②输入框控件
        this.accountInput.setTag(null);

        // ③设置布局
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Slot 0 is the root view; like the other views here, its tag is cleared once the view is
        // held in a field.
        this.rootLayout.setTag(null);

        this.commitButton = (TextView) bindings[12];
        this.commitButton.setTag(null);
        this.codeTimeButton = (TextView) bindings[4];
        this.codeTimeButton.setTag(null);
        this.passwordLayout = (LinearLayout) bindings[5];
        this.passwordLayout.setTag(null);
        this.confirmPasswordLayout = (LinearLayout) bindings[9];
        this.confirmPasswordLayout.setTag(null);
        this.passwordHintView.setTag(null);
        this.etPassword.setTag(null);
        this.etConfirmPassword.setTag(null);
        this.toggleConfirmButton.setTag(null);
        this.togglePasswordButton.setTag(null);
        this.etPhone.setTag(null);
        this.verifCodeInput.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x400 and schedules the first executeBindings pass, the only pass that installs
        // shapes and text watchers unless invalidateAll is called again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so pending bits are dropped, but 0x400 is part of every
            // mask that executeBindings tests, so the next pass refreshes everything anyway.
            dirtyFlags = 0x400L;
        }
        requestRebind(); // ④更新UI
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from the moment a change is recorded until executeBindings clears the mask.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    private boolean onChangeForgetCropViewModelUserName(MutableLiveData<String> ViewModelUserName, int fieldId) {
        // LiveData observers report changes with BR._all, so only that id marks slot 6 dirty.
        // Returning true makes ViewDataBinding schedule a rebind; any other id returns false and
        // requests nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForgetCropViewModelCodeSent(MutableLiveData<Boolean> ViewModelCodeSent, int fieldId) {
        // Slot 5, codeSent: bit 0x20 drives commitButton's enabled state.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForgetCropViewModelCodeButtonText(MutableLiveData<String> ViewModelCodeButtonText, int fieldId) {
        // Slot 0, codeButtonText: bit 0x1 drives codeTimeButton's label.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForgetCropViewModelCodeButtonEnabled(MutableLiveData<Boolean> ViewModelCodeButtonEnabled, int fieldId) {
        // Slot 4, codeButtonEnabled: bit 0x10 drives codeTimeButton's enabled state.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForgetCropViewModelPasswordHint(MutableLiveData<String> ViewModelPasswordHint, int fieldId) {
        // Slot 1, passwordHint: bit 0x2 drives passwordHintView's text.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForgetCropViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        // Slot 7, password: bit 0x80 drives etPassword's text.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForgetCropViewModelConfirmPassword(MutableLiveData<String> ViewModelConfirmPassword, int fieldId) {
        // Slot 2, confirmPassword: bit 0x4 drives etConfirmPassword's text.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForgetCropViewModelPhone(MutableLiveData<String> ViewModelPhone, int fieldId) {
        // Slot 3, phone: bit 0x8 drives etPhone's text.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeForgetCropViewModelCode(MutableLiveData<String> ViewModelCode, int fieldId) {
        // Slot 8, code: bit 0x100 drives verifCodeInput's text.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes an observer callback by slot number to the handler for that LiveData. Slots are
        // assigned by the updateLiveDataRegistration calls in executeBindings, so these cases and
        // those calls have to change together. Any unknown slot returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0:
                return onChangeForgetCropViewModelCodeButtonText((MutableLiveData<String>) object, fieldId);
            case 1:
                return onChangeForgetCropViewModelPasswordHint((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeForgetCropViewModelConfirmPassword((MutableLiveData<String>) object, fieldId);
            case 3:
                return onChangeForgetCropViewModelPhone((MutableLiveData<String>) object, fieldId);
            case 4:
                return onChangeForgetCropViewModelCodeButtonEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeForgetCropViewModelCodeSent((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return onChangeForgetCropViewModelUserName((MutableLiveData<String>) object, fieldId);
            case 7:
                return onChangeForgetCropViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 8:
                return onChangeForgetCropViewModelCode((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the forgetCropViewModel variable is accepted; any other id changes nothing and
        // returns false, which tells the caller that this binding has no such variable.
        if (BR.forgetCropViewModel == variableId) {
            setForgetCropViewModel((ForgetCropViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setForgetCropViewModel(ForgetCropViewModel ViewModel) {
        // The field is written outside the lock; the dirty bit that follows is what makes the next
        // pass read it.
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x200 is part of every mask except the one for shapes and watchers, so the next
            // pass re-reads and re-registers all nine LiveData values and rebinds the four
            // commands. With a null model all slots are unregistered, the text fields get null,
            // and both buttons are disabled because safeUnbox turns null into false.
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.forgetCropViewModel);
        // Schedules executeBindings instead of running it now, so several changes made before it
        // runs are applied in one pass.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock. Changes that arrive while this pass runs set
        // fresh bits and cause another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean codeSentGet = false;
        boolean codeButtonEnabledValueUnboxed = false;
        // 定义相关数据
        ForgetCropViewModel ViewModel = this.viewModel;
        java.lang.String codeButtonTextValue = null;
        java.lang.String passwordHintValue = null;
        java.lang.String confirmPasswordValue = null;
        java.lang.String phoneValue = null;
        java.lang.Boolean codeButtonEnabledValue = null;
        java.lang.Boolean codeSentValue = null;
        java.lang.String userNameValue = null;
        java.lang.String passwordValue = null;
        java.lang.String codeValue = null;
        BindingCommand togglePasswordCommandJavaLangObjectNullViewModelToggle = null;
        BindingCommand toggleConfirmCommandJavaLangObjectNullViewModelToggleCo = null;
        BindingCommand sendCodeCommandJavaLangObjectNullViewModelSendCodeComma = null;
        BindingCommand commitCommandJavaLangObjectNullViewModelSubmitCommand = null;

        // Each block runs when its own bit, 0x200 or 0x400 is set. For example, after a
        // codeButtonText change the mask is 0x1: 0x1 & 0x601 is non-zero, so this block runs,
        // while 0x1 & 0x602 is zero, so the passwordHint block is skipped.
        if ((dirtyFlags & 0x601L) != 0) {
            MutableLiveData<java.lang.String> ViewModelCodeButtonText = null; // 获取liveData对象
            if (ViewModel != null) {
                // 绑定liveData属性
                ViewModelCodeButtonText = ViewModel.codeButtonText;
            }
            // Points slot 0's observer at the current LiveData, replacing one tied to an earlier
            // model; passing null clears the slot. The value is read only after registering.
            updateLiveDataRegistration(0, ViewModelCodeButtonText); // 更新监听
            if (ViewModelCodeButtonText != null) {
                // 取出当前值
                codeButtonTextValue = ViewModelCodeButtonText.getValue();
            }
        }
        // Commands are plain fields, not LiveData, so they are re-read only when the model is set
        // or everything is invalidated.
        if ((dirtyFlags & 0x600L) != 0) {
            if (ViewModel != null) {
                // 获取相关命令
                togglePasswordCommandJavaLangObjectNullViewModelToggle = ViewModel.togglePasswordCommand;
                toggleConfirmCommandJavaLangObjectNullViewModelToggleCo = ViewModel.toggleConfirmCommand;
                sendCodeCommandJavaLangObjectNullViewModelSendCodeComma = ViewModel.sendCodeCommand;
                commitCommandJavaLangObjectNullViewModelSubmitCommand = ViewModel.commitCommand;
            }
        }
        if ((dirtyFlags & 0x602L) != 0) {
            MutableLiveData<java.lang.String> ViewModelPasswordHint = null; // 获取liveData对象
            if (ViewModel != null) {
                // 绑定liveData属性
                ViewModelPasswordHint = ViewModel.passwordHint;
            }
            updateLiveDataRegistration(1, ViewModelPasswordHint); // 更新监听
            if (ViewModelPasswordHint != null) {
                // 取出当前值
                passwordHintValue = ViewModelPasswordHint.getValue();
            }
        }
        if ((dirtyFlags & 0x604L) != 0) {
            MutableLiveData<java.lang.String> ViewModelConfirmPassword = null; // 获取liveData对象
            if (ViewModel != null) {
                // 绑定liveData属性
                ViewModelConfirmPassword = ViewModel.confirmPassword;
            }
            updateLiveDataRegistration(2, ViewModelConfirmPassword); // 更新监听
            if (ViewModelConfirmPassword != null) {
                // 取出当前值
                confirmPasswordValue = ViewModelConfirmPassword.getValue();
            }
        }
        if ((dirtyFlags & 0x608L) != 0) {
            MutableLiveData<java.lang.String> ViewModelPhone = null; // 获取liveData对象
            if (ViewModel != null) {
                // 绑定liveData属性
                ViewModelPhone = ViewModel.phone;
            }
            updateLiveDataRegistration(3, ViewModelPhone); // 更新监听
            if (ViewModelPhone != null) {
                // 取出当前值
                phoneValue = ViewModelPhone.getValue();
            }
        }
        if ((dirtyFlags & 0x610L) != 0) {
            MutableLiveData<java.lang.Boolean> ViewModelCodeButtonEnabled = null; // 获取liveData对象
            if (ViewModel != null) {
                // 绑定liveData属性
                ViewModelCodeButtonEnabled = ViewModel.codeButtonEnabled;
            }
            updateLiveDataRegistration(4, ViewModelCodeButtonEnabled); // 更新监听
            if (ViewModelCodeButtonEnabled != null) {
                // 取出当前值
                codeButtonEnabledValue = ViewModelCodeButtonEnabled.getValue();
            }
            // safeUnbox maps a null Boolean, coming from a missing model, a missing LiveData or an
            // unset value, to false, so the button ends up disabled.
            codeButtonEnabledValueUnboxed = ViewDataBinding.safeUnbox(codeButtonEnabledValue);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            MutableLiveData<java.lang.Boolean> ViewModelCodeSent = null; // 获取liveData对象
            if (ViewModel != null) {
                // 绑定liveData属性
                ViewModelCodeSent = ViewModel.codeSent;
            }
            updateLiveDataRegistration(5, ViewModelCodeSent); // 更新监听
            if (ViewModelCodeSent != null) {
                // 取出当前值
                codeSentValue = ViewModelCodeSent.getValue();
            }
            // The same null-to-false rule applies to codeSent; this value sets commitButton's
            // enabled state further down.
            codeSentGet = ViewDataBinding.safeUnbox(codeSentValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            MutableLiveData<java.lang.String> ViewModelUserName = null; // 获取liveData对象
            if (ViewModel != null) {
                // 绑定liveData属性
                ViewModelUserName = ViewModel.userName;
            }
            updateLiveDataRegistration(6, ViewModelUserName); // 更新监听
            if (ViewModelUserName != null) {
                // 取出当前值
                userNameValue = ViewModelUserName.getValue();
            }
        }
        if ((dirtyFlags & 0x680L) != 0) {
            MutableLiveData<java.lang.String> ViewModelPassword = null; // 获取liveData对象
            if (ViewModel != null) {
                // 绑定liveData属性
                ViewModelPassword = ViewModel.password;
            }
            updateLiveDataRegistration(7, ViewModelPassword); // 更新监听
            if (ViewModelPassword != null) {
                // 取出当前值
                passwordValue = ViewModelPassword.getValue();
            }
        }
        if ((dirtyFlags & 0x700L) != 0) {
            MutableLiveData<java.lang.String> ViewModelCode = null; // 获取liveData对象
            if (ViewModel != null) {
                // 绑定liveData属性
                ViewModelCode = ViewModel.code;
            }
            updateLiveDataRegistration(8, ViewModelCode); // 更新监听
            if (ViewModelCode != null) {
                // 取出当前值
                codeValue = ViewModelCode.getValue();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x640L) != 0) {
            // -------------------------------------
            // 用户名
            // -------------------------------------
            // ⑤绑定控件数据（liveData和控件绑定）
            // 第一步：拿到最新的用户名数据
            // 第二步：拿到这个数据，绑定到ui控件上
            TextViewBindingAdapter.setText(this.accountInput, userNameValue);
        }
        // Runs only on a full invalidation. It styles the views with the same ViewAdapter.shape
        // arguments and attaches the six text watchers. Setting a new model does not rerun this
        // block, and the watchers do not need it, since they read viewModel when they fire.
        if ((dirtyFlags & 0x400L) != 0) {
            // 控件ui状态
            // 输入框
            ViewAdapter.shape(this.accountInput, 10, -657931, 0, 0, 0, 0);           // 设置形状样式
            // With null before, on and after callbacks, only the inverse listener is attached, and
            // it is called after each text change.
            TextViewBindingAdapter.setTextWatcher(this.accountInput, null, null, null, accountWatcher);       // 初始化监听
            ViewAdapter.shape(this.passwordLayout, 10, -657931, 0, 0, 0, 0);           // 设置形状样式

            ViewAdapter.shape(this.confirmPasswordLayout, 10, -657931, 0, 0, 0, 0);           // 设置形状样式

            TextViewBindingAdapter.setTextWatcher(this.passwordHintView, null, null, null, passwordHintWatcher);       // 初始化监听

            ViewAdapter.shape(this.etPassword, 10, -657931, 0, 0, 0, 0);           // 设置形状样式
            TextViewBindingAdapter.setTextWatcher(this.etPassword, null, null, null, passwordWatcher);       // 初始化监听

            TextViewBindingAdapter.setTextWatcher(this.etConfirmPassword, null, null, null, confirmPasswordWatcher);       // 初始化监听

            ViewAdapter.shape(this.etPhone, 10, -657931, 0, 0, 0, 0);           // 设置形状样式
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, phoneWatcher);       // 初始化监听

            ViewAdapter.shape(this.verifCodeInput, 10, -657931, 0, 0, 0, 0);           // 设置形状样式
            TextViewBindingAdapter.setTextWatcher(this.verifCodeInput, null, null, null, verifCodeWatcher);       // 初始化监听
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // commitButton's enabled state follows codeSent; it is false when codeSent is null or
            // there is no model.
            this.commitButton.setEnabled(codeSentGet);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // 绑定点击命令
            ViewAdapter.onClickCommand(this.commitButton, commitCommandJavaLangObjectNullViewModelSubmitCommand, false);
            ViewAdapter.onClickCommand(this.codeTimeButton, sendCodeCommandJavaLangObjectNullViewModelSendCodeComma, false);
            ViewAdapter.onClickCommand(this.toggleConfirmButton, toggleConfirmCommandJavaLangObjectNullViewModelToggleCo, false);
            ViewAdapter.onClickCommand(this.togglePasswordButton, togglePasswordCommandJavaLangObjectNullViewModelToggle, false);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            // codeTimeButton's enabled state follows codeButtonEnabled, with null treated as
            // false.
            this.codeTimeButton.setEnabled(codeButtonEnabledValueUnboxed);
        }
        // codeTimeButton's label follows codeButtonText; a null value from a missing model is
        // passed straight to setText.
        if ((dirtyFlags & 0x601L) != 0) {
            // -------------------------------------
            // 验证码按钮文字
            // -------------------------------------
            // ⑤绑定控件数据（liveData和控件绑定）
            // 第一步：拿到最新的验证码按钮文字数据
            // 第二步：拿到这个数据，绑定到ui控件上
            TextViewBindingAdapter.setText(this.codeTimeButton, codeButtonTextValue);
        }
        // passwordHintView shows passwordHint, and its own edits return here through
        // passwordHintWatcher and bit 0x2.
        if ((dirtyFlags & 0x602L) != 0) {
            // -------------------------------------
            // 提示
            // -------------------------------------
            // ⑤绑定控件数据（liveData和控件绑定）
            // 第一步：拿到最新的提示数据
            // 第二步：拿到这个数据，绑定到ui控件上
            TextViewBindingAdapter.setText(this.passwordHintView, passwordHintValue);
        }
        // etPassword shows password; text equal to what the field already holds is skipped by
        // setText, so echoes from passwordWatcher do not loop.
        if ((dirtyFlags & 0x680L) != 0) {
            // -------------------------------------
            // 密码
            // -------------------------------------
            // ⑤绑定控件数据（liveData和控件绑定）
            // 第一步：拿到最新的密码数据
            // 第二步：拿到这个数据，绑定到ui控件上
            TextViewBindingAdapter.setText(this.etPassword, passwordValue);
        }
        // etConfirmPassword shows confirmPassword, with the same skip of unchanged text for echoes
        // from confirmPasswordWatcher.
        if ((dirtyFlags & 0x604L) != 0) {
            // -------------------------------------
            // 确认密码
            // -------------------------------------
            // ⑤绑定控件数据（liveData和控件绑定）
            // 第一步：拿到最新的确认密码数据
            // 第二步：拿到这个数据，绑定到ui控件上
            TextViewBindingAdapter.setText(this.etConfirmPassword, confirmPasswordValue);
        }
        // etPhone shows phone, with the same skip of unchanged text for echoes from phoneWatcher.
        if ((dirtyFlags & 0x608L) != 0) {
            // -------------------------------------
            // 手机号
            // -------------------------------------
            // ⑤绑定控件数据（liveData和控件绑定）
            // 第一步：拿到最新的手机号数据
            // 第二步：拿到这个数据，绑定到ui控件上
            TextViewBindingAdapter.setText(this.etPhone, phoneValue);
        }
        // verifCodeInput shows code. This is the last view update of the pass, and any bits set
        // during the pass are handled by the next executeBindings call.
        if ((dirtyFlags & 0x700L) != 0) {
            // -------------------------------------
            // 验证码
            // -------------------------------------
            // ⑤绑定控件数据（liveData和控件绑定）
            // 第一步：拿到最新的验证码数据
            // 第二步：拿到这个数据，绑定到ui控件上
            TextViewBindingAdapter.setText(this.verifCodeInput, codeValue);
        }
    }
}
