/*
 * Start screen that asks for consent on first launch and otherwise plays an entry animation before
 * it routes to the web home page. initView reads the persisted PACT_AGREE flag. When the flag is
 * false, pactDialog shows a dialog that cannot be cancelled. Its two links route to agreement
 * pages, its agree button stores the flag, registers push and calls jumeHomePage, and its cancel
 * button goes through onPactDisagree. jumeHomePage animates two bound views and, 1500 ms later,
 * navigates with ARouter and finishes this activity.
 */
package com.cydetia.model.main.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cydetia.model.libbase.base.BaseActivity;
import com.cydetia.model.libbase.base.BaseApplication;
import com.cydetia.model.main.R;

import unnamed.ActivityStartBinding;
import unnamed.BackgroundDrawables;
import unnamed.BR;
import unnamed.PushHelper;
import unnamed.SpHelper;

/**
 * 起始页面
 */
@Route(path = "/main/StartActivity")
public class StartActivity extends BaseActivity<ActivityStartBinding, StartViewModel> {

    /**
     * DataBinderMapperImpl maps this same layout to ActivityStartBindingImpl when the root view
     * carries the matching tag.
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_start;
    }

    @Override
    public int initVariableId() {
        return BR.startViewModel;
    }

    @Override
    public void initView() {
        // The agree button in pactDialog sets this same key to true, so once the user consents,
        // later launches skip the dialog. The default of false means a fresh install always sees
        // it.
        boolean isAgree = SpHelper.getInstance().getBoolean("PACT_AGREE", false);
        if (isAgree) {
            jumeHomePage();
        } else {
            pactDialog();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press is swallowed. Auto-repeat events from a held
        // key have a repeat count above zero, so they still reach the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            // the back key is consumed on the start page
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转主界面
     */
    private void jumeHomePage() {
        // Both views start together, and each gets its own set from getAnimation.
        binding.firstAnimatedView.startAnimation(getAnimation());
        binding.secondAnimatedView.startAnimation(getAnimation());
        // The 1500 ms delay outlasts the 1100 ms fade and slide. The finish() call then takes the
        // start page off the back stack, so going back from the web home does not return here.
        new Handler().postDelayed(() -> {
            ARouter.getInstance().build("/web/WebHomeActivity")
                    .withString("url", "http://203.0.113.10:55003/appfront/#/")
                    .navigation();
            finish();
        }, 1500);
    }


    /**
     * Reached from the second clickable span in the dialog's link text. The consent dialog is not
     * dismissed, so it is still there when the user comes back.
     */
    private void clickPact() {
        //隐私政策
        ARouter.getInstance().build("/web/WebPactActivity")
                .withString("url", "http://203.0.113.10:55003/agree/user-privacy.html")
                .navigation();
    }

    /**
     * Reached from the first clickable span in the dialog's link text.
     */
    private void clickService() {
        //服务协议
        ARouter.getInstance().build("/web/WebPactActivity")
                .withString("url", "http://203.0.113.10:55003/agree/user-agreement.html")
                .navigation();
    }

    /**
     * Builds a new set on each call. The view fades from transparent to opaque while it slides up
     * from one full height of itself below its place to its layout position, both over 1100 ms.
     */
    private AnimationSet getAnimation() {
        AnimationSet animationSet = null;

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(1100);
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(1100);
        //设置加速器
        translateAnimation.setInterpolator(new AccelerateDecelerateInterpolator());

        // Passing true makes both children use the set's interpolator instead of their own.
        animationSet = new AnimationSet(true);
        animationSet.setRepeatMode(Animation.RESTART);
        animationSet.setRepeatCount(1);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        animationSet.setStartOffset(0);
        return animationSet;
    }

