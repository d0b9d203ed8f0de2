/*
 * Abstract binding for the user login fragment layout. It holds the account field, the password
 * field and the password toggle icon as final views, along with the LoginUserViewModel that
 * subclasses read. Setting the model is left to a subclass such as LoginUserFragmentBindingImpl.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.login.ui.login.LoginUserViewModel;

/**
 * Binding base for fragment_login_user (impl LoginUserFragmentBindingImpl).
 */
public abstract class FragmentLoginUserBinding extends ViewDataBinding {
    public final EditText etAccount;
    public final EditText etPassword;
    public final ImageView ivPasswordToggle;

    protected LoginUserViewModel viewModel;

    protected FragmentLoginUserBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    EditText etAccount, EditText etPassword, ImageView ivPasswordToggle) {
        super(bindingComponent, root, localFieldCount);
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.ivPasswordToggle = ivPasswordToggle;
    }

    public abstract void setLoginUserViewModel(LoginUserViewModel viewModel);
}
