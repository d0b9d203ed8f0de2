/*
 * Builds the login screen: a two-tab pager holding LoginUserFragment and LoginCropFragment,
 * entrance animations for the logo, background, form and agreement row, and, when coarse-location
 * permission is already granted, a location lookup whose result goes to the activity's
 * LoginViewModel. Both fragments fetch this same activity-scoped LoginViewModel to read the
 * location fields and the agreement checkbox when they submit. When either form is submitted with
 * the agreement unchecked, its view model fires pactNotChecked on that shared model, and this
 * activity answers by hiding the keyboard, vibrating and shaking the agreement row.
 */
package com.cydetia.model.login.ui.login;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import com.google.android.material.tabs.TabLayout;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cydetia.model.libbase.base.BaseActivity;
import com.cydetia.model.login.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityLoginBinding;
import unnamed.BR;
import unnamed.LocationHelper;
import androidx.core.content.ContextCompat;

/**
 * Registered with ARouter under this path, so the screen can be opened by path string instead of
 * by class.
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends BaseActivity<ActivityLoginBinding, LoginViewModel> {
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }
    @Override
    public int initVariableId() {
        return BR.loginViewModel;
    }


    /**
     * Created lazily on the first call to vibrate() and reused for later calls.
     */
    private android.os.Vibrator vib;

    @Override
    public void initView() {
        // Titles and fragments are paired by index: index 0 is LoginUserFragment and index 1 is
        // LoginCropFragment, so both lists must keep the same order and length.
        String[] titles={"个人登录","法人登录"};
        List<Fragment> fragmentList=new ArrayList<>();
        fragmentList.add(new LoginUserFragment());
        fragmentList.add(new LoginCropFragment());
        binding.tabViewPager.setSize(15,14);
        binding.tabViewPager.setColor(0xff339dff, 0xffc5c5c5);
        binding.tabViewPager.setTabLayoutMargin(25,0,0,0);
        binding.tabViewPager.setTabIndicatorColor(0xff339dff);
        binding.tabViewPager.setData(getSupportFragmentManager(),getLifecycle(),titles,fragmentList);

        binding.tabViewPager.setTabLayoutGravity(TabLayout.GRAVITY_START);//万物向左对齐 tabLayout

        //logo动画
        TranslateAnimation animation = new TranslateAnimation( Animation.RELATIVE_TO_SELF,1.0f,
                Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f);
        // The logo starts one full width of itself to the right (fromX 1.0, RELATIVE_TO_SELF) and
        // slides into its laid-out place over 1.4 s, with no vertical movement.
        animation.setDuration(1400);//设置动画持续时间
        animation.setInterpolator( new AccelerateDecelerateInterpolator()); //设置插值器
        binding.ivLogo.startAnimation(animation);
        //背景放大
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.3f,1.0f,1.3f,1.0f, Animation.RELATIVE_TO_SELF,0.5f, Animation.RELATIVE_TO_SELF,0.5f);
        // The background starts at 130% scale and shrinks to 100% around its own centre (pivots
        // 0.5, 0.5), over the same 1.4 s as the logo.
        scaleAnimation.setDuration(1400);//设置动画持续时间
        scaleAnimation.setInterpolator( new AccelerateDecelerateInterpolator()); //设置插值器
        binding.ivBackground.startAnimation(scaleAnimation);
        //登录表单
        binding.tabViewPager.startAnimation(getAnimation());

        // The agreement row waits 1000 ms, then fades from fully transparent to opaque over 1000
        // ms, so it is fully visible 2 s after setup.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f,1.0f);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setStartOffset(1000);
        binding.layoutPact.startAnimation(alphaAnimation);

        //获取位置
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Location is only requested when the permission is already granted. This screen never
            // asks for the permission itself.
            LocationHelper locationHelper = new LocationHelper(this);
            // An exception thrown while starting the request is swallowed, so the rest of the
            // screen still works without a location.
            try{
                locationHelper.getLocation(aMapLocation -> {
                    // Only a non-null result with error code 0 reaches locationChange. Any other
                    // result is dropped, and the province, city and address fields sent at login
                    // stay as the LoginViewModel already holds them.
                    if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                        if (null != viewModel) viewModel.locationChange(aMapLocation);
                    }
                });
            }catch (Exception e){

            }
        }
    }

    @Override
    public void initViewObservable(){
        // pactNotChecked is fired by LoginUserViewModel or LoginCropViewModel when a valid form is
        // submitted with the agreement unchecked. Each time, the observer hides the soft keyboard,
        // vibrates for 100 ms and plays translate_cb_pact on the agreement row.
        super.initViewObservable();
        //此处为同意用户协议动画
        viewModel.events.pactNotChecked.observe(this, o -> {
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(binding.getRoot().getWindowToken(), 0);
            }
            vibrate();//震动效果
            Animation animation = AnimationUtils.loadAnimation(LoginActivity.this, R.anim.translate_cb_pact);
            binding.layoutPact.startAnimation(animation);
        });
    }


    //登录表单动画效果
    private AnimationSet getAnimation(){
        // The form fades from 50% to full opacity while rising from half its own height below its
        // place (fromY 0.5) to its place, with both parts lasting 1.1 s.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.5f,1.0f);
        alphaAnimation.setDuration(1100);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f);
        translateAnimation.setDuration(1100);
        translateAnimation.setInterpolator( new AccelerateDecelerateInterpolator()); //设置插值器

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setRepeatMode(Animation.RESTART);
        animationSet.setRepeatCount(1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setStartOffset(0);
        return animationSet;
    }

    /**
     * Produces a single 100 ms vibration. On API 26 and above it uses a VibrationEffect at default
     * amplitude with alarm-usage audio attributes. Below API 26 it falls back to the millisecond
     * overload.
     */
    private void vibrate(){
        if (vib == null){
            vib = (android.os.Vibrator)getSystemService(Service.VIBRATOR_SERVICE);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 震动效果，这个类型是安卓后期才添加的方法
            VibrationEffect vibrationEffect = VibrationEffect.createOneShot(100,
                    VibrationEffect.DEFAULT_AMPLITUDE);
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build();
            vib.vibrate(vibrationEffect,audioAttributes);
        }else {
            vib.vibrate(100);
        }
    }

}
