/*
 * Screen for resetting the password of a crop account. On start it animates the title, background
 * and form. It keeps a live format hint under the password field. It turns each validation event
 * from ForgetCropViewModel into an error, with focus on the field at fault. When the view model
 * reports the reset account, the screen returns that account to its caller with RESULT_OK and
 * closes.
 */
package com.cydetia.model.login.ui.forget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.cydetia.model.libbase.base.BaseActivity;
import com.cydetia.model.login.R;

import unnamed.ActivityForgetCropBinding;
import unnamed.BR;
import unnamed.RegexUtils;

public class ForgetCropActivity extends BaseActivity<ActivityForgetCropBinding, ForgetCropViewModel> {

    /**
     * Builds the form's entry effect. The form fades from half to full opacity while sliding up
     * from 55% of its own height below its place to its final position, with both parts running
     * 1100 ms.
     */
    private AnimationSet getAnimation() {
        AlphaAnimation aa = new AlphaAnimation(0.5f, 1.0f);
        aa.setDuration(1100);
        TranslateAnimation ta = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF
                , 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.55f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        ta.setDuration(1100);
        ta.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimationSet set = new AnimationSet(true);
        set.setRepeatMode(Animation.RESTART);
        set.setRepeatCount(1);
        set.addAnimation(aa);
        set.addAnimation(ta);
        set.setStartOffset(0);
        return set;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_forget_crop;
    }

    @Override
    public int initVariableId() {
        return BR.forgetCropViewModel;
    }

    @Override
    public void initView() {
        // Slides the title in from one full title width to the right of its place, back to its
        // place, over 1400 ms, with no vertical movement.
        TranslateAnimation titleAnim = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF
                , 1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f
                , TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        titleAnim.setDuration(1400);
        titleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.titleView.startAnimation(titleAnim);
        // Shrinks the background from 130% to 100% about its own centre over the same 1400 ms, so
        // it settles together with the title.
        ScaleAnimation sa = new ScaleAnimation(1.3f, 1.0f, 1.3f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        sa.setDuration(1400);
        sa.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.backgroundView.startAnimation(sa);
        binding.formView.startAnimation(getAnimation());
        // On gaining or losing focus, the hint is recomputed in three steps: an empty field shows
        // the rule text, text that passes RegexUtils.isNumLetterSign shows the "correct" message,
        // and anything else shows the error message with the rule text.
        binding.etPassword.setOnFocusChangeListener((view, b) -> {
            viewModel.passwordHint.setValue(binding.etPassword.getText().toString().isEmpty() ?
                    "数字、大小写字母、符号至少3种至少6位"
                    : RegexUtils.isNumLetterSign(binding.etPassword.getText()) ? "格式正确" : "格式错误 数字、大小写字母、符号至少3种至少6位");
            // INVISIBLE rather than GONE keeps the hint's space, so the layout does not shift as
            // focus moves.
            binding.passwordHintView.setVisibility(b ? View.VISIBLE : View.INVISIBLE);
        });
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Recomputes the same three-way hint on every edit but leaves visibility alone, which
            // the focus listener controls.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.passwordHint.setValue(binding.etPassword.getText().toString().isEmpty() ?
                        "数字、大小写字母、符号至少3种至少6位"
                        : RegexUtils.isNumLetterSign(binding.etPassword.getText()) ? "格式正确" : "格式错误 数字、大小写字母、符号至少3种至少6位");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        // Each error observer uses one pattern: it puts a message on the field at fault, makes
        // that field focusable in touch mode and requests focus. The view model stops at its first
        // failed check, so only one field is marked per attempt.
        viewModel.events.phoneEmptyError.observe(this, o -> {
            binding.etPhone.setError("请输入手机号");
            binding.etPhone.setFocusable(true);
            binding.etPhone.setFocusableInTouchMode(true);
            binding.etPhone.requestFocus();
        });
        viewModel.events.phoneFormatError.observe(this, o -> {
            binding.etPhone.setError("格式错误");
            binding.etPhone.setFocusable(true);
            binding.etPhone.setFocusableInTouchMode(true);
            binding.etPhone.requestFocus();
        });
        viewModel.events.userNameError.observe(this, o  -> {
            binding.accountInput.setError("请输入信用代码、用户名");
            binding.accountInput.setFocusable(true);
            binding.accountInput.setFocusableInTouchMode(true);
            binding.accountInput.requestFocus();
        });
        viewModel.events.codeEmptyError.observe(this, o -> {
            binding.verifCodeInput.setError("请输入验证码");
            binding.verifCodeInput.setFocusable(true);
            binding.verifCodeInput.setFocusableInTouchMode(true);
            binding.verifCodeInput.requestFocus();
        });
        viewModel.events.passwordEmptyError.observe(this, o  -> {
            binding.etPassword.setError("请输入密码");
            binding.etPassword.setFocusable(true);
            binding.etPassword.setFocusableInTouchMode(true);
            binding.etPassword.requestFocus();
        });
        viewModel.events.passwordFormatError.observe(this, o -> {
            binding.etPassword.setError("格式错误");
            binding.etPassword.setFocusable(true);
            binding.etPassword.setFocusableInTouchMode(true);
            binding.etPassword.requestFocus();
        });
        viewModel.events.confirmMismatchError.observe(this, o  -> {
            binding.etConfirmPassword.setError("两次密码不一致");
            binding.etConfirmPassword.setFocusable(true);
            binding.etConfirmPassword.setFocusableInTouchMode(true);
            binding.etConfirmPassword.requestFocus();
        });
        // The observed value is read again from the event rather than from the lambda argument,
        // and it is unboxed, so it must be non-null; the toggle command in the view model always
        // sets true or false.
        viewModel.events.passwordVisible.observe(this, b  -> {
            if (viewModel.events.passwordVisible.getValue()) {
                binding.togglePasswordButton.setImageResource(R.mipmap.ic_psw_show);
                binding.etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.togglePasswordButton.setImageResource(R.mipmap.ic_psw_hide);
                binding.etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Puts the cursor at the end after the transformation swap. This relies on password
            // holding the same text as the field, because a longer value would be out of range for
            // setSelection.
            binding.etPassword.setSelection(viewModel.password.getValue().length());
        });
        viewModel.events.confirmVisible.observe(this, b -> {
            if (viewModel.events.confirmVisible.getValue()) {
                binding.toggleConfirmButton.setImageResource(R.mipmap.ic_psw_show);
                binding.etConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.toggleConfirmButton.setImageResource(R.mipmap.ic_psw_hide);
                binding.etConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.etConfirmPassword.setSelection(viewModel.confirmPassword.getValue().length());
        });
        // Hands the reset account back through the result Intent under the "account" key, then
        // closes, so the caller can prefill it.
        viewModel.events.resultAccount.observe(this, s  -> {
            Intent intent = new Intent();
            intent.putExtra("account", s);
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
    }
}
