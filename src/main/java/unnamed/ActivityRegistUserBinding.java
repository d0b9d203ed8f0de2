/*
 * Holds every view of the user registration form: inputs for name, card number, mobile, SMS code
 * and passwords, along with the labels, toggles and title images. A concrete subclass maps the
 * inflated layout and passes the views in the constructor's fixed order, which the field
 * assignments mirror one to one. The view model is kept in a protected field that only subclasses
 * can set.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.login.ui.regist.RegistUserViewModel;

/**
 * Abstract binding of activity_regist_user: the views RegistUserActivity and
 * RegistUserActivityBindingImpl use, and the registUserViewModel variable.
 */
public abstract class ActivityRegistUserBinding extends ViewDataBinding {

    /**
     * Typed as a TextView rather than an EditText despite its name, so code holding it gets only
     * TextView methods.
     */
    public final TextView hukouAddressEdit;
    public final EditText cardNumEdit;
    public final TextView cardTypeText;
    /**
     * A TextView, not a Button, so callers see only TextView methods on it.
     */
    public final TextView smsButton;
    /**
     * The scrolling container of the form.
     */
    public final ScrollView contentLayout;
    public final LinearLayout layoutPact;
    public final EditText nameEdit;
    public final TextView passwordHintText;
    public final EditText passwordInput;
    public final EditText confirmPasswordInput;
    public final ImageView toggleConfirmPasswordView;
    public final ImageView togglePasswordView;
    public final EditText mobileInput;
    public final ImageView titleBg;
    public final ImageView titleText;
    public final EditText smsCodeEdit;

    /**
     * Null until a subclass stores a model, because this class never assigns it.
     */
    protected RegistUserViewModel registUserViewModel;

    /**
     * Sixteen views arrive in a fixed order; a subclass that swaps two arguments of the same type
     * compiles but wires the wrong view to the field.
     */
    protected ActivityRegistUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                               TextView hukouAddressEdit, EditText cardNumEdit, TextView cardTypeText,
                               TextView smsButton, ScrollView contentLayout, LinearLayout layoutPact,
                               EditText nameEdit, TextView passwordHintText, EditText passwordInput,
                               EditText confirmPasswordInput, ImageView toggleConfirmPasswordView,
                               ImageView togglePasswordView, EditText mobileInput, ImageView titleBg,
                               ImageView titleText, EditText smsCodeEdit) {
        super(bindingComponent, root, localFieldCount);
        this.hukouAddressEdit = hukouAddressEdit;
        this.cardNumEdit = cardNumEdit;
        this.cardTypeText = cardTypeText;
        this.smsButton = smsButton;
        this.contentLayout = contentLayout;
        this.layoutPact = layoutPact;
        this.nameEdit = nameEdit;
        this.passwordHintText = passwordHintText;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.toggleConfirmPasswordView = toggleConfirmPasswordView;
        this.togglePasswordView = togglePasswordView;
        this.mobileInput = mobileInput;
        this.titleBg = titleBg;
        this.titleText = titleText;
        this.smsCodeEdit = smsCodeEdit;
    }

    /**
     * Implemented by the concrete binding, which decides what a new model triggers.
     */
    public abstract void setRegistUserViewModel(RegistUserViewModel registUserViewModel);
}
