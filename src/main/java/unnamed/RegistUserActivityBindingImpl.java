/*
 * Binds a RegistUserViewModel to the registration screen's views in both directions. The model's
 * LiveData fields are observed under local ids 0 to 12. A change to one of them sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and updates
 * only the views whose bits are set. Edits in the text fields and the checkbox travel back through
 * the InverseBindingListener fields into the model's MutableLiveData. Setting a model marks
 * 0x2000, which makes every field be read and registered again. The constructor ends by marking
 * 0x4000, so the first pass also attaches watchers, shapes and click commands.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.cydetia.model.login.R;
import com.cydetia.model.login.ui.regist.RegistUserViewModel;

public class RegistUserActivityBindingImpl extends ActivityRegistUserBinding {
    
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that carry no binding expression to their slot in the array that mapBindings
     * returns. This fills slots 18 to 21, while the constructor clears tags on views from slots 0
     * to 17.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Each listener copies one view's current value into the matching MutableLiveData of the
     * current model. executeBindings attaches them only on a full rebind (bit 0x4000).
     */
    public InverseBindingListener hukouAddressListener;
    public InverseBindingListener cardNumListener;
    public InverseBindingListener cardTypeListener;
    public InverseBindingListener pactListener;
    public InverseBindingListener nameListener;
    public InverseBindingListener passwordHintListener;
    public InverseBindingListener passwordListener;
    public InverseBindingListener confirmPasswordListener;
    public InverseBindingListener mobileListener;
    public InverseBindingListener smsCodeListener;
    // Bits 0x1-0x1000 mark the observed view model fields, 0x2000 the view model itself, 0x4000 a full rebind.
    public long mDirtyFlags = -1L;

    
    /**
     * These six views are taken from objs slots 0, 17, 16, 15, 8 and 12 in the constructor; the
     * superclass constructor receives the other views.
     */
    public final ConstraintLayout rootLayout;
    public final TextView serviceText;
    public final TextView commitButton;
    public final CheckBox pactCheckBox;
    public final LinearLayout passwordLayout;
    public final LinearLayout confirmPasswordLayout;

    public RegistUserActivityBindingImpl(DataBindingComponent component, View view) {
        // mapBindings walks the inflated tree once and returns a 22-slot array that the private
        // constructor unpacks by index.
        this(component, view, ViewDataBinding.mapBindings(component, view, 22, sIncludes, sViewsWithIds));
    }
    
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBg, 18);
        sViewsWithIds.put(R.id.titleText, 19);
        sViewsWithIds.put(R.id.layoutInput, 20);
        sViewsWithIds.put(R.id.layoutPact, 21);
    }

    private RegistUserActivityBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        
        // 13 is the number of local field ids, matching cases 0 to 12 in onFieldChange and the ids
        // passed to updateLiveDataRegistration. Each cast relies on its slot holding a view of
        // that type.
        super(component, view, 13, (TextView)objs[4], (EditText)objs[3], (TextView)objs[2], (TextView)objs[7], (ScrollView)objs[20], (LinearLayout)objs[21], (EditText)objs[1], (TextView)objs[11], (EditText)objs[9], (EditText)objs[13], (ImageView)objs[14], (ImageView)objs[10], (EditText)objs[5], (ImageView)objs[18], (ImageView)objs[19], (EditText)objs[6]);
        hukouAddressListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Runs on every text change. When no model is set, or its field is null, the edit
                // is dropped instead of stored.
                String data = TextViewBindingAdapter.getTextString(hukouAddressEdit);
                RegistUserViewModel viewModel = registUserViewModel;
                if(viewModel != null) {
                    MutableLiveData<String> field = viewModel.hukouAddress;
                    if(field != null) {
                        field.setValue(data);
                    }
                }
            }
        };
        
        cardNumListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String data = TextViewBindingAdapter.getTextString(cardNumEdit);
                RegistUserViewModel viewModel = registUserViewModel;
                if(viewModel != null) {
                    MutableLiveData<String> field = viewModel.cardNum;
                    if(field != null) {
                        field.setValue(data);
                    }
                }
            }
        };
        
        // Watches cardTypeText, a TextView, which executeBindings also gives the model's
        // cardTypeCommand as a click handler.
        cardTypeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String data = TextViewBindingAdapter.getTextString(cardTypeText);
                RegistUserViewModel viewModel = registUserViewModel;
                if(viewModel != null) {
                    MutableLiveData<String> field = viewModel.cardTypeName;
                    if(field != null) {
                        field.setValue(data);
                    }
                }
            }
        };
        
        pactListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                // Reads the checked state, which is boxed into the Boolean LiveData;
                // executeBindings reads it back with safeUnbox.
                boolean data = pactCheckBox.isChecked();
                RegistUserViewModel viewModel = registUserViewModel;
                if(viewModel != null) {
                    MutableLiveData<Boolean> field = viewModel.agreementChecked;
                    if(field != null) {
                        field.setValue(data);
                    }
                }
            }
        };
        
        nameListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String data = TextViewBindingAdapter.getTextString(nameEdit);
                RegistUserViewModel viewModel = registUserViewModel;
                if(viewModel != null) {
                    MutableLiveData<String> field = viewModel.name;
                    if(field != null) {
                        field.setValue(data);
                    }
                }
            }
        };
        
        passwordHintListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String data = TextViewBindingAdapter.getTextString(passwordHintText);
                RegistUserViewModel viewModel = registUserViewModel;
                if(viewModel != null) {
                    MutableLiveData<String> field = viewModel.passwordHint;
                    if(field != null) {
                        field.setValue(data);
                    }
                }
            }
        };
        
        passwordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String data = TextViewBindingAdapter.getTextString(passwordInput);
                RegistUserViewModel viewModel = registUserViewModel;
                if(viewModel != null) {
                    MutableLiveData<String> field = viewModel.password;
                    if(field != null) {
                        field.setValue(data);
                    }
                }
            }
        };
        
        confirmPasswordListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String data = TextViewBindingAdapter.getTextString(confirmPasswordInput);
                RegistUserViewModel viewModel = registUserViewModel;
                if(viewModel != null) {
                    MutableLiveData<String> field = viewModel.confirmPassword;
                    if(field != null) {
                        field.setValue(data);
                    }
                }
            }
        };
        
        mobileListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String data = TextViewBindingAdapter.getTextString(mobileInput);
                RegistUserViewModel viewModel = registUserViewModel;
                if(viewModel != null) {
                    MutableLiveData<String> field = viewModel.mobile;
                    if(field != null) {
                        field.setValue(data);
                    }
                }
            }
        };
        
        smsCodeListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String data = TextViewBindingAdapter.getTextString(smsCodeEdit);
                RegistUserViewModel viewModel = registUserViewModel;
                if(viewModel != null) {
                    MutableLiveData<String> field = viewModel.smsCode;
                    if(field != null) {
                        field.setValue(data);
                    }
                }
            }
        };
        
        // Clears the layout tags that mapBindings used to find these views, now that the views are
        // held in fields.
        hukouAddressEdit.setTag(null);
        
        cardNumEdit.setTag(null);
        
        cardTypeText.setTag(null);
        
        smsButton.setTag(null);
        
        // The root gets its own field because it is assigned here from slot 0 instead of being
        // passed to the superclass constructor.
        this.rootLayout = (ConstraintLayout) objs[0];
        this.rootLayout.setTag(null);
        
        confirmPasswordLayout = (LinearLayout) objs[12];
        confirmPasswordLayout.setTag(null);
        
        pactCheckBox = (CheckBox) objs[15];
        pactCheckBox.setTag(null);
        
        serviceText = (TextView) objs[16];
        serviceText.setTag(null);
        
        commitButton = (TextView) objs[17];
        commitButton.setTag(null);
        
        passwordLayout = (LinearLayout) objs[8];
        passwordLayout.setTag(null);
        
        nameEdit.setTag(null);
        
        passwordHintText.setTag(null);
        
        passwordInput.setTag(null);
        
        confirmPasswordInput.setTag(null);
        
        toggleConfirmPasswordView.setTag(null);
        
        togglePasswordView.setTag(null);
        
        mobileInput.setTag(null);
        
        smsCodeEdit.setTag(null);
        
        // Links the root view to this binding so the binding can be found again from the view.
        setRootTag(view);
        
        // Comes last because the rebind it schedules reads every listener and view field set
        // above.
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        
        synchronized(this) {
            // Assigns instead of ORing because every mask tested in executeBindings includes
            // 0x4000, so other bits would add nothing.
            this.mDirtyFlags = 0x4000L;
        }
        
        // Schedules executeBindings instead of running it here.
        this.requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            
            // mDirtyFlags starts at -1, so a pass counts as pending even before the first
            // invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, and case n sets bit 1 << n.
        // For example, case 8 (SMS button text) sets 0x100.
        switch(localFieldId) {
            case 0:return onChangeRegistUserViewModelPassword((MutableLiveData<String>) object, fieldId);
            case 1:return onChangeRegistUserViewModelSmsSent((MutableLiveData<Boolean>) object, fieldId);
            case 2:return onChangeRegistUserViewModelHukouAddress((MutableLiveData<String>) object, fieldId);
            case 3:return onChangeRegistUserViewModelConfirmPassword((MutableLiveData<String>) object, fieldId);
            case 4:return onChangeRegistUserViewModelAgreementChecked((MutableLiveData<Boolean>) object, fieldId);
            case 5:return onChangeRegistUserViewModelMobile((MutableLiveData<String>) object, fieldId);
            case 6:return onChangeRegistUserViewModelSmsCode((MutableLiveData<String>) object, fieldId);
            case 7:return onChangeRegistUserViewModelCardNum((MutableLiveData<String>) object, fieldId);
            case 8:return onChangeRegistUserViewModelSmsButtonText((MutableLiveData<String>) object, fieldId);
            case 9:return onChangeRegistUserViewModelName((MutableLiveData<String>) object, fieldId);
            case 10:return onChangeRegistUserViewModelCardTypeName((MutableLiveData<String>) object, fieldId);
            case 11:return onChangeRegistUserViewModelPasswordHint((MutableLiveData<String>) object, fieldId);
            case 12:return onChangeRegistUserViewModelSmsButtonEnabled((MutableLiveData<Boolean>) object, fieldId);
            // Unknown ids mark nothing and return false, so no rebind is requested.
            default:return false;
        }
    }
    private boolean onChangeRegistUserViewModelPassword(MutableLiveData<String> field, int fieldId) {
        // Only a notification whose fieldId equals BR._all marks the field dirty. Any other
        // fieldId is ignored and returns false.
        if(fieldId == BR._all) {
            
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistUserViewModelSmsSent(MutableLiveData<Boolean> field, int fieldId) {
        if(fieldId == BR._all) {
            
            synchronized(this) {
                // The smsSent bit drives commitButton's enabled state in executeBindings, not any
                // text.
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistUserViewModelHukouAddress(MutableLiveData<String> field, int fieldId) {
        if(fieldId == BR._all) {
            
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistUserViewModelConfirmPassword(MutableLiveData<String> field, int fieldId) {
        if(fieldId == BR._all) {
            
            synchronized(this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistUserViewModelAgreementChecked(MutableLiveData<Boolean> field, int fieldId) {
        if(fieldId == BR._all) {
            
            synchronized(this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistUserViewModelMobile(MutableLiveData<String> field, int fieldId) {
        if(fieldId == BR._all) {
            
            synchronized(this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistUserViewModelSmsCode(MutableLiveData<String> field, int fieldId) {
        if(fieldId == BR._all) {
            
            synchronized(this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistUserViewModelCardNum(MutableLiveData<String> field, int fieldId) {
        if(fieldId == BR._all) {
            
            synchronized(this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistUserViewModelSmsButtonText(MutableLiveData<String> field, int fieldId) {
        if(fieldId == BR._all) {
            
            synchronized(this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistUserViewModelName(MutableLiveData<String> field, int fieldId) {
        if(fieldId == BR._all) {
            
            synchronized(this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistUserViewModelCardTypeName(MutableLiveData<String> field, int fieldId) {
        if(fieldId == BR._all) {
            
            synchronized(this) {
                this.mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistUserViewModelPasswordHint(MutableLiveData<String> field, int fieldId) {
        if(fieldId == BR._all) {
            
            synchronized(this) {
                this.mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistUserViewModelSmsButtonEnabled(MutableLiveData<Boolean> field, int fieldId) {
        if(fieldId == BR._all) {
            
            synchronized(this) {
                // Bit 0x1000 is tested with mask 0x7000, which is this bit plus the model bit
                // 0x2000 and the full-rebind bit 0x4000.
                this.mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id leaves state unchanged and
        // returns false.
        if(BR.registUserViewModel == variableId) {
            
            this.setRegistUserViewModel((RegistUserViewModel) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A LiveData change that arrives during
        // this pass sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once so the whole pass uses one model. A null model leaves every local below at its
        // default: null text, false, null command.
        RegistUserViewModel model = this.registUserViewModel;
        boolean smsButtonEnabled = false;
        String hukouAddress = null;
        BindingCommand serviceCommand = null;
        boolean agreementChecked = false;
        String password = null;
        BindingCommand togglePasswordCommand = null;
        String mobile = null;
        String cardTypeName = null;
        String smsCode = null;
        String cardNum = null;
        BindingCommand cardTypeCommand = null;
        String smsButtonText = null;
        String passwordHint = null;
        BindingCommand commitCommand = null;
        BindingCommand addressCommand = null;
        boolean commitEnabled = false;
        String name = null;
        String confirmPassword = null;
        BindingCommand codeCommand = null;
        BindingCommand toggleConfirmPasswordCommand = null;

        // 0x7FFF covers bits 0 to 14, meaning all 13 field bits plus 0x2000 and 0x4000.
        if((dirtyFlags & 0x7FFFL) != 0) {
            // Each field mask is its own bit plus 0x2000 and 0x4000. Example: typing "abc" into
            // passwordInput makes passwordListener set model.password, so onFieldChange case 0
            // sets 0x1. This pass then matches 0x6001 and writes "abc" back to passwordInput; no
            // other field block runs.
            if((dirtyFlags & 0x6001L) != 0) {
                LiveData<String> passwordData = null;
                if(model != null) {
                    passwordData = model.password;
                }
                // Registers even when passwordData is null, so the id follows the current model.
                // After a model swap the binding watches the new model's LiveData under id 0.
                updateLiveDataRegistration(0, passwordData);
                if(passwordData != null) {
                    password = passwordData.getValue();
                }
            }
            if((dirtyFlags & 0x6002L) != 0) {
                LiveData<Boolean> commitEnabledData = null;
                if(model != null) {
                    commitEnabledData = model.smsSent;
                }
                updateLiveDataRegistration(1, commitEnabledData);
                // safeUnbox turns a null LiveData or null value into false. With smsSent unset,
                // commitButton is disabled.
                commitEnabled = ViewDataBinding.safeUnbox(commitEnabledData != null ? commitEnabledData.getValue() : null);
            }
            if((dirtyFlags & 0x6004L) != 0) {
                LiveData<String> hukouAddressData = null;
                if(model != null) {
                    hukouAddressData = model.hukouAddress;
                }
                updateLiveDataRegistration(2, hukouAddressData);
                if(hukouAddressData != null) {
                    hukouAddress = hukouAddressData.getValue();
                }
            }
            // The commands are plain fields, not LiveData, so no per-field bit tracks them. They
            // are re-read only on a model change or a full rebind.
            if((dirtyFlags & 0x6000L) != 0 && model != null) {
                toggleConfirmPasswordCommand = model.toggleConfirmPasswordCommand;
                serviceCommand = model.serviceCommand;
                cardTypeCommand = model.cardTypeCommand;
                codeCommand = model.codeCommand;
                commitCommand = model.commitCommand;
                addressCommand = model.addressCommand;
                togglePasswordCommand = model.togglePasswordCommand;
            }
            if((dirtyFlags & 0x6008L) != 0) {
                LiveData<String> confirmPasswordData = null;
                if(model != null) {
                    confirmPasswordData = model.confirmPassword;
                }
                updateLiveDataRegistration(3, confirmPasswordData);
                if(confirmPasswordData != null) {
                    confirmPassword = confirmPasswordData.getValue();
                }
            }
            if((dirtyFlags & 0x6010L) != 0) {
                LiveData<Boolean> agreementCheckedData = null;
                if(model != null) {
                    agreementCheckedData = model.agreementChecked;
                }
                updateLiveDataRegistration(4, agreementCheckedData);
                agreementChecked = ViewDataBinding.safeUnbox(agreementCheckedData != null ? agreementCheckedData.getValue() : null);
            }
            if((dirtyFlags & 0x6020L) != 0) {
                LiveData<String> mobileData = null;
                if(model != null) {
                    mobileData = model.mobile;
                }
                updateLiveDataRegistration(5, mobileData);
                if(mobileData != null) {
                    mobile = mobileData.getValue();
                }
            }
            if((dirtyFlags & 0x6040L) != 0) {
                LiveData<String> smsCodeData = null;
                if(model != null) {
                    smsCodeData = model.smsCode;
                }
                updateLiveDataRegistration(6, smsCodeData);
                if(smsCodeData != null) {
                    smsCode = smsCodeData.getValue();
                }
            }
            if((dirtyFlags & 0x6080L) != 0) {
                LiveData<String> cardNumData = null;
                if(model != null) {
                    cardNumData = model.cardNum;
                }
                updateLiveDataRegistration(7, cardNumData);
                if(cardNumData != null) {
                    cardNum = cardNumData.getValue();
                }
            }
            if((dirtyFlags & 0x6100L) != 0) {
                LiveData<String> smsButtonTextData = null;
                if(model != null) {
                    smsButtonTextData = model.smsButtonText;
                }
                updateLiveDataRegistration(8, smsButtonTextData);
                if(smsButtonTextData != null) {
                    smsButtonText = smsButtonTextData.getValue();
                }
            }
            if((dirtyFlags & 0x6200L) != 0) {
                LiveData<String> nameData = null;
                if(model != null) {
                    nameData = model.name;
                }
                updateLiveDataRegistration(9, nameData);
                if(nameData != null) {
                    name = nameData.getValue();
                }
            }
            if((dirtyFlags & 0x6400L) != 0) {
                LiveData<String> cardTypeNameData = null;
                if(model != null) {
                    cardTypeNameData = model.cardTypeName;
                }
                updateLiveDataRegistration(10, cardTypeNameData);
                if(cardTypeNameData != null) {
                    cardTypeName = cardTypeNameData.getValue();
                }
            }
            if((dirtyFlags & 0x6800L) != 0) {
                LiveData<String> passwordHintData = null;
                if(model != null) {
                    passwordHintData = model.passwordHint;
                }
                updateLiveDataRegistration(11, passwordHintData);
                if(passwordHintData != null) {
                    passwordHint = passwordHintData.getValue();
                }
            }
            // Uses 0x7000 because bit 0x1000 combined with 0x6000 gives that value.
            if((dirtyFlags & 0x7000L) != 0) {
                LiveData<Boolean> smsButtonEnabledData = null;
                if(model != null) {
                    smsButtonEnabledData = model.smsButtonEnabled;
                }
                updateLiveDataRegistration(12, smsButtonEnabledData);
                smsButtonEnabled = ViewDataBinding.safeUnbox(smsButtonEnabledData != null ? smsButtonEnabledData.getValue() : null);
            }
        }
        // View writes start only after all values are read, each gated by the same mask as the
        // read that filled its local.
        if((dirtyFlags & 0x6004L) != 0)
            TextViewBindingAdapter.setText(this.hukouAddressEdit, hukouAddress);
        // Runs on the full rebind only, so watchers, the checkbox listener and shapes are attached
        // once instead of on every field change.
        if((dirtyFlags & 0x4000L) != 0) {
            // The shape arguments are fixed constants, the same for every view styled here.
            ViewAdapter.shape(this.hukouAddressEdit, 10, -657931, 0, 0, 0, 0);
            TextViewBindingAdapter.setTextWatcher(this.hukouAddressEdit, null, null, null, this.hukouAddressListener);
            ViewAdapter.shape(this.cardNumEdit, 10, -657931, 0, 0, 0, 0);
            TextViewBindingAdapter.setTextWatcher(this.cardNumEdit, null, null, null, this.cardNumListener);
            ViewAdapter.shape(this.cardTypeText, 10, -657931, 0, 0, 0, 0);
            TextViewBindingAdapter.setTextWatcher(this.cardTypeText, null, null, null, this.cardTypeListener);
            ViewAdapter.shape(this.confirmPasswordLayout, 10, -657931, 0, 0, 0, 0);
            CompoundButtonBindingAdapter.setListeners(this.pactCheckBox, null, this.pactListener);
            ViewAdapter.shape(this.passwordLayout, 10, -657931, 0, 0, 0, 0);
            ViewAdapter.shape(this.nameEdit, 10, -657931, 0, 0, 0, 0);
            TextViewBindingAdapter.setTextWatcher(this.nameEdit, null, null, null, this.nameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordHintText, null, null, null, this.passwordHintListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordListener);
            ViewAdapter.shape(this.confirmPasswordInput, 10, -657931, 0, 0, 0, 0);
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, this.confirmPasswordListener);
            ViewAdapter.shape(this.mobileInput, 10, -657931, 0, 0, 0, 0);
            TextViewBindingAdapter.setTextWatcher(this.mobileInput, null, null, null, this.mobileListener);
            ViewAdapter.shape(this.smsCodeEdit, 10, -657931, 0, 0, 0, 0);
            TextViewBindingAdapter.setTextWatcher(this.smsCodeEdit, null, null, null, this.smsCodeListener);
        }
        // Rebinds click commands whenever the model changes. With a null model each view gets a
        // null command.
        if((dirtyFlags & 0x6000L) != 0) {
            ViewAdapter.onClickCommand(this.hukouAddressEdit, addressCommand, false);
            ViewAdapter.onClickCommand(this.cardTypeText, cardTypeCommand, false);
            ViewAdapter.onClickCommand(this.smsButton, codeCommand, false);
            ViewAdapter.onClickCommand(this.serviceText, serviceCommand, false);
            ViewAdapter.onClickCommand(this.commitButton, commitCommand, false);
            ViewAdapter.onClickCommand(this.toggleConfirmPasswordView, toggleConfirmPasswordCommand, false);
            ViewAdapter.onClickCommand(this.togglePasswordView, togglePasswordCommand, false);
        }
        if((dirtyFlags & 0x6080L) != 0)
            TextViewBindingAdapter.setText(this.cardNumEdit, cardNum);
        if((dirtyFlags & 0x6400L) != 0)
            TextViewBindingAdapter.setText(this.cardTypeText, cardTypeName);
        // smsButton's enabled state and its text have separate bits (0x1000 and 0x100), so each
        // updates without the other.
        if((dirtyFlags & 0x7000L) != 0)
            this.smsButton.setEnabled(smsButtonEnabled);
        if((dirtyFlags & 0x6100L) != 0)
            TextViewBindingAdapter.setText(this.smsButton, smsButtonText);
        if((dirtyFlags & 0x6010L) != 0)
            CompoundButtonBindingAdapter.setChecked(this.pactCheckBox, agreementChecked);
        // commitEnabled comes from model.smsSent, so the commit button follows that flag.
        if((dirtyFlags & 0x6002L) != 0)
            this.commitButton.setEnabled(commitEnabled);
        if((dirtyFlags & 0x6200L) != 0)
            TextViewBindingAdapter.setText(this.nameEdit, name);
        if((dirtyFlags & 0x6800L) != 0)
            TextViewBindingAdapter.setText(this.passwordHintText, passwordHint);
        if((dirtyFlags & 0x6001L) != 0)
            TextViewBindingAdapter.setText(this.passwordInput, password);
        if((dirtyFlags & 0x6008L) != 0)
            TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmPassword);
        if((dirtyFlags & 0x6020L) != 0)
            TextViewBindingAdapter.setText(this.mobileInput, mobile);
        if((dirtyFlags & 0x6040L) != 0)
            TextViewBindingAdapter.setText(this.smsCodeEdit, smsCode);
    }
    
    @Override
    public void setRegistUserViewModel(RegistUserViewModel viewModel) {
        // The field is set before the rebind request, so the scheduled pass reads the new model.
        this.registUserViewModel = viewModel;
        
        synchronized(this) {
            // 0x2000 is in every field mask, so the next pass reads every LiveData and command of
            // the new model and re-registers ids 0 to 12.
            this.mDirtyFlags |= 0x2000L;
        }
        
        // Notifies listeners of this binding that the model property changed, then schedules the
        // pass.
        this.notifyPropertyChanged(BR.registUserViewModel);
        super.requestRebind();
    }
}
