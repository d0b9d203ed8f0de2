/*
 * Drives the user registration screen: on start it animates the header, logo and form, and it
 * shows a live format hint for the password field. The view model validates the form and runs the
 * network calls, then signals results through its events; this activity observes each event to
 * mark a field with an error and focus it, show a toast, shake the agreement row, open a picker
 * dialog, or switch password visibility. On success it returns the registered mobile number to the
 * caller under the "account" extra and finishes. The shared vibrator is fetched lazily and reused.
 */
package com.cydetia.model.login.ui.regist;

import android.content.Intent;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import com.cydetia.model.libbase.base.BaseActivity;
import com.cydetia.model.login.R;

import unnamed.AddressPickerDialog;
import unnamed.BR;
import unnamed.ActivityRegistUserBinding;
import unnamed.CardTypeDialog;
import unnamed.RegexUtils;
import unnamed.ToastUtils;

/**
 * 用户注册页
 */
public class RegistUserActivity extends BaseActivity<ActivityRegistUserBinding, RegistUserViewModel> {
    /**
     * Loaded on the first call to vibrate() and reused afterwards, so the system service is looked
     * up only once.
     */
    private Vibrator vib;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_regist_user;
    }

    @Override
    public int initVariableId() {
        return BR.registUserViewModel;
    }

    /**
     * Builds the form's entrance animation: a fade from 50% to full opacity combined with a rise
     * from 40% of the view's own height below its place. Each part runs 1100 ms, and a repeat
     * count of 1 with RESTART plays the set twice, about 2200 ms in all.
     */
    private AnimationSet getAnimation() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f, 1.0f);
        alphaAnimation.setDuration(1100);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.40f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(1100);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setRepeatMode(AnimationSet.RESTART);
        animationSet.setRepeatCount(1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setStartOffset(0L);
        return animationSet;
    }

    /**
     * Starts the three entrance animations and wires the password hint, which is kept in
     * viewModel.passwordHint and has three states: empty input, valid format, invalid format.
     */
    @Override
    public void initView() {
        //头部动画
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        // Slides the title from one full width of itself to the right (fromX 1.0 relative to self)
        // back to its place over 1400 ms.
        translateAnimation.setDuration(1400);
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.titleText.startAnimation(translateAnimation);
        //logo动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.3f, 1.0f,
                1.3f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        // Shrinks the header background from 130% to 100%, pivoting on its centre (0.5, 0.5), over
        // the same 1400 ms as the title.
        scaleAnimation.setDuration(1400);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.titleBg.startAnimation(scaleAnimation);
        //content动画
        binding.contentLayout.startAnimation(getAnimation());
        //密码输入框焦点处理
        binding.passwordInput.setOnFocusChangeListener((view, aBoolean) -> {
            // On each focus change the hint is recomputed from the view model's password, so it is
            // current even if no text event has fired. Trimmed empty input gives the rule text,
            // input that passes RegexUtils.isNumLetterSign gives the "correct format" text, and
            // anything else gives the error text plus the rule.
            viewModel.passwordHint.setValue(viewModel.password.getValue().trim().isEmpty() ? "数字、大小写字母、符号至少3种至少6位" :
                    RegexUtils.isNumLetterSign(viewModel.password.getValue().trim()) ? "格式正确" :
                            "格式错误 数字、大小写字母、符号至少3种至少6位");
            // The hint is visible only while the field has focus. INVISIBLE keeps its layout
            // space, so the form does not jump when focus moves.
            binding.passwordHintText.setVisibility(aBoolean ? View.VISIBLE : View.INVISIBLE);
        });
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses the same three-way rule as the focus listener, applied to the text being
                // typed (trimmed), so the hint updates on every keystroke.
                viewModel.passwordHint.setValue(charSequence.toString().trim().isEmpty() ? "数字、大小写字母、符号至少3种至少6位" :
                        RegexUtils.isNumLetterSign(charSequence.toString().trim()) ? "格式正确" :
                                "格式错误 数字、大小写字母、符号至少3种至少6位");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Subscribes to every view-model event for this activity's lifecycle. clickCommit stops at the
     * first failing check, so only one validation event fires per submit.
     */
    @Override
    public void initViewObservable() {
        // Each text-field error handler sets the error, then makes the field focusable in touch
        // mode before requestFocus. Without that, requestFocus can fail in touch mode and the
        // cursor would not move to the bad field.
        viewModel.events.nameEmpty.observe(this, unused -> {
            binding.nameEdit.setError("请输入姓名");
            binding.nameEdit.setFocusable(true);
            binding.nameEdit.setFocusableInTouchMode(true);
            binding.nameEdit.requestFocus();
        });
        // Card type and address are picked from dialogs rather than typed, so their empty errors
        // are shown as toasts instead of field errors.
        viewModel.events.cardTypeEmpty.observe(this, unused -> ToastUtils.showShort("请选择证件类型"));
        viewModel.events.cardNumEmpty.observe(this, unused -> {
            binding.cardNumEdit.setError("请输入证件号");
            binding.cardNumEdit.setFocusable(true);
            binding.cardNumEdit.setFocusableInTouchMode(true);
            binding.cardNumEdit.requestFocus();
        });
        viewModel.events.addressEmpty.observe(this, unused -> ToastUtils.showShort("请选择户籍地址"));
        viewModel.events.mobileEmpty.observe(this, unused -> {
            binding.mobileInput.setError("请输入手机号");
            binding.mobileInput.setFocusable(true);
            binding.mobileInput.setFocusableInTouchMode(true);
            binding.mobileInput.requestFocus();
        });
        viewModel.events.mobileInvalid.observe(this, unused -> {
            binding.mobileInput.setError("格式错误");
            binding.mobileInput.setFocusable(true);
            binding.mobileInput.setFocusableInTouchMode(true);
            binding.mobileInput.requestFocus();
        });
        viewModel.events.smsCodeEmpty.observe(this, unused -> {
            binding.smsCodeEdit.setError("请输入验证码");
            binding.smsCodeEdit.setFocusable(true);
            binding.smsCodeEdit.setFocusableInTouchMode(true);
            binding.smsCodeEdit.requestFocus();
        });
        viewModel.events.passwordEmpty.observe(this, unused -> {
            binding.passwordInput.setError("请输入密码");
            binding.passwordInput.setFocusable(true);
            binding.passwordInput.setFocusableInTouchMode(true);
            binding.passwordInput.requestFocus();
        });
        viewModel.events.passwordInvalid.observe(this, unused -> {
            binding.passwordInput.setError("格式错误");
            binding.passwordInput.setFocusable(true);
            binding.passwordInput.setFocusableInTouchMode(true);
            binding.passwordInput.requestFocus();
        });
        viewModel.events.passwordMismatch.observe(this, unused -> {
            binding.confirmPasswordInput.setError("两次密码不一致");
            binding.confirmPasswordInput.setFocusable(true);
            binding.confirmPasswordInput.setFocusableInTouchMode(true);
            binding.confirmPasswordInput.requestFocus();
        });
        // When the agreement is unchecked, a short vibration plays and the agreement row runs the
        // translate_cb_pact animation to draw attention to it.
        viewModel.events.agreementUnchecked.observe(this, unused -> {
            vibrate();
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.translate_cb_pact);
            binding.layoutPact.startAnimation(animation);
        });
        // The dialog is built from the list carried by the event. The selected position indexes
        // that same list to store both the code, which is sent to the server, and the display
        // name, which is validated.
        viewModel.events.cardTypeList.observe(this, cardTypes -> {
            CardTypeDialog dialog = new CardTypeDialog(this, cardTypes);
            dialog.setOnItemClickListener((v, position) -> {
                viewModel.cardTypeCode.setValue(cardTypes.get(position).getDictValue());
                viewModel.cardTypeName.setValue(cardTypes.get(position).getDictName());
                dialog.dismiss();
            });
            dialog.show();
        });
        // The picker gets the loaded address tree. Its listener sets hukouAddress, which
        // clickCommit validates, and housePlace, which is sent in the request, together in one
        // step.
        viewModel.events.addressRootLoaded.observe(this, root -> {
            AddressPickerDialog dialog = new AddressPickerDialog(this, "户籍地址", root.getData());
            dialog.setOnSelectListener((hukouAddress, housePlace) -> {
                viewModel.hukouAddress.setValue(hukouAddress);
                viewModel.housePlace.setValue(housePlace);
            });
            dialog.show();
        });
        // Reads the event's current value rather than the lambda argument. In either branch the
        // cursor is then moved to the end of the password, because changing the transformation
        // method would otherwise reset the selection.
        viewModel.events.showPassword.observe(this, aBoolean -> {
            if (viewModel.events.showPassword.getValue()) {
                binding.togglePasswordView.setImageResource(R.mipmap.ic_psw_show);
                binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.togglePasswordView.setImageResource(R.mipmap.ic_psw_hide);
                binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.passwordInput.setSelection(viewModel.password.getValue().length());
        });
        // Mirrors the password toggle for the confirmation field, using confirmPassword's length
        // to place the cursor.
        viewModel.events.showConfirmPassword.observe(this, aBoolean -> {
            if (viewModel.events.showConfirmPassword.getValue()) {
                binding.toggleConfirmPasswordView.setImageResource(R.mipmap.ic_psw_show);
                binding.confirmPasswordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                binding.toggleConfirmPasswordView.setImageResource(R.mipmap.ic_psw_hide);
                binding.confirmPasswordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            binding.confirmPasswordInput.setSelection(viewModel.confirmPassword.getValue().length());
        });
        // The mobile number the view model passes becomes the "account" extra on a RESULT_OK
        // result, so the caller can prefill the login screen after this activity finishes.
        viewModel.events.registerSuccess.observe(this, account -> {
            Intent intent = new Intent();
            intent.putExtra("account", account);
            setResult(RESULT_OK, intent);
            finish();
        });
    }

    /**
     * 震动
     */
    private void vibrate() {
        // Gives a single 100 ms pulse. On API 26 and above it uses a one-shot VibrationEffect at
        // default amplitude with alarm-usage audio attributes; older versions fall back to the
        // millisecond overload.
        if (vib == null) {
            vib = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VibrationEffect effect = VibrationEffect.createOneShot(100, VibrationEffect.DEFAULT_AMPLITUDE);
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .build();
            vib.vibrate(effect, audioAttributes);
        } else {
            vib.vibrate(100);
        }
    }
}
