/*
 * Drives the password-reset screen. It plays entrance animations on three views and keeps a live
 * format hint under the password field. It also turns each event from ForgetUserViewModel into
 * on-screen feedback. initView wires the animations and listeners, and initViewObservable
 * subscribes to the view model's UiEvents. Validation lives in the view model: this class only
 * marks the failing field and toggles password masking. On a successful reset it hands the phone
 * number back to the calling activity and closes.
 */
package com.cydetia.model.login.ui.forget;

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

import unnamed.ActivityForgetUserBinding;
import unnamed.BR;
import unnamed.RegexUtils;

public class ForgetUserActivity extends BaseActivity<ActivityForgetUserBinding, ForgetUserViewModel> {

    @Override
    public int initContentView(Bundle savedInstanceState) { return R.layout.activity_forget_user; }

    @Override
    public int initVariableId() { return BR.forgetUserViewModel; }

    @Override
    public void initView() {
        // Slides the view in from one of its own widths to the right (fromX 1 to 0, relative to
        // itself) back to its laid-out spot over 1400 ms, with Y fixed at 0.
        TranslateAnimation translationAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        translationAnimation.setDuration(1400);
        translationAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.slideInView.startAnimation(translationAnimation);

        // Shrinks from 130% to normal size around the view's centre (pivot 0.5, 0.5), with the
        // same 1400 ms duration and easing as the slide.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.3f, 1f,
                1.3f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1400);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.scaleInView.startAnimation(scaleAnimation);

        binding.fadeInView.startAnimation(getAnimation());

        // The hint is recomputed on each focus change and shown only while the field has focus;
        // INVISIBLE keeps its layout space, so nothing shifts when it hides.
        binding.passwordInput.setOnFocusChangeListener((view, hasFocus) -> {
            // There are three cases. Empty text shows the rule (digits, upper and lower-case
            // letters and symbols, at least 3 kinds, at least 6 characters). Text that passes
            // RegexUtils.isNumLetterSign shows a format-ok message. Anything else shows a
            // format-error message followed by the rule.
            viewModel.passwordHint.setValue(binding.passwordInput.getText().toString().isEmpty()
                    ? "数字、大小写字母、符号至少3种至少6位"
                    : (RegexUtils.isNumLetterSign(binding.passwordInput.getText())
                    ? "格式正确" : "格式错误 数字、大小写字母、符号至少3种至少6位"));
            binding.passwordHintView.setVisibility(hasFocus ? View.VISIBLE : View.INVISIBLE);
        });
        // Recomputes the same hint on every edit, so it follows typing between focus changes;
        // visibility is left to the focus listener.
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.passwordHint.setValue(binding.passwordInput.getText().toString().isEmpty()
                        ? "数字、大小写字母、符号至少3种至少6位"
                        : (RegexUtils.isNumLetterSign(binding.passwordInput.getText())
                        ? "格式正确" : "格式错误 数字、大小写字母、符号至少3种至少6位"));
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Combines a fade from half to full opacity with a rise from 55% of the view's own height
     * below its place, both lasting 1100 ms.
     */
    private AnimationSet getAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1f);
        alphaAnimation.setDuration(1100L);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.55f,
                Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(1100L);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimationSet animationSet = new AnimationSet(true);
        // RESTART with a repeat count of 1 asks the set to play once more from the start after its
        // first pass.
        animationSet.setRepeatMode(Animation.RESTART);
        animationSet.setRepeatCount(1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setStartOffset(0L);
        return animationSet;
    }

    @Override
    public void initViewObservable() {
        // Each error observer puts a message on the offending field and moves focus there; the
        // field is made focusable first because requestFocus only works on a focusable view.
        viewModel.events.accountEmpty.observe(this, v -> {
            binding.phoneInput.setError("请输入手机号");
            binding.phoneInput.setFocusable(true);
            binding.phoneInput.setFocusableInTouchMode(true);
            binding.phoneInput.requestFocus();
        });

        // This event covers both the 11-character length check on commit and the isMobileExact
        // check before a code is sent.
        viewModel.events.accountInvalid.observe(this, v -> {
            binding.phoneInput.setError("格式错误");
            binding.phoneInput.setFocusable(true);
            binding.phoneInput.setFocusableInTouchMode(true);
            binding.phoneInput.requestFocus();
        });

        viewModel.events.verifyCodeEmpty.observe(this, v -> {
            binding.verifyCodeInput.setError("请输入验证码");
            binding.verifyCodeInput.setFocusable(true);
            binding.verifyCodeInput.setFocusableInTouchMode(true);
            binding.verifyCodeInput.requestFocus();
        });

        viewModel.events.passwordEmpty.observe(this, v -> {
            binding.passwordInput.setError("请输入密码");
            binding.passwordInput.setFocusable(true);
            binding.passwordInput.setFocusableInTouchMode(true);
            binding.passwordInput.requestFocus();
        });

        viewModel.events.passwordFormatError.observe(this, v -> {
            binding.passwordInput.setError("格式错误");
            binding.passwordInput.setFocusable(true);
            binding.passwordInput.setFocusableInTouchMode(true);
            binding.passwordInput.requestFocus();
        });

        // The mismatch error goes on the confirm field, since by this point the first password has
        // already passed its checks.
        viewModel.events.passwordMismatch.observe(this, v -> {
            binding.confirmPasswordInput.setError("两次密码不一致");
            binding.confirmPasswordInput.setFocusable(true);
            binding.confirmPasswordInput.setFocusableInTouchMode(true);
            binding.confirmPasswordInput.requestFocus();
        });

        // True shows the open-eye icon and plain text, and false masks the text again. The view
        // model's toggle command always sets a non-null Boolean, so unboxing getValue has a value.
        viewModel.events.passwordVisible.observe(this, visible -> {
            if (viewModel.events.passwordVisible.getValue()) {
                binding.passwordToggle.setImageResource(R.mipmap.ic_psw_show);
                binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.passwordToggle.setImageResource(R.mipmap.ic_psw_hide);
                binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Moves the cursor to the end after the transformation change, using the length of the
            // view model's password value.
            binding.passwordInput.setSelection(viewModel.password.getValue().length());
        });

        viewModel.events.confirmPasswordVisible.observe(this, visible -> {
            if (viewModel.events.confirmPasswordVisible.getValue()) {
                binding.confirmPasswordToggle.setImageResource(R.mipmap.ic_psw_show);
                binding.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.confirmPasswordToggle.setImageResource(R.mipmap.ic_psw_hide);
                binding.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.confirmPasswordInput.setSelection(viewModel.confirmPassword.getValue().length());
        });

        // Returns the reset phone number to the caller under the "account" extra with RESULT_OK,
        // then closes the screen.
        viewModel.events.resetSuccess.observe(this, account -> {
            Intent result = new Intent();
            result.putExtra("account", account);
            setResult(RESULT_OK, result);
            finish();
        });
    }
}
