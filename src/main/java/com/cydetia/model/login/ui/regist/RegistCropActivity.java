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
import com.cydetia.model.login.entity.CardType;
import com.cydetia.model.login.entity.CropType;

import unnamed.AddressPickerDialog;
import unnamed.CardTypeDialog;
import unnamed.CropTypeDialog;
import unnamed.RegistCropBaseBinding;
import unnamed.mj0;
import unnamed.t4;
import unnamed.t70;

public class RegistCropActivity extends BaseActivity<RegistCropBaseBinding, RegistCropViewModel> {

    /**
     * Fades from half to full opacity while rising from 40% of its own height below into place.
     * For a 50 px tall view it starts 20 px lower, and it runs 1100 ms.
     */
    private AnimationSet getAnimation () {
        // 渐变透明度动画效果
        AlphaAnimation alpha = new AlphaAnimation(0.5f, 1.0f);
        // 设置动画执行的时间
        alpha.setDuration(1100);

        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.4f, Animation.RELATIVE_TO_SELF,0.0f);
        trans.setDuration(1100);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());

        // With true, the set's own interpolator is applied to both child animations.
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setRepeatMode(Animation.RESTART);
        // One repeat means the set plays twice in all.
        animationSet.setRepeatCount(1);
        animationSet.addAnimation(alpha);
        animationSet.addAnimation(trans);
        animationSet.setStartOffset(0);

        return animationSet;
    }

    private Vibrator vib;
    //创建震动提示
    private void vibrate() {
        // The system service is looked up once and then reused for later calls.
        if(vib == null){
            vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        }
        // API 26 and up take a VibrationEffect, where -1 is the default amplitude, and the alarm
        // usage. Older versions use the plain millisecond call. Both vibrate for 100 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vib.vibrate(VibrationEffect.createOneShot( 100,-1),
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
        return t4.g;
    }

    @Override
    public void initView() {
        // Slides in from one full width to the right of its place, over 1400 ms.
        TranslateAnimation trans = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,0.0f
        );
        trans.setDuration(1400);
        trans.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.T.startAnimation(trans);

        // Shrinks from 130% to normal size around its own center.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.3f, 1.0f, 1.3f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF,
                0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);

        scaleAnimation.setDuration(1400);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        binding.S.startAnimation(scaleAnimation);

        binding.G.startAnimation(getAnimation());

        // INVISIBLE keeps the view's space in the layout, so showing it only while focused does
        // not shift the views around it.
        binding.L.setOnFocusChangeListener((view,b)->{
            // There are three outcomes. Blank after trim shows the bare rule, a pass of
            // t70.isNumLetterSign shows the success text, and anything else shows the error text
            // followed by the rule.
            viewModel.s.setValue(viewModel.r.getValue().trim().isEmpty()?"数字、大小写字母、符号至少3种至少6位":t70.isNumLetterSign(viewModel.r.getValue().trim())?"格式正确":"格式错误 数字、大小写字母、符号至少3种至少6位");
            binding.K.setVisibility(b?View.VISIBLE : View.INVISIBLE);
        });

        binding.L.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is the same three-way message, recomputed on every keystroke from the typed
                // text.
                viewModel.s.setValue(s.toString().trim().isEmpty()?"数字、大小写字母、符号至少3种至少6位":t70.isNumLetterSign(s.toString().trim())?"格式正确":"格式错误 数字、大小写字母、符号至少3种至少6位");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.I.setOnFocusChangeListener((view,b)->{
            // Length is counted after trim, so "abc12" with 5 characters fails whatever
            // isStartWithLetter returns.
            viewModel.m.setValue(viewModel.l.getValue().trim().isEmpty()?"6-12位字母开头":(t70.isStartWithLetter(viewModel.l.getValue().trim()) && viewModel.l.getValue().trim().length()>=6)?"格式正确":"格式错误 6-12位字母开头");
            binding.J.setVisibility(b?View.VISIBLE : View.INVISIBLE);
        });

        binding.I.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                viewModel.m.setValue(s.toString().trim().isEmpty()?"6-12位字母开头":(t70.isStartWithLetter(s.toString().trim())&&s.toString().trim().length()>=6)?"格式正确":"格式错误 6-12位字母开头");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        // Failures with no text field to mark only show a short toast.
        viewModel.z.a.observe(this,v->{
            mj0.showShort("请选择法人类型");
        });

        viewModel.z.b.observe(this,v->{
            binding.D.setError("请输入企业名称");
            // requestFocus does nothing on a view that is not focusable in touch mode, so both
            // flags are set before it.
            binding.D.setFocusable(true);
            binding.D.setFocusableInTouchMode(true);
            binding.D.requestFocus();
        });

        viewModel.z.c.observe(this,v->{
            binding.C.setError("请输入社会信用代码");
            binding.C.setFocusable(true);
            binding.C.setFocusableInTouchMode(true);
            binding.C.requestFocus();
        });

        viewModel.z.d.observe(this,v->{
            binding.C.setError("格式错误");
            binding.C.setFocusable(true);
            binding.C.setFocusableInTouchMode(true);
            binding.C.requestFocus();
        });

        viewModel.z.e.observe(this,v->{
            binding.F.setError("请输入法人姓名");
            binding.F.setFocusable(true);
            binding.F.setFocusableInTouchMode(true);
            binding.F.requestFocus();
        });

        viewModel.z.f.observe(this,v->{
            mj0.showShort("请选择证件类型");
        });

        viewModel.z.g.observe(this,v->{
            binding.z.setError("请输入证件号");
            binding.z.setFocusable(true);
            binding.z.setFocusableInTouchMode(true);
            binding.z.requestFocus();
        });

        viewModel.z.h.observe(this,v->{
            mj0.showShort("请选择办事地区");
        });

        viewModel.z.k.observe(this,v->{
            binding.R_2.setError("请输入手机号");
            binding.R_2.setFocusable(true);
            binding.R_2.setFocusableInTouchMode(true);
            binding.R_2.requestFocus();
        });

        viewModel.z.l.observe(this,v->{
            binding.R_2.setError("格式错误");
            binding.R_2.setFocusable(true);
            binding.R_2.setFocusableInTouchMode(true);
            binding.R_2.requestFocus();
        });

        viewModel.z.i.observe(this,v->{
            binding.I.setError("请输入用户名");
            binding.I.setFocusable(true);
            binding.I.setFocusableInTouchMode(true);
            binding.I.requestFocus();
        });

        viewModel.z.j.observe(this,v->{
            binding.I.setError("格式错误");
            binding.I.setFocusable(true);
            binding.I.setFocusableInTouchMode(true);
            binding.I.requestFocus();
        });

        viewModel.z.m.observe(this,v->{
            binding.U.setError("请输入验证码");
            binding.U.setFocusable(true);
            binding.U.setFocusableInTouchMode(true);
            binding.U.requestFocus();
        });

        viewModel.z.n.observe(this,v->{
            binding.L.setError("请输入密码");
            binding.L.setFocusable(true);
            binding.L.setFocusableInTouchMode(true);
            binding.L.requestFocus();
        });

        viewModel.z.o.observe(this,v->{
            binding.L.setError("格式错误");
            binding.L.setFocusable(true);
            binding.L.setFocusableInTouchMode(true);
            binding.L.requestFocus();
        });

        viewModel.z.p.observe(this,v->{
            binding.M.setError("两次密码不一致");
            binding.M.setFocusable(true);
            binding.M.setFocusableInTouchMode(true);
            binding.M.requestFocus();
        });

        // Vibrates first, then plays translate_cb_pact on binding.H.
        viewModel.z.s.observe(this,v->{
            vibrate();
            binding.H.startAnimation(AnimationUtils.loadAnimation(RegistCropActivity.this, R.anim.translate_cb_pact));
        });

        viewModel.z.q.observe(this,v->{
            // When true, the text is shown plain; when false, it is masked.
            if(viewModel.z.q.getValue()){
                binding.Q.setImageResource(R.mipmap.ic_psw_show);
                binding.L.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                binding.Q.setImageResource(R.mipmap.ic_psw_hide);
                binding.L.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Changing the transformation method moves the cursor. Putting it at the length of
            // viewModel.r only works while that value matches the field's text, because
            // setSelection throws when given a position past the end.
            binding.L.setSelection(viewModel.r.getValue().length());
        });

        viewModel.z.r.observe(this,v->{
            if(viewModel.z.r.getValue()){
                binding.N.setImageResource(R.mipmap.ic_psw_show);
                binding.M.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            }else{
                binding.N.setImageResource(R.mipmap.ic_psw_hide);
                binding.M.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Same rule as above, with viewModel.t as the text it has to match.
            binding.M.setSelection(viewModel.t.getValue().length());
        });

        viewModel.z.t.observe(this,v->{
            CropTypeDialog cropTypeDialog = new CropTypeDialog(RegistCropActivity.this,v);
            // pos indexes the same list v the dialog was built from. The value and the name are
            // both stored before the dialog closes.
            cropTypeDialog.setOnItemClickListener((view,pos)->{
                viewModel.c.setValue(((CropType.DataDTO) v.get(pos)).getDictValue());
                viewModel.b_3.setValue(((CropType.DataDTO) v.get(pos)).getDictName());
                cropTypeDialog.dismiss();
            });
            cropTypeDialog.show();
        });

        viewModel.z.u.observe(this,v->{
            CardTypeDialog cardTypeDialog = new CardTypeDialog(RegistCropActivity.this,v);
            cardTypeDialog.setOnItemClickListener((view,pos)->{
                viewModel.h.setValue(((CardType.DataDTO) v.get(pos)).getDictValue());
                viewModel.g.setValue(((CardType.DataDTO) v.get(pos)).getDictName());
                cardTypeDialog.dismiss();
            });
            cardTypeDialog.show();
        });

        viewModel.z.v.observe(this,v->{
            AddressPickerDialog addressPickerDialog = new AddressPickerDialog(RegistCropActivity.this,"办事地区",v.getData());
            addressPickerDialog.setOnSelectListener((textValue,value)->{
                viewModel.j.setValue(textValue);
                viewModel.k.setValue(value);
            });
        });

        viewModel.z.w.observe(this,v->{
            // The caller gets v under "account" together with RESULT_OK, and this screen closes.
            Intent intent = new Intent();
            intent.putExtra("account",v);
            setResult(RESULT_OK,intent);
            finish();
        });
    }
}
