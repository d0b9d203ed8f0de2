/*
 * Holds the typed views and the view-model slot of the forget-user form binding. A concrete
 * subclass finds the views in the inflated layout, passes them to the protected constructor, and
 * implements setForgetUserViewModel. The final public fields let callers read the inputs, password
 * toggles and hint view without looking them up.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.login.ui.forget.ForgetUserViewModel;

/**
 * Binding base for activity_forget_user (impl ForgetUserActivityBindingImpl). slideInView is the
 * title image, scaleInView the background image and fadeInView the form.
 */
public abstract class ActivityForgetUserBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor like every view field here, so the references stay fixed
     * for the binding's life.
     */
    public final EditText confirmPasswordInput;
    public final ImageView confirmPasswordToggle;
    public final LinearLayout fadeInView;
    public final TextView passwordHintView;
    public final EditText passwordInput;
    public final ImageView passwordToggle;
    public final EditText phoneInput;
    public final ImageView scaleInView;
    public final ImageView slideInView;
    public final EditText verifyCodeInput;

    /**
     * Only a subclass can set this; the base class leaves it null.
     */
    protected ForgetUserViewModel viewModel;

    /**
     * Arguments are stored in their same-named fields in order, and localFieldCount passes
     * unchanged to ViewDataBinding, which sizes its observed-field tracking by it.
     */
    protected ActivityForgetUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                        EditText confirmPasswordInput, ImageView confirmPasswordToggle,
                                        LinearLayout fadeInView, TextView passwordHintView, EditText passwordInput,
                                        ImageView passwordToggle, EditText phoneInput, ImageView scaleInView,
                                        ImageView slideInView, EditText verifyCodeInput) {
        super(bindingComponent, root, localFieldCount);
        this.confirmPasswordInput = confirmPasswordInput;
        this.confirmPasswordToggle = confirmPasswordToggle;
        this.fadeInView = fadeInView;
        this.passwordHintView = passwordHintView;
        this.passwordInput = passwordInput;
        this.passwordToggle = passwordToggle;
        this.phoneInput = phoneInput;
        this.scaleInView = scaleInView;
        this.slideInView = slideInView;
        this.verifyCodeInput = verifyCodeInput;
    }

    /**
     * The concrete binding implements this, so its behaviour on a new model is defined there.
     */
    public abstract void setForgetUserViewModel(ForgetUserViewModel viewModel);
}
