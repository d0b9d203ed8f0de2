/*
 * Binds the Crop login form to LoginCropViewModel and reacts to its one-shot events. An
 * empty-field event puts an error on the matching field and focuses it. The visibility toggle
 * switches the password between plain and masked text. Once the activity exists, the fragment
 * hands the activity-scoped LoginViewModel to its own view model, which needs it for the agreement
 * check and the location fields at commit. Results from the register and forget screens, opened
 * with request code 123, prefill the account and clear the password.
 */
package com.cydetia.model.login.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.cydetia.model.libbase.base.BaseFragment;
import com.cydetia.model.login.R;

import unnamed.BR;
import unnamed.FragmentLoginCropBinding;

public class LoginCropFragment extends BaseFragment<FragmentLoginCropBinding, LoginCropViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_login_crop;
    }

    @Override
    public int initVariableId() {
        return BR.loginCropViewModel;
    }

    @Override
    public void initViewObservable() {
        // Focusability is forced on before requestFocus, because requestFocus has no effect on a
        // view that cannot take focus.
        viewModel.events.accountEmpty.observe(this,o->{
            binding.etAccount.setError("请输入用户名、信用代码");
            binding.etAccount.setFocusable(true);
            binding.etAccount.setFocusableInTouchMode(true);
            binding.etAccount.requestFocus();
        });
        viewModel.events.passwordEmpty.observe(this,o->{
            binding.etPassword.setError("请输入密码");
            binding.etPassword.setFocusable(true);
            binding.etPassword.setFocusableInTouchMode(true);
            binding.etPassword.requestFocus();
        });
        // The value is true after an odd number of taps and false after an even number (null
        // becomes true on the first tap), which selects the show or hide icon and the matching
        // transformation.
        viewModel.events.passwordVisible.observe(this,aBoolean -> {
            if (viewModel.events.passwordVisible.getValue()){
                binding.ivPasswordToggle.setImageResource(R.mipmap.ic_psw_show);
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else {
                binding.ivPasswordToggle.setImageResource(R.mipmap.ic_psw_hide);
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Places the cursor after the last character of the current password whenever
            // visibility flips.
            binding.etPassword.setSelection(viewModel.password.getValue().length());
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looked up through the activity, so both login fragments and LoginActivity share one
        // LoginViewModel instance with one agreement state and one set of location fields.
        LoginViewModel loginViewModel = ViewModelProviders.of(getActivity()).get(LoginViewModel.class);
        if (null != loginViewModel) viewModel.loginModel.setValue(loginViewModel);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //注册、忘记密码页面回调
        if (requestCode == 123) {
            if (resultCode == Activity.RESULT_OK) {
                String account = data.getStringExtra("account");
                if (account != null && !account.isEmpty()) {
                    viewModel.account.setValue(account);
                    viewModel.password.setValue("");
                }
            }
        }
    }
}
