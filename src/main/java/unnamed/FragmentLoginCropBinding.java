/*
 * Holds the account and password inputs and the password toggle image passed in by the subclass
 * constructor. It also holds the LoginCropViewModel field, whose setter each subclass supplies.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.login.ui.login.LoginCropViewModel;

/**
 * Binding base for fragment_login_crop (impl LoginCropFragmentBindingImpl).
 */
public abstract class FragmentLoginCropBinding extends ViewDataBinding {
    public final EditText etAccount;
    public final EditText etPassword;
    public final ImageView ivPasswordToggle;

    protected LoginCropViewModel viewModel;

    protected FragmentLoginCropBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    EditText etAccount, EditText etPassword, ImageView ivPasswordToggle) {
        // localFieldCount is passed on to ViewDataBinding as the number of fields the subclass
        // observes.
        super(bindingComponent, root, localFieldCount);
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.ivPasswordToggle = ivPasswordToggle;
    }

    public abstract void setLoginCropViewModel(LoginCropViewModel viewModel);
}
