/*
 * Holds the views of the crop registration layout and the view model reference for a subclass that
 * does the binding. The protected constructor hands the component, root and observed field count
 * to ViewDataBinding and then stores each view it receives in the matching final field. Nothing
 * here finds views, reads the model or binds values, so a subclass has to pass the views in
 * exactly the parameter order shown.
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

import com.cydetia.model.login.ui.regist.RegistCropViewModel;

/**
 * Abstract binding of activity_regist_crop: the views RegistCropActivity and
 * RegistCropActivityBindingImpl use, and the registCropViewModel variable.
 */
public abstract class RegistCropBaseBinding extends ViewDataBinding {

    /**
     * Like cardTypeInput, codeTimeButton and cropTypeInput, this is typed as TextView rather than
     * EditText.
     */
    public final TextView bussAddressInput;
    public final EditText cardNumInput;
    public final TextView cardTypeInput;
    public final TextView codeTimeButton;
    public final EditText corpCertNumInput;
    public final EditText corpNameInput;
    public final TextView cropTypeInput;
    public final EditText nameInput;
    /**
     * layoutInput and layoutPact are containers (ScrollView and LinearLayout), not input fields.
     */
    public final ScrollView layoutInput;
    public final LinearLayout layoutPact;
    public final EditText loginNameInput;
    public final TextView loginNameHintText;
    public final TextView passwordHintText;
    public final EditText passwordInput;
    public final EditText password2Input;
    public final ImageView togglePassword2View;
    public final ImageView togglePasswordView;
    public final EditText mobileInput;
    public final ImageView titleBg;
    public final ImageView titleText;
    public final EditText smsCodeInput;

    /**
     * Starts null. Nothing in this class assigns it, so any reader must handle a missing model.
     */
    protected RegistCropViewModel viewModel;

    /**
     * Arguments are matched by position only. Two views of the same type passed in the wrong
     * order, such as passwordInput and password2Input, land in the wrong fields with no error.
     */
    protected RegistCropBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    TextView bussAddressInput, EditText cardNumInput, TextView cardTypeInput,
                                    TextView codeTimeButton, EditText corpCertNumInput, EditText corpNameInput,
                                    TextView cropTypeInput, EditText nameInput, ScrollView layoutInput,
                                    LinearLayout layoutPact, EditText loginNameInput, TextView loginNameHintText,
                                    TextView passwordHintText, EditText passwordInput, EditText password2Input,
                                    ImageView togglePassword2View, ImageView togglePasswordView, EditText mobileInput,
                                    ImageView titleBg, ImageView titleText, EditText smsCodeInput) {
        // localFieldCount sizes the base class's table of observed fields and must match the field
        // ids the subclass registers.
        super(bindingComponent, root, localFieldCount);
        this.bussAddressInput = bussAddressInput;
        this.cardNumInput = cardNumInput;
        this.cardTypeInput = cardTypeInput;
        this.codeTimeButton = codeTimeButton;
        this.corpCertNumInput = corpCertNumInput;
        this.corpNameInput = corpNameInput;
        this.cropTypeInput = cropTypeInput;
        this.nameInput = nameInput;
        this.layoutInput = layoutInput;
        this.layoutPact = layoutPact;
        this.loginNameInput = loginNameInput;
        this.loginNameHintText = loginNameHintText;
        this.passwordHintText = passwordHintText;
        this.passwordInput = passwordInput;
        this.password2Input = password2Input;
        // The parameter list takes togglePassword2View before togglePasswordView, the reverse of
        // their name order, so callers must follow the list and not the names.
        this.togglePassword2View = togglePassword2View;
        this.togglePasswordView = togglePasswordView;
        this.mobileInput = mobileInput;
        this.titleBg = titleBg;
        this.titleText = titleText;
        this.smsCodeInput = smsCodeInput;
    }
}
