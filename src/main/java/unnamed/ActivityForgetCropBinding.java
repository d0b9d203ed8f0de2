/*
 * Declares the typed view references and the view-model slot of the forget-password form binding.
 * A concrete subclass maps the inflated layout and passes each view to the protected constructor,
 * which stores it once in a final public field. The subclass also implements the setter, so code
 * holding this type can reach the views and hand over a view model without knowing the concrete
 * class.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.login.ui.forget.ForgetCropViewModel;

/**
 * Binding base for activity_forget_crop (impl ForgetCropBindingImpl): the views ForgetCropActivity
 * and the impl reach, and the bound view model.
 */
public abstract class ActivityForgetCropBinding extends ViewDataBinding {
    /**
     * Every view field is final and assigned only in the constructor, so a reference never changes
     * after construction.
     */
    public final EditText accountInput;
    public final LinearLayout formView;
    public final TextView passwordHintView;
    public final EditText etPassword;
    public final EditText etConfirmPassword;
    public final ImageView toggleConfirmButton;
    public final ImageView togglePasswordButton;
    public final EditText etPhone;
    public final ImageView backgroundView;
    public final ImageView titleView;
    public final EditText verifCodeInput;

    /**
     * This class never assigns viewModel; it holds whatever a subclass stores, and is null until
     * then.
     */
    protected ForgetCropViewModel viewModel;

    /**
     * Each view argument is copied into its same-named field, and localFieldCount goes unchanged
     * to ViewDataBinding as the number of observable fields the subclass watches.
     */
    protected ActivityForgetCropBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                              EditText accountInput, LinearLayout formView, TextView passwordHintView,
                              EditText etPassword, EditText etConfirmPassword, ImageView toggleConfirmButton,
                              ImageView togglePasswordButton, EditText etPhone, ImageView backgroundView,
                              ImageView titleView, EditText verifCodeInput) {
        super(bindingComponent, root, localFieldCount);
        this.accountInput = accountInput;
        this.formView = formView;
        this.passwordHintView = passwordHintView;
        this.etPassword = etPassword;
        this.etConfirmPassword = etConfirmPassword;
        this.toggleConfirmButton = toggleConfirmButton;
        this.togglePasswordButton = togglePasswordButton;
        this.etPhone = etPhone;
        this.backgroundView = backgroundView;
        this.titleView = titleView;
        this.verifCodeInput = verifCodeInput;
    }

    /**
     * Implementations decide how a new model reaches the views.
     */
    public abstract void setForgetCropViewModel(ForgetCropViewModel viewModel);
}
