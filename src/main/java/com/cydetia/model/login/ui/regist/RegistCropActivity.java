/*
 * Runs the corporate registration form on top of RegistCropViewModel. The activity plays entrance
 * animations and keeps live format hints for the login name and password. Each validation event
 * from the view model becomes either a field error with focus or a toast. Dictionary and address
 * lists loaded by the view model arrive as events that open picker dialogs, and each pick is
 * written back into the view model's LiveData. A registration event returns its value to the
 * caller as the "account" extra with RESULT_OK, and the activity then closes.
 */
package com.cydetia.model.login.ui.regist;

import android.app.Service;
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
import unnamed.CardTypeDialog;
import unnamed.CropTypeDialog;
import unnamed.RegistCropBaseBinding;
import unnamed.BR;
import unnamed.RegexUtils;
import unnamed.ToastUtils;

public class RegistCropActivity extends BaseActivity<RegistCropBaseBinding, RegistCropViewModel> {

    /**
     * Builds the fade-and-rise set that is played on the input area. Alpha goes from 0.5 to 1
     * while the view slides up into place, and both parts run over the same 1100 ms so they finish
     * together.
     */
    private AnimationSet getAnimation () {
        // 渐变透明度动画效果
        AlphaAnimation alpha = new AlphaAnimation(0.5f, 1.0f);
        // 设置动画执行的时间
        alpha.setDuration(1100);

        // Only Y moves, from 0.4 of the view's own height to 0. A view 200 px tall therefore
        // starts 80 px below its final position.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.4f, Animation.RELATIVE_TO_SELF,0.0f);
        trans.setDuration(1100);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setRepeatMode(Animation.RESTART);
        animationSet.setRepeatCount(1);
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(trans);
        animationSet.setStartOffset(0);

        return animationSet;
    }