    private void pactDialog() {
        // The dialog is shown before its window gets the custom layout, because it installs its
        // own content when first shown and that would replace the custom one.
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        // Not cancelable, so back presses and outside touches cannot close it, and the user has to
        // tap one of the buttons.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        // Without a window none of the custom views can be looked up, so setup stops here.
        if (window == null) {
            return;
        }
        window.setContentView(R.layout.dialog_pact);
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        LinearLayout layout_root = window.findViewById(R.id.layout_root);
        BackgroundDrawables.setCornerBackground(layout_root, 8, 8, 8, 8, 0xffffffff);
        TextView tv_title = window.findViewById(R.id.tv_title);
        ScrollView scroll = window.findViewById(R.id.scroll);
        TextView tv_content = window.findViewById(R.id.tv_content);
        TextView tv_read = window.findViewById(R.id.tv_read);
        TextView tv_cancel = window.findViewById(R.id.tv_cancel);
        BackgroundDrawables.setStrokeBackground(tv_cancel, 1, 0xff999999, 24, 24, 24, 24, 0xffffffff);
        TextView tv_agree = window.findViewById(R.id.tv_agree);
        BackgroundDrawables.setCornerBackground(tv_agree, 24, 24, 24, 24, 0xff339dff);
        tv_content.setText("\u3000\u3000\u611f\u8c22\u60a8\u4f7f\u7528\u638c\u4e0a\u6c11\u653f\uff0c\u6211\u4eec\u975e\u5e38\u91cd\u89c6\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\u548c\u9690\u79c1\u4fdd\u62a4\uff0c\u4e3a\u4e86\u66f4\u597d\u5730\u4fdd\u969c\u60a8\u7684\u4e2a\u4eba\u6743\u76ca\uff0c\u5728\u60a8\u4f7f\u7528\u6211\u4eec\u7684\u4ea7\u54c1\u524d\u8bf7\u52a1\u5fc5\u5ba1\u614e\u9605\u8bfb\u300a\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\u5185\u7684\u6240\u6709\u6761\u6b3e\uff0c\u5728\u4f7f\u7528\u8fc7\u7a0b\u4e2d\u6211\u4eec\u53ef\u80fd\u4f1a\u7533\u8bf7\u4ee5\u4e0b\u6743\u9650:\n\n 1. \u4e3a\u4e86\u7ed9\u60a8\u63d0\u4f9b\u7533\u8bf7\u670d\u52a1\uff0c\u6211\u4eec\u53ef\u80fd\u4f1a\u7533\u8bf7\u624b\u673a\u5b58\u50a8\u6743\u9650\u3001\u6444\u50cf\u5934\u6743\u9650;\n\n 2. \u4e3a\u4e86\u57fa\u4e8e\u60a8\u6240\u5728\u7684\u4f4d\u7f6e\u5411\u60a8\u63d0\u4f9b\u5f53\u5730\u653f\u7b56\uff0c\u6211\u4eec\u53ef\u80fd\u4f1a\u7533\u8bf7\u4f4d\u7f6e\u6743\u9650;\n\n 3. \u4e3a\u4e86\u4fe1\u606f\u63a8\u9001\u548c\u8d26\u53f7\u5b89\u5168\uff0c\u6211\u4eec\u53ef\u80fd\u4f1a\u7533\u8bf7\u7cfb\u7edf\u8bbe\u5907\u6743\u9650\u6536\u96c6\u8bbe\u5907\u4fe1\u606f\u3001\u65e5\u5fd7\u4fe1\u606f;\n\n\u6211\u4eec\u4f1a\u52aa\u529b\u91c7\u53d6\u5404\u79cd\u5b89\u5168\u6280\u672f\u4fdd\u62a4\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u672a\u7ecf\u60a8\u7684\u540c\u610f\uff0c\u6211\u4eec\u4e0d\u4f1a\u4ece\u7b2c\u4e09\u65b9\u83b7\u53d6\u3001\u5171\u4eab\u6216\u5bf9\u5916\u63d0\u4f9b\u60a8\u7684\u4fe1\u606f;\n\n\u60a8\u8fd8\u53ef\u4ee5\u8bbf\u95ee\u3001\u66f4\u6b63\u3001\u5220\u9664\u60a8\u7684\u4e2a\u4eba\u4fe1\u606f\uff0c\u6211\u4eec\u4e5f\u5c06\u63d0\u4f9b\u6ce8\u9500\u65b9\u5f0f\n\n\u6211\u4eec\u91cd\u89c6\u9752\u5c11\u5e74/\u513f\u7ae5\u7684\u4e2a\u4eba\u4fe1\u606f\u4fdd\u62a4\uff0c\u82e5\u60a8\u662f\u672a\u6ee118\u5468\u5c81\u7684\u672a\u6210\u5e74\u4eba\uff0c\u8bf7\u5728\u76d1\u62a4\u4eba\u7684\u6307\u5bfc\u4e0b\u9605\u8bfb\u5e76\u540c\u610f\u300a\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b;\n\n\u60a8\u70b9\u51fb\u201c\u540c\u610f\u201d\u6216\u201c\u540c\u610f\u5e76\u7ee7\u7eed\u201d\u7684\u884c\u4e3a\u5373\u8868\u793a\u60a8\u5df2\u9605\u8bfb\u5b8c\u6bd5\u5e76\u540c\u610f\u300a\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u9690\u79c1\u653f\u7b56\u300b\u7684\u5168\u90e8\u5185\u5bb9\u3002");

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        stringBuilder.append("您可以阅读完整版《服务协议》和《隐私政策》");
        // Offsets count characters of the appended text. Index 8 is the first opening title
        // bracket, and the span ends before index 14, so the six characters from 8 to 13 cover the
        // first bracketed title and its brackets. This span opens the service agreement.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickService();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xffff4d39);
                ds.setUnderlineText(false);
            }
        }, 8, 8 + 6, 0);
        // Index 14 is the joining character between the titles, and 15 to 20 cover the second
        // bracketed title and its brackets. Editing the sentence means recounting both ranges.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickPact();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(0xffff4d39);
                ds.setUnderlineText(false);
            }
        }, 15, 15 + 6, 0);
        // LinkMovementMethod routes taps on this text to the ClickableSpans. Without it the spans
        // would still be drawn red but would not respond.
        tv_read.setMovementMethod(LinkMovementMethod.getInstance());
        tv_read.setText(stringBuilder, TextView.BufferType.SPANNABLE);
        // The views are passed in so that onPactDisagree can rewrite the same dialog in place
        // instead of opening a new one.
        tv_cancel.setOnClickListener(v -> onPactDisagree(dialog, tv_cancel, tv_title, tv_content, tv_agree, scroll));

        // Push registration and the stored flag come before navigation starts. The dialog is
        // cancelled only after jumeHomePage has posted its delayed jump.
        tv_agree.setOnClickListener(v -> {
            PushHelper.registerPush(BaseApplication.getInstance());
            SpHelper.getInstance().put("PACT_AGREE", true);
            jumeHomePage();
            dialog.cancel();
        });

    }

    /**
     * Leaves on the second refusal; otherwise shows the final privacy hint.
     */
    private void onPactDisagree(AlertDialog dialog, TextView tv_cancel, TextView tv_title, TextView tv_content,
            TextView tv_agree, ScrollView scroll) {
        // Once this method has relabeled the cancel button below, its text contains this
        // substring, so the next cancel tap ends up here and closes both the dialog and the
        // activity.
        if (tv_cancel.getText().toString().contains("退出")) {
            dialog.dismiss();
            finish();
            return;
        }
        tv_title.setText("隐私政策提示");
        tv_content.setText("\u60a8\u7684\u4fe1\u606f\u4ec5\u7528\u4e8e\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1\uff0c\u638c\u4e0a\u6c11\u653f\u4f1a\u575a\u51b3\u4fdd\u969c\u60a8\u7684\u9690\u79c1\u5b89\u5168\u3002\n\n\u5982\u679c\u60a8\u4ecd\u4e0d\u540c\u610f\u672c\u9690\u79c1\u653f\u7b56\uff0c\u5f88\u9057\u61be\u6211\u4eec\u5c06\u65e0\u6cd5\u7ee7\u7eed\u4e3a\u60a8\u63d0\u4f9b\u670d\u52a1\u3002");
        tv_cancel.setText("不同意并退出");
        tv_agree.setText("同意并继续");
        // Setting the height to wrap content lets the scroll area shrink to fit the shorter second
        // text. If the view has no params yet, new ones with full width and wrapped height are
        // used.
        ViewGroup.LayoutParams layoutParams = scroll.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        scroll.setLayoutParams(layoutParams);
    }

}
