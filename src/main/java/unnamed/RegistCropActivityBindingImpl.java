/*
 * Keeps a form's views and a RegistCropViewModel in step in both directions. When an observed
 * LiveData emits, onFieldChange ORs that field's bit into dirtyFlags and the framework schedules a
 * rebind. executeBindings then takes and clears every bit under the lock, rereads only the fields
 * whose masks match, moves their observer registrations and pushes the values into the views. In
 * the other direction, the watchers and checkbox listener attached on the first full pass call the
 * InverseBindingListener fields. Those write view input into the view model's LiveData, which
 * starts the same cycle again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.cydetia.model.login.R;
import com.cydetia.model.login.ui.regist.RegistCropViewModel;

/**
 * Binds the regist crop screen's views to a RegistCropViewModel. Eighteen MutableLiveData fields of
 * the view model are observed under local field ids 0 to 17, and each id owns the dirty bit of the
 * same number. Bit 18 marks a new view model and bit 19 a full invalidation. The text inputs and
 * the pact checkbox are two-way: edits in the view flow back through the InverseBindingListener
 * fields below.
 */
public class RegistCropActivityBindingImpl extends RegistCropBaseBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and fills the bindings array
     * only from binding tags and the ids below.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. These views are found by id rather than by
     * binding tag, so mapBindings needs this table to place them.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 23 to 26 are filled through this table. The constructor casts these four views and
        // passes them on, but never clears their tags, because they were not found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBg, 23);
        sViewsWithIds.put(R.id.titleText, 24);
        sViewsWithIds.put(R.id.layoutInput, 25);
        sViewsWithIds.put(R.id.layoutPact, 26);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slots 13 and 17 hold the two password rows. This class reads nothing from the view model
     * into them and attaches no listener to them.
     */
    @NonNull
    public final android.widget.LinearLayout passwordLayout;
    @NonNull
    public final android.widget.LinearLayout password2Layout;
    /**
     * Slot 20. Its checked state is two-way with agreementChecked: setChecked pushes the value in
     * under bit 15, and pactCheckBoxandroidCheckedAttrChanged writes user toggles back.
     */
    @NonNull
    public final android.widget.CheckBox pactCheckBox;
    /**
     * Slot 21. Its only binding is serviceCommand as a click handler, which is rebound only when
     * bit 18 or 19 is set.
     */
    @NonNull
    public final android.widget.TextView serviceText;
    /**
     * Slot 22. Clicks go to commitCommand, and its enabled state follows smsSent, so it stays
     * disabled while smsSent is null or false.
     */
    @NonNull
    public final android.widget.TextView commitButton;

    // Inverse Binding Event Handlers
    public androidx.databinding.InverseBindingListener bussAddressInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in bussAddressInput through the watcher attached while bit 19
        // is handled. This is how typed text reaches bussAddressText.
        @Override
        public void onChange() {
            // Inverse of viewModel.bussAddressText.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(bussAddressInput);
            // The view model is read at each change instead of being captured once, so after
            // setRegistCropViewModel the edits go to the new model.
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            // With no view model set, the edit stays in the view and nothing is stored.
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelBussAddressText = viewModel.bussAddressText;
                // A view model whose bussAddressText is null also drops the edit instead of
                // throwing.
                if (viewModelBussAddressText != null) {
                    // setValue notifies the observer registered under id 0, so onFieldChange sets
                    // bit 0 and a rebind follows. setText then finds the same text already shown
                    // and skips it, which keeps the edit from looping.
                    viewModelBussAddressText.setValue(textString);
                }
            }
        }
    };
    /**
     * Same pattern for cardNumInput: each edit becomes cardNum's value, which comes back as bit 1
     * (0x2) and is then skipped by setText because the text already matches.
     */
    public androidx.databinding.InverseBindingListener cardNumInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardNum.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardNumInput);
            // Like every listener here, this one may run before any view model is set, and the
            // null checks below cover that case.
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelCardNum = viewModel.cardNum;
                if (viewModelCardNum != null) {
                    viewModelCardNum.setValue(textString);
                }
            }
        }
    };
    /**
     * cardTypeInput is also given cardTypeCommand as a click handler. Typed text still reaches
     * cardTypeName through this listener and returns under bit 17.
     */
    public androidx.databinding.InverseBindingListener cardTypeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cardTypeName.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cardTypeInput);
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelCardTypeName = viewModel.cardTypeName;
                if (viewModelCardTypeName != null) {
                    viewModelCardTypeName.setValue(textString);
                }
            }
        }
    };
    /**
     * corpCertNumInput writes corpCertNum, which is shown again in the same view under bit 16.
     */
    public androidx.databinding.InverseBindingListener corpCertNumInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.corpCertNum.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(corpCertNumInput);
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelCorpCertNum = viewModel.corpCertNum;
                if (viewModelCorpCertNum != null) {
                    // The write flags bit 16 (0x10000), which leads the next pass to reread
                    // corpCertNum and set corpCertNumInput.
                    viewModelCorpCertNum.setValue(textString);
                }
            }
        }
    };
    /**
     * corpNameInput maps to corpName, which is observed under id 11, so each edit comes back as
     * bit 11 (0x800) and rewrites the same view.
     */
    public androidx.databinding.InverseBindingListener corpNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.corpName.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(corpNameInput);
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelCorpName = viewModel.corpName;
                if (viewModelCorpName != null) {
                    viewModelCorpName.setValue(textString);
                }
            }
        }
    };
    /**
     * cropTypeInput, like cardTypeInput, is also a click target through cropTypeCommand. Its text
     * writes cropTypeName, which is observed under id 14 (bit 0x4000).
     */
    public androidx.databinding.InverseBindingListener cropTypeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.cropTypeName.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(cropTypeInput);
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelCropTypeName = viewModel.cropTypeName;
                if (viewModelCropTypeName != null) {
                    viewModelCropTypeName.setValue(textString);
                }
            }
        }
    };
    /**
     * nameInput writes name, which is read back into nameInput under bit 12.
     */
    public androidx.databinding.InverseBindingListener nameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.name.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInput);
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelName = viewModel.name;
                // If name is null on the view model, the edit is dropped and no rebind is
                // triggered.
                if (viewModelName != null) {
                    viewModelName.setValue(textString);
                }
            }
        }
    };
    /**
     * loginNameInput writes loginName, observed under id 7. The value is read back into
     * loginNameInput under bit 7 (0x80).
     */
    public androidx.databinding.InverseBindingListener loginNameInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginName.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginNameInput);
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelLoginName = viewModel.loginName;
                if (viewModelLoginName != null) {
                    viewModelLoginName.setValue(textString);
                }
            }
        }
    };
    /**
     * loginNameHintText writes loginNameHint, so that field is both shown in and edited through this
     * input.
     */
    public androidx.databinding.InverseBindingListener loginNameHintTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.loginNameHint.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginNameHintText);
            // The hint view has its own observer under id 5, so writing loginNameHint here makes
            // the next pass rewrite loginNameHintText with the same text.
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelLoginNameHint = viewModel.loginNameHint;
                if (viewModelLoginNameHint != null) {
                    viewModelLoginNameHint.setValue(textString);
                }
            }
        }
    };
    /**
     * Fires when pactCheckBox is toggled, through the listener that
     * CompoundButtonBindingAdapter.setListeners attaches on the first full pass.
     */
    public androidx.databinding.InverseBindingListener pactCheckBoxandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.agreementChecked.getValue()
            boolean checked = pactCheckBox.isChecked();
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.Boolean> viewModelAgreementChecked = viewModel.agreementChecked;
                if (viewModelAgreementChecked != null) {
                    // checked is autoboxed to Boolean. The write flags bit 15, and on the next
                    // pass setChecked leaves the box alone because it already matches.
                    viewModelAgreementChecked.setValue(checked);
                }
            }
        }
    };
    /**
     * passwordHintText writes passwordHint, which is read back into it under bit 9.
     */
    public androidx.databinding.InverseBindingListener passwordHintTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.passwordHint.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordHintText);
            // Reads the current view model in the same way as the other listeners, so a null model
            // or a null passwordHint drops the edit.
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelPasswordHint = viewModel.passwordHint;
                if (viewModelPasswordHint != null) {
                    viewModelPasswordHint.setValue(textString);
                }
            }
        }
    };
    /**
     * Edits in passwordInput land in password, observed under id 4, and return under bit 4 (0x10)
     * to the same view.
     */
    public androidx.databinding.InverseBindingListener passwordInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(passwordInput);
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelPassword = viewModel.password;
                if (viewModelPassword != null) {
                    viewModelPassword.setValue(textString);
                }
            }
        }
    };
    /**
     * password2Input writes password2, observed under id 6, which comes back as bit 6 (0x40) and
     * rewrites password2Input.
     */
    public androidx.databinding.InverseBindingListener password2InputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.password2.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(password2Input);
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelPassword2 = viewModel.password2;
                if (viewModelPassword2 != null) {
                    viewModelPassword2.setValue(textString);
                }
            }
        }
    };
    /**
     * mobileInput writes mobile, observed under id 3, which comes back as bit 3 (0x8).
     */
    public androidx.databinding.InverseBindingListener mobileInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mobile.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mobileInput);
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelMobile = viewModel.mobile;
                if (viewModelMobile != null) {
                    viewModelMobile.setValue(textString);
                }
            }
        }
    };
    /**
     * smsCodeInput writes smsCode, observed under id 2, which comes back as bit 2 (0x4).
     */
    public androidx.databinding.InverseBindingListener smsCodeInputandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.smsCode.getValue()
            java.lang.String textString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(smsCodeInput);
            RegistCropViewModel viewModel = RegistCropActivityBindingImpl.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<java.lang.String> viewModelSmsCode = viewModel.smsCode;
                if (viewModelSmsCode != null) {
                    viewModelSmsCode.setValue(textString);
                }
            }
        }
    };

    /**
     * Entry point from inflation. mapBindings walks root and fills a 27-slot array, placing views
     * found through their binding tags and the four views listed in sViewsWithIds. The private
     * constructor then sorts these into fields.
     */
    public RegistCropActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the array built by mapBindings. Each slot index is fixed by the layout, so each cast
     * here must match the kind of view at that slot, or a ClassCastException follows.
     */
    private RegistCropActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 18 is the number of local field ids and matches cases 0 to 17 in onFieldChange. The
        // views go to the base constructor positionally, so their order must follow its
        // parameters.
        super(bindingComponent, root, 18
                , (android.widget.TextView) bindings[7]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[12]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[4]
                , (android.widget.ScrollView) bindings[25]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.EditText) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[16]
                , (android.widget.EditText) bindings[14]
                , (android.widget.EditText) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.EditText) bindings[10]
                , (android.widget.ImageView) bindings[23]
                , (android.widget.ImageView) bindings[24]
                , (android.widget.EditText) bindings[11]
        );
        // Clearing each tag removes the binding marker that mapBindings used to find the view,
        // once the view has been captured.
        this.bussAddressInput.setTag(null);
        this.cardNumInput.setTag(null);
        this.cardTypeInput.setTag(null);
        this.codeTimeButton.setTag(null);
        this.corpCertNumInput.setTag(null);
        this.corpNameInput.setTag(null);
        this.cropTypeInput.setTag(null);
        this.nameInput.setTag(null);
        this.loginNameInput.setTag(null);
        this.loginNameHintText.setTag(null);
        // Slot 0 is the root view. The fields declared in this class are set here, while the other
        // views come in through super and are used as inherited fields.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.passwordLayout = (android.widget.LinearLayout) bindings[13];
        this.passwordLayout.setTag(null);
        this.password2Layout = (android.widget.LinearLayout) bindings[17];
        this.password2Layout.setTag(null);
        this.pactCheckBox = (android.widget.CheckBox) bindings[20];
        this.pactCheckBox.setTag(null);
        this.serviceText = (android.widget.TextView) bindings[21];
        this.serviceText.setTag(null);
        this.commitButton = (android.widget.TextView) bindings[22];
        this.commitButton.setTag(null);
        this.passwordHintText.setTag(null);
        this.passwordInput.setTag(null);
        this.password2Input.setTag(null);
        this.togglePassword2View.setTag(null);
        this.togglePasswordView.setTag(null);
        this.mobileInput.setTag(null);
        this.smsCodeInput.setTag(null);
        // setRootTag links root to this binding so that the binding can be found from the view
        // later.
        setRootTag(root);
        // Comes last because the pass it schedules reads every view field. It replaces the
        // all-ones initial value of dirtyFlags with bit 19 alone, and every mask in
        // executeBindings includes that bit, so the first pass reads and applies everything.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so any pending field bits are dropped. That loses nothing, because
     * bit 19 alone matches every mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        // The lock guards dirtyFlags, which the field handlers and setRegistCropViewModel also
        // update while holding this same monitor.
        synchronized (this) {
            dirtyFlags = 0x80000L;
        }
        // requestRebind schedules executeBindings instead of running it at once.
        requestRebind();
    }

    /**
     * Returns true while any bit is set, whether for a field change, a new view model or a full
     * invalidation.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The only variable this layout declares is registCropViewModel. Any other id returns false,
     * which tells the caller the variable was not applied.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.registCropViewModel == variableId) {
            // The variable must be a RegistCropViewModel or null; any other type fails the cast.
            setRegistCropViewModel((RegistCropViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the view model and marks bit 18 only. The next pass then rereads all eighteen fields
     * and the click commands, but skips the one-time setup under bit 19, so the existing watchers
     * are kept.
     */
    public void setRegistCropViewModel(@Nullable RegistCropViewModel RegistCropViewModel) {
        // Null is accepted. In that case every read in executeBindings yields null, each observer
        // registration is removed, texts are set to null and the booleans fall back to false.
        this.viewModel = RegistCropViewModel;
        synchronized (this) {
            dirtyFlags |= 0x40000L;
        }
        // Tells property observers of this binding that the variable changed.
        notifyPropertyChanged(BR.registCropViewModel);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits. localFieldId is the id passed to
     * updateLiveDataRegistration in executeBindings, and the cast in each case must match that
     * field's element type. A true result asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case must agree with the registration id and bit mask that executeBindings uses for
        // the same field; a mismatch would refresh the wrong view.
        switch (localFieldId) {
            case 0:
                return onChangeRegistCropViewModelBussAddressText((MutableLiveData<java.lang.String>) object, fieldId);
            case 1:
                return onChangeRegistCropViewModelCardNum((MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeRegistCropViewModelSmsCode((MutableLiveData<java.lang.String>) object, fieldId);
            case 3:
                return onChangeRegistCropViewModelMobile((MutableLiveData<java.lang.String>) object, fieldId);
            case 4:
                return onChangeRegistCropViewModelPassword((MutableLiveData<java.lang.String>) object, fieldId);
            case 5:
                return onChangeRegistCropViewModelLoginNameHint((MutableLiveData<java.lang.String>) object, fieldId);
            case 6:
                return onChangeRegistCropViewModelPassword2((MutableLiveData<java.lang.String>) object, fieldId);
            case 7:
                return onChangeRegistCropViewModelLoginName((MutableLiveData<java.lang.String>) object, fieldId);
            case 8:
                return onChangeRegistCropViewModelSmsSent((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9:
                return onChangeRegistCropViewModelPasswordHint((MutableLiveData<java.lang.String>) object, fieldId);
            case 10:
                return onChangeRegistCropViewModelCodeButtonText((MutableLiveData<java.lang.String>) object, fieldId);
            case 11:
                return onChangeRegistCropViewModelCorpName((MutableLiveData<java.lang.String>) object, fieldId);
            case 12:
                return onChangeRegistCropViewModelName((MutableLiveData<java.lang.String>) object, fieldId);
            case 13:
                return onChangeRegistCropViewModelCodeButtonEnabled((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 14:
                return onChangeRegistCropViewModelCropTypeName((MutableLiveData<java.lang.String>) object, fieldId);
            case 15:
                return onChangeRegistCropViewModelAgreementChecked((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 16:
                return onChangeRegistCropViewModelCorpCertNum((MutableLiveData<java.lang.String>) object, fieldId);
            case 17:
                return onChangeRegistCropViewModelCardTypeName((MutableLiveData<java.lang.String>) object, fieldId);
        }
        // Ids outside 0 to 17 ask for nothing.
        return false;
    }

    /**
     * Sets bit 0 (0x1) for bussAddressText. The LiveData argument is not used; the bit depends
     * only on the id the switch chose.
     */
    private boolean onChangeRegistCropViewModelBussAddressText(MutableLiveData<java.lang.String> RegistCropViewModelBussAddressText, int fieldId) {
        // LiveData reports a change with BR._all, so this branch is the one taken for value
        // updates. Any other field id leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            // Returning true makes the caller schedule a rebind.
            return true;
        }
        return false;
    }

    /**
     * Bit 1 (0x2) for cardNum. Each handler below has the same shape with its own single bit,
     * where id n sets 1 << n.
     */
    private boolean onChangeRegistCropViewModelCardNum(MutableLiveData<java.lang.String> RegistCropViewModelCardNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistCropViewModelSmsCode(MutableLiveData<java.lang.String> RegistCropViewModelSmsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistCropViewModelMobile(MutableLiveData<java.lang.String> RegistCropViewModelMobile, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistCropViewModelPassword(MutableLiveData<java.lang.String> RegistCropViewModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistCropViewModelLoginNameHint(MutableLiveData<java.lang.String> RegistCropViewModelLoginNameHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistCropViewModelPassword2(MutableLiveData<java.lang.String> RegistCropViewModelPassword2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistCropViewModelLoginName(MutableLiveData<java.lang.String> RegistCropViewModelLoginName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * smsSent holds a Boolean. Its bit 8 (0x100) drives commitButton's enabled state.
     */
    private boolean onChangeRegistCropViewModelSmsSent(MutableLiveData<java.lang.Boolean> RegistCropViewModelSmsSent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistCropViewModelPasswordHint(MutableLiveData<java.lang.String> RegistCropViewModelPasswordHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistCropViewModelCodeButtonText(MutableLiveData<java.lang.String> RegistCropViewModelCodeButtonText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistCropViewModelCorpName(MutableLiveData<java.lang.String> RegistCropViewModelCorpName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistCropViewModelName(MutableLiveData<java.lang.String> RegistCropViewModelName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * codeButtonEnabled uses bit 13, which is 1 << 13 = 0x2000 = 8192, and feeds
     * codeTimeButton.setEnabled.
     */
    private boolean onChangeRegistCropViewModelCodeButtonEnabled(MutableLiveData<java.lang.Boolean> RegistCropViewModelCodeButtonEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistCropViewModelCropTypeName(MutableLiveData<java.lang.String> RegistCropViewModelCropTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * agreementChecked uses bit 15 (0x8000) and feeds pactCheckBox.setChecked. User toggles also
     * arrive here once the inverse listener has written them.
     */
    private boolean onChangeRegistCropViewModelAgreementChecked(MutableLiveData<java.lang.Boolean> RegistCropViewModelAgreementChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeRegistCropViewModelCorpCertNum(MutableLiveData<java.lang.String> RegistCropViewModelCorpCertNum, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    /**
     * cardTypeName sets bit 17 (0x20000), the highest field bit. Bits 18 and 19 belong to the view
     * model setter and invalidateAll.
     */
    private boolean onChangeRegistCropViewModelCardTypeName(MutableLiveData<java.lang.String> RegistCropViewModelCardTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs when a scheduled rebind fires. For each field whose own bit, bit 18 or bit 19 is set,
     * it reads the LiveData, moves the observer registration to that object and keeps its value.
     * It then writes only to the views whose matching mask fired.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A change that arrives while the
            // views are being written sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A local copy, so that a setRegistCropViewModel call during the pass cannot swap the
        // model halfway through.
        RegistCropViewModel viewModel = this.viewModel;
        // Each local starts as null or false and keeps that value when its mask misses. Its write
        // below uses the same mask, so an unread local is never applied to a view.
        BindingCommand viewModelBussAddressCommand = null;
        BindingCommand viewModelCardTypeCommand = null;
        BindingCommand viewModelCodeTimeCommand = null;
        BindingCommand viewModelCropTypeCommand = null;
        BindingCommand viewModelServiceCommand = null;
        BindingCommand viewModelCommitCommand = null;
        BindingCommand viewModelPassword2VisibleCommand = null;
        BindingCommand viewModelPasswordVisibleCommand = null;
        MutableLiveData<java.lang.String> viewModelBussAddressText = null;
        java.lang.String viewModelBussAddressTextGetValue = null;
        MutableLiveData<java.lang.String> viewModelCardNum = null;
        java.lang.String viewModelCardNumGetValue = null;
        MutableLiveData<java.lang.String> viewModelSmsCode = null;
        java.lang.String viewModelSmsCodeGetValue = null;
        MutableLiveData<java.lang.String> viewModelMobile = null;
        java.lang.String viewModelMobileGetValue = null;
        MutableLiveData<java.lang.String> viewModelPassword = null;
        java.lang.String viewModelPasswordGetValue = null;
        MutableLiveData<java.lang.String> viewModelLoginNameHint = null;
        java.lang.String viewModelLoginNameHintGetValue = null;
        MutableLiveData<java.lang.String> viewModelPassword2 = null;
        java.lang.String viewModelPassword2GetValue = null;
        MutableLiveData<java.lang.String> viewModelLoginName = null;
        java.lang.String viewModelLoginNameGetValue = null;
        MutableLiveData<java.lang.Boolean> viewModelSmsSent = null;
        // Boolean values use a primitive default of false, which is also the result when the
        // LiveData or its value is null.
        boolean viewModelSmsSentGetValue = false;
        MutableLiveData<java.lang.String> viewModelPasswordHint = null;
        java.lang.String viewModelPasswordHintGetValue = null;
        MutableLiveData<java.lang.String> viewModelCodeButtonText = null;
        java.lang.String viewModelCodeButtonTextGetValue = null;
        MutableLiveData<java.lang.String> viewModelCorpName = null;
        java.lang.String viewModelCorpNameGetValue = null;
        MutableLiveData<java.lang.String> viewModelName = null;
        java.lang.String viewModelNameGetValue = null;
        MutableLiveData<java.lang.Boolean> viewModelCodeButtonEnabled = null;
        boolean viewModelCodeButtonEnabledGetValue = false;
        MutableLiveData<java.lang.String> viewModelCropTypeName = null;
        java.lang.String viewModelCropTypeNameGetValue = null;
        MutableLiveData<java.lang.Boolean> viewModelAgreementChecked = null;
        boolean viewModelAgreementCheckedGetValue = false;
        MutableLiveData<java.lang.String> viewModelCorpCertNum = null;
        java.lang.String viewModelCorpCertNumGetValue = null;
        MutableLiveData<java.lang.String> viewModelCardTypeName = null;
        java.lang.String viewModelCardTypeNameGetValue = null;

        // 0xfffff covers bits 0 to 19, so the reads are skipped only when no bit at all is set.
        if ((dirtyFlags & 0xfffffL) != 0) {

            // 0xc0000 is bits 18 and 19. The click commands are plain fields rather than LiveData,
            // so only a new view model or a full invalidation rereads them.
            if ((dirtyFlags & 0xc0000L) != 0) {
                // With a null view model the commands stay null and are passed on as null to
                // onClickCommand.
                if (viewModel != null) {
                    // read the click commands of viewModel
                    viewModelCodeTimeCommand = viewModel.codeTimeCommand;
                    viewModelCommitCommand = viewModel.commitCommand;
                    viewModelCropTypeCommand = viewModel.cropTypeCommand;
                    viewModelPassword2VisibleCommand = viewModel.password2VisibleCommand;
                    viewModelCardTypeCommand = viewModel.cardTypeCommand;
                    viewModelBussAddressCommand = viewModel.bussAddressCommand;
                    viewModelServiceCommand = viewModel.serviceCommand;
                    viewModelPasswordVisibleCommand = viewModel.passwordVisibleCommand;
                }
            }
            // Example: the user types in bussAddressInput and flags become 0x1. Then 0x1 & 0xc0000
            // is 0, so the commands are not reread, while 0x1 & 0xc0001 is 1, so only this block
            // runs and only bussAddressInput gets setText.
            if ((dirtyFlags & 0xc0001L) != 0) {
                if (viewModel != null) {
                    // read viewModel.bussAddressText
                    viewModelBussAddressText = viewModel.bussAddressText;
                }
                // Registers an observer of this LiveData under id 0, replacing any earlier one. A
                // null argument removes it, which is how an old view model's field stops reaching
                // this binding.
                updateLiveDataRegistration(0, viewModelBussAddressText);
                // A null value is passed on as null to setText.
                if (viewModelBussAddressText != null) {
                    // read viewModel.bussAddressText.getValue()
                    viewModelBussAddressTextGetValue = viewModelBussAddressText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0002L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cardNum
                    viewModelCardNum = viewModel.cardNum;
                }
                updateLiveDataRegistration(1, viewModelCardNum);
                if (viewModelCardNum != null) {
                    // read viewModel.cardNum.getValue()
                    viewModelCardNumGetValue = viewModelCardNum.getValue();
                }
            }
            if ((dirtyFlags & 0xc0004L) != 0) {
                if (viewModel != null) {
                    // read viewModel.smsCode
                    viewModelSmsCode = viewModel.smsCode;
                }
                updateLiveDataRegistration(2, viewModelSmsCode);
                if (viewModelSmsCode != null) {
                    // read viewModel.smsCode.getValue()
                    viewModelSmsCodeGetValue = viewModelSmsCode.getValue();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                if (viewModel != null) {
                    // read viewModel.mobile
                    viewModelMobile = viewModel.mobile;
                }
                updateLiveDataRegistration(3, viewModelMobile);
                if (viewModelMobile != null) {
                    // read viewModel.mobile.getValue()
                    viewModelMobileGetValue = viewModelMobile.getValue();
                }
            }
            if ((dirtyFlags & 0xc0010L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password
                    viewModelPassword = viewModel.password;
                }
                updateLiveDataRegistration(4, viewModelPassword);
                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginNameHint
                    viewModelLoginNameHint = viewModel.loginNameHint;
                }
                updateLiveDataRegistration(5, viewModelLoginNameHint);
                if (viewModelLoginNameHint != null) {
                    // read viewModel.loginNameHint.getValue()
                    viewModelLoginNameHintGetValue = viewModelLoginNameHint.getValue();
                }
            }
            if ((dirtyFlags & 0xc0040L) != 0) {
                if (viewModel != null) {
                    // read viewModel.password2
                    viewModelPassword2 = viewModel.password2;
                }
                updateLiveDataRegistration(6, viewModelPassword2);
                if (viewModelPassword2 != null) {
                    // read viewModel.password2.getValue()
                    viewModelPassword2GetValue = viewModelPassword2.getValue();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                if (viewModel != null) {
                    // read viewModel.loginName
                    viewModelLoginName = viewModel.loginName;
                }
                updateLiveDataRegistration(7, viewModelLoginName);
                if (viewModelLoginName != null) {
                    // read viewModel.loginName.getValue()
                    viewModelLoginNameGetValue = viewModelLoginName.getValue();
                }
            }
            if ((dirtyFlags & 0xc0100L) != 0) {
                if (viewModel != null) {
                    // read viewModel.smsSent
                    viewModelSmsSent = viewModel.smsSent;
                }
                // Registration happens even when viewModelSmsSent is null, so the previous
                // observer is dropped. safeUnbox then turns a null LiveData or a null value into
                // false; for example, smsSent holding null leaves commitButton disabled.
                updateLiveDataRegistration(8, viewModelSmsSent);
                // read safeUnbox(viewModel.smsSent.getValue())
                viewModelSmsSentGetValue = ViewDataBinding.safeUnbox(viewModelSmsSent != null ? viewModelSmsSent.getValue() : null);
            }
            if ((dirtyFlags & 0xc0200L) != 0) {
                if (viewModel != null) {
                    // read viewModel.passwordHint
                    viewModelPasswordHint = viewModel.passwordHint;
                }
                updateLiveDataRegistration(9, viewModelPasswordHint);
                if (viewModelPasswordHint != null) {
                    // read viewModel.passwordHint.getValue()
                    viewModelPasswordHintGetValue = viewModelPasswordHint.getValue();
                }
            }
            if ((dirtyFlags & 0xc0400L) != 0) {
                if (viewModel != null) {
                    // read viewModel.codeButtonText
                    viewModelCodeButtonText = viewModel.codeButtonText;
                }
                updateLiveDataRegistration(10, viewModelCodeButtonText);
                if (viewModelCodeButtonText != null) {
                    // read viewModel.codeButtonText.getValue()
                    viewModelCodeButtonTextGetValue = viewModelCodeButtonText.getValue();
                }
            }
            if ((dirtyFlags & 0xc0800L) != 0) {
                if (viewModel != null) {
                    // read viewModel.corpName
                    viewModelCorpName = viewModel.corpName;
                }
                updateLiveDataRegistration(11, viewModelCorpName);
                if (viewModelCorpName != null) {
                    // read viewModel.corpName.getValue()
                    viewModelCorpNameGetValue = viewModelCorpName.getValue();
                }
            }
            if ((dirtyFlags & 0xc1000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.name
                    viewModelName = viewModel.name;
                }
                updateLiveDataRegistration(12, viewModelName);
                if (viewModelName != null) {
                    // read viewModel.name.getValue()
                    viewModelNameGetValue = viewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0xc2000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.codeButtonEnabled
                    viewModelCodeButtonEnabled = viewModel.codeButtonEnabled;
                }
                // Same null handling: a missing codeButtonEnabled or a null value leaves
                // codeTimeButton disabled.
                updateLiveDataRegistration(13, viewModelCodeButtonEnabled);
                // read safeUnbox(viewModel.codeButtonEnabled.getValue())
                viewModelCodeButtonEnabledGetValue = ViewDataBinding.safeUnbox(viewModelCodeButtonEnabled != null ? viewModelCodeButtonEnabled.getValue() : null);
            }
            if ((dirtyFlags & 0xc4000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cropTypeName
                    viewModelCropTypeName = viewModel.cropTypeName;
                }
                updateLiveDataRegistration(14, viewModelCropTypeName);
                if (viewModelCropTypeName != null) {
                    // read viewModel.cropTypeName.getValue()
                    viewModelCropTypeNameGetValue = viewModelCropTypeName.getValue();
                }
            }
            if ((dirtyFlags & 0xc8000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.agreementChecked
                    viewModelAgreementChecked = viewModel.agreementChecked;
                }
                // A null agreementChecked unboxes to false, so pactCheckBox is shown unchecked.
                updateLiveDataRegistration(15, viewModelAgreementChecked);
                // read safeUnbox(viewModel.agreementChecked.getValue())
                viewModelAgreementCheckedGetValue = ViewDataBinding.safeUnbox(viewModelAgreementChecked != null ? viewModelAgreementChecked.getValue() : null);
            }
            // 0xd0000 is 0xc0000 | 0x10000, corpCertNum's bit 16. The 0xe0000 mask below is 0xc0000
            // | 0x20000, for cardTypeName's bit 17.
            if ((dirtyFlags & 0xd0000L) != 0) {
                // With a null view model, viewModelCorpCertNum stays null, its registration is
                // removed and corpCertNumInput receives null.
                if (viewModel != null) {
                    // read viewModel.corpCertNum
                    viewModelCorpCertNum = viewModel.corpCertNum;
                }
                updateLiveDataRegistration(16, viewModelCorpCertNum);
                if (viewModelCorpCertNum != null) {
                    // read viewModel.corpCertNum.getValue()
                    viewModelCorpCertNumGetValue = viewModelCorpCertNum.getValue();
                }
            }
            // Like the corpCertNum block, this one uses exactly the mask of its setText below.
            if ((dirtyFlags & 0xe0000L) != 0) {
                if (viewModel != null) {
                    // read viewModel.cardTypeName
                    viewModelCardTypeName = viewModel.cardTypeName;
                }
                updateLiveDataRegistration(17, viewModelCardTypeName);
                if (viewModelCardTypeName != null) {
                    // read viewModel.cardTypeName.getValue()
                    viewModelCardTypeNameGetValue = viewModelCardTypeName.getValue();
                }
            }
        }
        // Writes happen only after all reads. TextViewBindingAdapter.setText does nothing when the
        // view already shows the same text, so rewriting an input while the user types does not
        // reset it or refire its watcher.
        if ((dirtyFlags & 0xc0001L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bussAddressInput, viewModelBussAddressTextGetValue);
        }
        // Runs only when bit 19 is set, never for a view model change alone. The watchers are
        // attached here, so view edits reach the view model only after the first pass. loginNameHintText,
        // passwordHintText and passwordInput get a watcher but no shape; passwordLayout and
        // password2Layout get a shape but no watcher.
        if ((dirtyFlags & 0x80000L) != 0) {
            // one-time setup: background shapes and two-way binding watchers
            ViewAdapter.shape(this.bussAddressInput, 10, 0xfff5f5f5, 0, 0x00000000, 0, 0);
            // The three nulls leave the before-, on- and after-change hooks empty, so the inverse
            // listener is the only callback attached.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bussAddressInput, null, null, null, bussAddressInputandroidTextAttrChanged);
            // Every shape call in this block passes the same arguments, so all shaped views get
            // one shared background style.
            ViewAdapter.shape(this.cardNumInput, 10, 0xfff5f5f5, 0, 0x00000000, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardNumInput, null, null, null, cardNumInputandroidTextAttrChanged);
            ViewAdapter.shape(this.cardTypeInput, 10, 0xfff5f5f5, 0, 0x00000000, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardTypeInput, null, null, null, cardTypeInputandroidTextAttrChanged);
            ViewAdapter.shape(this.corpCertNumInput, 10, 0xfff5f5f5, 0, 0x00000000, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.corpCertNumInput, null, null, null, corpCertNumInputandroidTextAttrChanged);
            ViewAdapter.shape(this.corpNameInput, 10, 0xfff5f5f5, 0, 0x00000000, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.corpNameInput, null, null, null, corpNameInputandroidTextAttrChanged);
            ViewAdapter.shape(this.cropTypeInput, 10, 0xfff5f5f5, 0, 0x00000000, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cropTypeInput, null, null, null, cropTypeInputandroidTextAttrChanged);
            ViewAdapter.shape(this.nameInput, 10, 0xfff5f5f5, 0, 0x00000000, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, null, null, null, nameInputandroidTextAttrChanged);
            ViewAdapter.shape(this.loginNameInput, 10, 0xfff5f5f5, 0, 0x00000000, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginNameInput, null, null, null, loginNameInputandroidTextAttrChanged);
            // The watcher writes loginNameHint, which is observed under id 5 and rewritten into
            // this view under bit 5 (0x20).
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginNameHintText, null, null, null, loginNameHintTextandroidTextAttrChanged);
            ViewAdapter.shape(this.passwordLayout, 10, 0xfff5f5f5, 0, 0x00000000, 0, 0);
            ViewAdapter.shape(this.password2Layout, 10, 0xfff5f5f5, 0, 0x00000000, 0, 0);
            // The null first argument means there is no checked-change handler of its own, so a
            // toggle runs only the inverse listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pactCheckBox, null, pactCheckBoxandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordHintText, null, null, null, passwordHintTextandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, passwordInputandroidTextAttrChanged);
            ViewAdapter.shape(this.password2Input, 10, 0xfff5f5f5, 0, 0x00000000, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.password2Input, null, null, null, password2InputandroidTextAttrChanged);
            ViewAdapter.shape(this.mobileInput, 10, 0xfff5f5f5, 0, 0x00000000, 0, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mobileInput, null, null, null, mobileInputandroidTextAttrChanged);
            ViewAdapter.shape(this.smsCodeInput, 10, 0xfff5f5f5, 0, 0x00000000, 0, 0);
            // Closes the one-time block. A later view model change keeps these watchers, and they
            // read the new model themselves.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.smsCodeInput, null, null, null, smsCodeInputandroidTextAttrChanged);
        }
        // Same 0xc0000 gate as the command reads, so a pass for a single field change does not
        // rebind any clicks.
        if ((dirtyFlags & 0xc0000L) != 0) {
            // Eight views take commands here. Three of them, bussAddressInput, cardTypeInput and
            // cropTypeInput, are also two-way text inputs.
            ViewAdapter.onClickCommand(this.bussAddressInput, viewModelBussAddressCommand
            , false);
            ViewAdapter.onClickCommand(this.cardTypeInput, viewModelCardTypeCommand
            , false);
            // codeTimeButton has three sources: this command, codeButtonEnabled under bit 13 and
            // codeButtonText under bit 10.
            ViewAdapter.onClickCommand(this.codeTimeButton, viewModelCodeTimeCommand
            , false);
            ViewAdapter.onClickCommand(this.cropTypeInput, viewModelCropTypeCommand
            , false);
            ViewAdapter.onClickCommand(this.serviceText, viewModelServiceCommand
            , false);
            ViewAdapter.onClickCommand(this.commitButton, viewModelCommitCommand
            , false);
            // The two toggle views only hand their clicks to commands. Nothing in this class
            // changes how the password inputs show their text.
            ViewAdapter.onClickCommand(this.togglePassword2View, viewModelPassword2VisibleCommand
            , false);
            ViewAdapter.onClickCommand(this.togglePasswordView, viewModelPasswordVisibleCommand
            , false);
        }
        // Each write below uses the mask of its read block. Changing one mask without the other
        // would either skip a refresh or push a null that was never read.
        if ((dirtyFlags & 0xc0002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardNumInput, viewModelCardNumGetValue);
        }
        // 0xe0000 fires on bit 17, bit 18 or bit 19.
        if ((dirtyFlags & 0xe0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTypeInput, viewModelCardTypeNameGetValue);
        }
        // With flags 0x2000, only the codeButtonEnabled read and this write run.
        if ((dirtyFlags & 0xc2000L) != 0) {
            this.codeTimeButton.setEnabled(viewModelCodeButtonEnabledGetValue);
        }
        // With flags 0x400, only codeButtonText is reread and this text is set.
        if ((dirtyFlags & 0xc0400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTimeButton, viewModelCodeButtonTextGetValue);
        }
        // Writes corpCertNum back into the input that edits it; setText skips the write when the
        // text already matches.
        if ((dirtyFlags & 0xd0000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.corpCertNumInput, viewModelCorpCertNumGetValue);
        }
        // corpName under bit 11 (0x800) or the view model bits.
        if ((dirtyFlags & 0xc0800L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.corpNameInput, viewModelCorpNameGetValue);
        }
        // cropTypeName under bit 14 (0x4000) or the view model bits.
        if ((dirtyFlags & 0xc4000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cropTypeInput, viewModelCropTypeNameGetValue);
        }
        // name under bit 12 (0x1000) or the view model bits.
        if ((dirtyFlags & 0xc1000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, viewModelNameGetValue);
        }
        // loginName under bit 7 (0x80) or the view model bits.
        if ((dirtyFlags & 0xc0080L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginNameInput, viewModelLoginNameGetValue);
        }
        // Flags 0x20 reach here after the hint watcher writes, and setText then skips the
        // unchanged text.
        if ((dirtyFlags & 0xc0020L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginNameHintText, viewModelLoginNameHintGetValue);
        }
        // CompoundButtonBindingAdapter.setChecked leaves the box alone when it already has that
        // state, so the listener does not fire again after a user toggle.
        if ((dirtyFlags & 0xc8000L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.pactCheckBox, viewModelAgreementCheckedGetValue);
        }
        // commitButton is enabled only while smsSent holds true. For example, setting smsSent to
        // TRUE gives flags 0x100, and of all the writes only this one runs, with true.
        if ((dirtyFlags & 0xc0100L) != 0) {
            this.commitButton.setEnabled(viewModelSmsSentGetValue);
        }
        // passwordHint under bit 9 (0x200) or the view model bits.
        if ((dirtyFlags & 0xc0200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordHintText, viewModelPasswordHintGetValue);
        }
        // password under bit 4 (0x10) or the view model bits.
        if ((dirtyFlags & 0xc0010L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordGetValue);
        }
        // password2 under bit 6 (0x40) or the view model bits.
        if ((dirtyFlags & 0xc0040L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.password2Input, viewModelPassword2GetValue);
        }
        // mobile under bit 3 (0x8) or the view model bits.
        if ((dirtyFlags & 0xc0008L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileInput, viewModelMobileGetValue);
        }
        // smsCode under bit 2 (0x4) or the view model bits.
        if ((dirtyFlags & 0xc0004L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.smsCodeInput, viewModelSmsCodeGetValue);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bussAddressText
        flag 1 (0x2L): viewModel.cardNum
        flag 2 (0x4L): viewModel.smsCode
        flag 3 (0x8L): viewModel.mobile
        flag 4 (0x10L): viewModel.password
        flag 5 (0x20L): viewModel.loginNameHint
        flag 6 (0x40L): viewModel.password2
        flag 7 (0x80L): viewModel.loginName
        flag 8 (0x100L): viewModel.smsSent
        flag 9 (0x200L): viewModel.passwordHint
        flag 10 (0x400L): viewModel.codeButtonText
        flag 11 (0x800L): viewModel.corpName
        flag 12 (0x1000L): viewModel.name
        flag 13 (0x2000L): viewModel.codeButtonEnabled
        flag 14 (0x4000L): viewModel.cropTypeName
        flag 15 (0x8000L): viewModel.agreementChecked
        flag 16 (0x10000L): viewModel.corpCertNum
        flag 17 (0x20000L): viewModel.cardTypeName
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): invalidateAll
    flag mapping end*/
}
