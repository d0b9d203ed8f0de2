package com.cydetia.model.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetia.model.AppTest;
import com.cydetia.model.login.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

/** Steps shared by the tests of the screens the sign-in tabs open for a result (register, reset). */
public abstract class LoginScreenTest extends AppTest {
    /** The SMS countdown runs on RxJava's computation scheduler: this clock drives it. */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void fakeClock() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void realClock() {
        RxJavaPlugins.reset();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The code button after a sent code: "60s" down to "0s" disabled, then itself again. */
    protected void countsDown(TextView button) {
        idleUntil(() -> !button.isEnabled());
        clock.triggerActions();
        idle();
        assertEquals("60s", button.getText().toString());
        clock.advanceTimeBy(59, TimeUnit.SECONDS);
        idle();
        assertEquals("1s", button.getText().toString());
        assertFalse(button.isEnabled());
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        idle();
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    /** The screen closes with RESULT_OK; the result goes back to the sign-in tab that started it. */
    protected static void handsBack(Activity activity, LoginActivity login, ShadowActivity.IntentForResult started) {
        idleUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(login).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        idle();
    }

    /** The hint under a password shows on focus, follows the input, and hides when {@code other} takes the focus. */
    protected static void hintFollowsThePassword(EditText password, TextView hint, View other) {
        password.requestFocus();
        idle();
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("数字、大小写字母、符号至少3种至少6位", hint.getText().toString());
        password.setText("abcdef");
        idle();
        assertEquals("格式错误 数字、大小写字母、符号至少3种至少6位", hint.getText().toString());
        password.setText("abc12!");
        idle();
        assertEquals("格式正确", hint.getText().toString());
        other.requestFocus();
        assertEquals(View.INVISIBLE, hint.getVisibility());
    }
}