    /**
     * Looked up on the first vibrate call and reused after that.
     */
    private Vibrator vib;
    //创建震动提示
    private void vibrate() {
        if(vib == null){
            vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        }
        // API 26 and up take a VibrationEffect, at the default amplitude, and the alarm
        // usage. Older versions use the plain millisecond call. Both vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vib.vibrate(VibrationEffect.createOneShot( 100,VibrationEffect.DEFAULT_AMPLITUDE),
                    new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build());
        } else {
            vib.vibrate(100);
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_regist_crop;
    }

    @Override
    public int initVariableId() {
        // BR id of the layout variable that receives the view model, so the layout's bindings read
        // its LiveData fields.
        return BR.registCropViewModel;
    }

    @Override
    public void initView() {
        // X moves from one full width of the title text to 0, so the text slides in from the right
        // over 1400 ms.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,0.0f
        );
        trans.setDuration(1400);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.titleText.startAnimation(trans);

        // Pivots of 0.5 relative to self put the scale centre in the middle of the view. The
        // background starts 30% larger and shrinks to its own size over the same 1400 ms as the
        // title.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.3f, 1.0f, 1.3f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(1400);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.titleBg.startAnimation(scaleAnimation);

        // The input block starts its fade-and-rise at the same moment as the two title animations.
        binding.layoutInput.startAnimation(getAnimation());

        binding.passwordInput.setOnFocusChangeListener((view,b)->{
            // There are three outcomes. Blank after trim shows the bare rule, a pass of
            // RegexUtils.isNumLetterSign shows the success text, and anything else shows the error text
            // followed by the rule.
            viewModel.passwordHint.setValue(viewModel.password.getValue().trim().isEmpty()?"数字、大小写字母、符号至少3种至少6位":RegexUtils.isNumLetterSign(viewModel.password.getValue().trim())?"格式正确":"格式错误 数字、大小写字母、符号至少3种至少6位");
            // The hint is refreshed before its visibility changes. It shows only while the field
            // has focus, and INVISIBLE keeps its layout space when hidden.
            binding.passwordHintText.setVisibility(b?View.VISIBLE : View.INVISIBLE);
        });

        // Recomputes the same three-way password hint on every edit, from the text passed in as s
        // rather than from viewModel.password. The before and after callbacks are left empty.
        binding.passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.passwordHint.setValue(s.toString().trim().isEmpty()?"数字、大小写字母、符号至少3种至少6位":RegexUtils.isNumLetterSign(s.toString().trim())?"格式正确":"格式错误 数字、大小写字母、符号至少3种至少6位");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Login name hint rule: blank after trim shows the bare rule. Text that
        // RegexUtils.isStartWithLetter accepts and that is at least 6 characters after trim shows
        // the success text. Anything else shows the error text with the rule. For example, "abc12"
        // has 5 characters, so it gets the error text whatever the letter check says.
        binding.loginNameInput.setOnFocusChangeListener((view,b)->{
            viewModel.loginNameHint.setValue(viewModel.loginName.getValue().trim().isEmpty()?"6-12位字母开头":(RegexUtils.isStartWithLetter(viewModel.loginName.getValue().trim()) && viewModel.loginName.getValue().trim().length()>=6)?"格式正确":"格式错误 6-12位字母开头");
            binding.loginNameHintText.setVisibility(b?View.VISIBLE : View.INVISIBLE);
        });

        binding.loginNameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the focus listener, applied to the edited text s on each change.
                viewModel.loginNameHint.setValue(s.toString().trim().isEmpty()?"6-12位字母开头":(RegexUtils.isStartWithLetter(s.toString().trim())&&s.toString().trim().length()>=6)?"格式正确":"格式错误 6-12位字母开头");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        // Observers registered below are tied to this activity's lifecycle. LiveData only delivers
        // to them while the activity is at least started.
        super.initViewObservable();

        // The corp type, card type and business area are picked from dialogs, with no text box to
        // flag. Their empty events show a toast instead of calling setError.
        viewModel.events.cropTypeNameEmpty.observe(this,v->{
            ToastUtils.showShort("请选择法人类型");
        });

        // Every text-field error follows one pattern. setError shows the message, the field is
        // made focusable, including in touch mode, so that requestFocus can take effect, and focus
        // then moves to the field.
        viewModel.events.corpNameEmpty.observe(this,v->{
            binding.corpNameInput.setError("请输入企业名称");
            binding.corpNameInput.setFocusable(true);
            binding.corpNameInput.setFocusableInTouchMode(true);
            binding.corpNameInput.requestFocus();
        });

        viewModel.events.corpCertNumEmpty.observe(this,v->{
            binding.corpCertNumInput.setError("请输入社会信用代码");
            binding.corpCertNumInput.setFocusable(true);
            binding.corpCertNumInput.setFocusableInTouchMode(true);
            binding.corpCertNumInput.requestFocus();
        });

        // Reuses the credit-code field of the empty case; only the message differs.
        viewModel.events.corpCertNumInvalid.observe(this,v->{
            binding.corpCertNumInput.setError("格式错误");
            binding.corpCertNumInput.setFocusable(true);
            binding.corpCertNumInput.setFocusableInTouchMode(true);
            binding.corpCertNumInput.requestFocus();
        });

        viewModel.events.nameEmpty.observe(this,v->{
            binding.nameInput.setError("请输入法人姓名");
            binding.nameInput.setFocusable(true);
            binding.nameInput.setFocusableInTouchMode(true);
            binding.nameInput.requestFocus();
        });

        viewModel.events.cardTypeEmpty.observe(this,v->{
            ToastUtils.showShort("请选择证件类型");
        });

        viewModel.events.cardNumEmpty.observe(this,v->{
            binding.cardNumInput.setError("请输入证件号");
            binding.cardNumInput.setFocusable(true);
            binding.cardNumInput.setFocusableInTouchMode(true);
            binding.cardNumInput.requestFocus();
        });

        viewModel.events.bussAddressEmpty.observe(this,v->{
            ToastUtils.showShort("请选择办事地区");
        });

        viewModel.events.mobileEmpty.observe(this,v->{
            binding.mobileInput.setError("请输入手机号");
            binding.mobileInput.setFocusable(true);
            binding.mobileInput.setFocusableInTouchMode(true);
            binding.mobileInput.requestFocus();
        });

        viewModel.events.mobileInvalid.observe(this,v->{
            binding.mobileInput.setError("格式错误");
            binding.mobileInput.setFocusable(true);
            binding.mobileInput.setFocusableInTouchMode(true);
            binding.mobileInput.requestFocus();
        });

        viewModel.events.loginNameEmpty.observe(this,v->{
            binding.loginNameInput.setError("请输入用户名");
            binding.loginNameInput.setFocusable(true);
            binding.loginNameInput.setFocusableInTouchMode(true);
            binding.loginNameInput.requestFocus();
        });

        viewModel.events.loginNameInvalid.observe(this,v->{
            binding.loginNameInput.setError("格式错误");
            binding.loginNameInput.setFocusable(true);
            binding.loginNameInput.setFocusableInTouchMode(true);
            binding.loginNameInput.requestFocus();
        });

        viewModel.events.smsCodeEmpty.observe(this,v->{
            binding.smsCodeInput.setError("请输入验证码");
            binding.smsCodeInput.setFocusable(true);
            binding.smsCodeInput.setFocusableInTouchMode(true);
            binding.smsCodeInput.requestFocus();
        });

        viewModel.events.passwordEmpty.observe(this,v->{
            binding.passwordInput.setError("请输入密码");
            binding.passwordInput.setFocusable(true);
            binding.passwordInput.setFocusableInTouchMode(true);
            binding.passwordInput.requestFocus();
        });

        viewModel.events.passwordInvalid.observe(this,v->{
            binding.passwordInput.setError("格式错误");
            binding.passwordInput.setFocusable(true);
            binding.passwordInput.setFocusableInTouchMode(true);
            binding.passwordInput.requestFocus();
        });

        // A mismatch is flagged on the confirmation field, not on the first password field.
        viewModel.events.passwordMismatch.observe(this,v->{
            binding.password2Input.setError("两次密码不一致");
            binding.password2Input.setFocusable(true);
            binding.password2Input.setFocusableInTouchMode(true);
            binding.password2Input.requestFocus();
        });

        // Vibrates first, then plays translate_cb_pact on binding.layoutPact.
        viewModel.events.agreementUnchecked.observe(this,v->{
            vibrate();
            binding.layoutPact.startAnimation(AnimationUtils.loadAnimation(RegistCropActivity.this, R.anim.translate_cb_pact));
        });

        // The observer ignores v and rereads passwordVisible's current value. True shows plain
        // text with the shown-password icon, and false masks the text and switches to the hidden
        // icon.
        viewModel.events.passwordVisible.observe(this,v->{
            if(viewModel.events.passwordVisible.getValue()){
                binding.togglePasswordView.setImageResource(R.mipmap.ic_psw_show);
                binding.passwordInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                binding.togglePasswordView.setImageResource(R.mipmap.ic_psw_hide);
                binding.passwordInput.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method moves the cursor. Putting it at the length of
            // viewModel.password only works while that value matches the field's text, because
            // setSelection throws when given a position past the end.
            binding.passwordInput.setSelection(viewModel.password.getValue().length());
        });

        // Mirrors the first toggle for the confirmation field, using password2Visible and
        // togglePassword2View.
        viewModel.events.password2Visible.observe(this,v->{
            if(viewModel.events.password2Visible.getValue()){
                binding.togglePassword2View.setImageResource(R.mipmap.ic_psw_show);
                binding.password2Input.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                binding.togglePassword2View.setImageResource(R.mipmap.ic_psw_hide);
                binding.password2Input.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Same rule as above, with viewModel.password2 as the text it has to match.
            binding.password2Input.setSelection(viewModel.password2.getValue().length());
        });

        // v is the loaded list of dictionary entries, and a new dialog is built for each event. A
        // tapped row stores its dictValue in corpType and its dictName in cropTypeName, then
        // closes the dialog.
        viewModel.events.cropTypesLoaded.observe(this,v->{
            CropTypeDialog cropTypeDialog = new CropTypeDialog(RegistCropActivity.this,v);
            cropTypeDialog.setOnItemClickListener((view,pos)->{
                viewModel.corpType.setValue(v.get(pos).getDictValue());
                viewModel.cropTypeName.setValue(v.get(pos).getDictName());
                cropTypeDialog.dismiss();
            });
            cropTypeDialog.show();
        });

        // Same flow for certificate types, writing the value to cardType and the display name to
        // cardTypeName.
        viewModel.events.cardTypesLoaded.observe(this,v->{
            CardTypeDialog cardTypeDialog = new CardTypeDialog(RegistCropActivity.this,v);
            cardTypeDialog.setOnItemClickListener((view,pos)->{
                viewModel.cardType.setValue(v.get(pos).getDictValue());
                viewModel.cardTypeName.setValue(v.get(pos).getDictName());
                cardTypeDialog.dismiss();
            });
            cardTypeDialog.show();
        });

        // The picker is built from the data part of the loaded result, under the business-area
        // title. On selection, textValue goes to bussAddressText for display and value goes to
        // housePlace.
        viewModel.events.addressLoaded.observe(this,v->{
            AddressPickerDialog addressPickerDialog = new AddressPickerDialog(RegistCropActivity.this,"办事地区",v.getData());
            addressPickerDialog.setOnSelectListener((textValue,value)->{
                viewModel.bussAddressText.setValue(textValue);
                viewModel.housePlace.setValue(value);
            });
            addressPickerDialog.show();
        });

        // v is put under "account" so the launching screen can read it from the result Intent.
        // setResult comes before finish so that the result is set by the time the activity closes.
        viewModel.events.registeredCorpCertNum.observe(this,v->{
            Intent intent = new Intent();
            intent.putExtra("account",v);
            setResult(RESULT_OK,intent);
            finish();
        });
    }
}
