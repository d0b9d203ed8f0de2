package com.cydetia.model.login.ui.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cydetia.model.AppTest;
import com.cydetia.model.login.R;
import com.cydetia.model.login.ui.login.LoginActivity;
import com.cydetia.model.web.ui.WebHomeActivity;
import com.cydetia.model.web.ui.WebPactActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import unnamed.AddressPickerDialog;
import unnamed.CardTypeDialog;
import unnamed.FragmentRegistUserBinding;
import unnamed.LoginActivityBindingImpl;
import unnamed.LoginUserFragmentBindingImpl;

public class RegistUserActivityTest extends AppTest {
    /** The SMS countdown runs on RxJava's computation scheduler: this clock drives it. */
    static final TestScheduler clock = new TestScheduler();

    @Before
    public void fakeClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void realClock() {
        RxJavaPlugins.reset();
    }

    @Test
    public void registersFromTheSignInTabAndThenSignsIn() {
        String phone = "13800000001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginUserFragmentBindingImpl form = binding(login.getSupportFragmentManager().findFragmentByTag("f0").getView());
        form.registerText.performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        RegistUserActivity activity = Robolectric.buildActivity(RegistUserActivity.class, started.intent).setup().get();
        FragmentRegistUserBinding b = binding(activity);

        b.nameEdit.setText("张三");
        b.cardTypeText.performClick();
        Dialog cardTypes = awaitDialog(CardTypeDialog.class);
        shadowOf((ListView) cardTypes.findViewById(R.id.cardTypeList)).clickFirstItemContainingText("护照");
        b.cardTypeText.performClick();
        // From the cache: the dialog opens at once, no request, no loading dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CardTypeDialog);
        assertNotSame(cardTypes, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();
        b.cardNumEdit.setText("E12345678");
        b.hukouAddressEdit.performClick();
        Dialog picker = awaitDialog(AddressPickerDialog.class);
        assertEquals("户籍地址", ((TextView) picker.findViewById(R.id.addressTitle)).getText().toString());
        picker.findViewById(R.id.addressCommit).performClick();
        idle();
        RegistUserViewModel vm = new ViewModelProvider(activity).get(RegistUserViewModel.class);
        assertEquals("护照", b.cardTypeText.getText().toString());
        assertEquals("2", vm.cardTypeCode.getValue());
        assertEquals("北京市 北京市 东城区", b.hukouAddressEdit.getText().toString());
        assertEquals("110101", vm.housePlace.getValue());

        b.mobileInput.setText(phone);
        assertFalse(b.commitButton.isEnabled());
        b.smsButton.performClick();
        idleUntil(() -> !b.smsButton.isEnabled());
        clock.triggerActions();
        idle();
        assertEquals("60s", b.smsButton.getText().toString());
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        idle();
        assertEquals("1s", b.smsButton.getText().toString());
        assertFalse(b.smsButton.isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("获取验证码", b.smsButton.getText().toString());
        assertTrue(b.smsButton.isEnabled() && b.commitButton.isEnabled());

        b.smsCodeEdit.setText(server.lastSmsCode(phone));
        b.passwordInput.setText("Abc123");
        b.confirmPasswordInput.setText("Abc123");
        b.pactCheckBox.performClick();
        b.commitButton.performClick();
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        idle();
        assertEquals(phone, form.etAccount.getText().toString());

        form.etPassword.setText("Abc123");
        ((LoginActivityBindingImpl) binding(login)).pactCheckBox.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        form.commitButton.performClick();
        idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebHomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void checksTheFieldsInOrderOneAtATime() {
        RegistUserActivity activity = Robolectric.buildActivity(RegistUserActivity.class).setup().get();
        FragmentRegistUserBinding b = binding(activity);

        // The hint under the password follows focus and input.
        b.passwordInput.requestFocus();
        idle();
        assertEquals(View.VISIBLE, b.passwordHintText.getVisibility());
        assertEquals("数字、大小写字母、符号至少3种至少6位", b.passwordHintText.getText().toString());
        b.passwordInput.setText("abcdef");
        idle();
        assertEquals("格式错误 数字、大小写字母、符号至少3种至少6位", b.passwordHintText.getText().toString());
        b.passwordInput.setText("abc12!");
        idle();
        assertEquals("格式正确", b.passwordHintText.getText().toString());
        b.nameEdit.requestFocus();
        assertEquals(View.INVISIBLE, b.passwordHintText.getVisibility());
        b.passwordInput.setText("");

        // The code button checks the phone first; a sent code enables commit.
        b.smsButton.performClick();
        assertEquals("请输入手机号", b.mobileInput.getError().toString());
        b.mobileInput.setText("1380000000");
        b.smsButton.performClick();
        assertEquals("格式错误", b.mobileInput.getError().toString());
        b.mobileInput.setText("13800000002");
        b.smsButton.performClick();
        idleUntil(b.commitButton::isEnabled);
        b.mobileInput.setText("");

        commit(b);
        assertEquals("请输入姓名", b.nameEdit.getError().toString());
        assertNull(b.cardNumEdit.getError());
        b.nameEdit.setText("张三");
        commit(b);
        assertEquals("请选择证件类型", ShadowToast.getTextOfLatestToast());
        b.cardTypeText.setText("护照");
        commit(b);
        assertEquals("请输入证件号", b.cardNumEdit.getError().toString());
        b.cardNumEdit.setText("E12345678");
        commit(b);
        assertEquals("请选择户籍地址", ShadowToast.getTextOfLatestToast());
        b.hukouAddressEdit.setText("北京市 北京市 东城区");
        commit(b);
        assertEquals("请输入手机号", b.mobileInput.getError().toString());
        b.mobileInput.setText("1380000000");
        commit(b);
        assertEquals("格式错误", b.mobileInput.getError().toString());
        b.mobileInput.setText("13800000002");
        commit(b);
        assertEquals("请输入验证码", b.smsCodeEdit.getError().toString());
        b.smsCodeEdit.setText("12345");
        commit(b);
        assertEquals("请输入密码", b.passwordInput.getError().toString());
        b.passwordInput.setText("abcdef");
        commit(b);
        assertEquals("格式错误", b.passwordInput.getError().toString());
        b.passwordInput.setText("Abc123");
        b.confirmPasswordInput.setText("Abc124");
        commit(b);
        assertEquals("两次密码不一致", b.confirmPasswordInput.getError().toString());
        b.confirmPasswordInput.setText("Abc123 ");
        commit(b);
        // Unticked agreement: the row shakes and the phone vibrates.
        assertEquals(1, shadowOf(b.agreementCheckBox).getAnimations().size());
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        b.pactCheckBox.performClick();
        commit(b);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        b.serviceText.performClick();
        Intent pact = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebPactActivity.class.getName(), pact.getComponent().getClassName());
        assertEquals("http://203.0.113.10:55003/agree/user-agreement.html", pact.getStringExtra("url"));
    }

    private static void commit(FragmentRegistUserBinding b) {
        b.commitButton.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Dialog awaitDialog(Class<? extends Dialog> type) {
        idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    static <T extends ViewDataBinding> T binding(Activity activity) {
        return binding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static <T extends ViewDataBinding> T binding(View root) {
        return DataBindingUtil.bind(root);
    }
}
