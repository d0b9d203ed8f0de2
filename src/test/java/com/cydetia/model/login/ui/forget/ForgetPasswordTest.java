/*
 * Drives the person and corporation password-reset screens end to end against the server that
 * AppTest provides. The flow tests register an account and open the reset screen from the sign-in
 * tab's forget link, reusing the intent the tab started for a result. They then request an SMS
 * code and read it back from server, set a new password, and hand the result back to the tab.
 * Last, they check that the old password is refused and the new one signs in. The field tests walk
 * every validation message in the order each screen checks its fields, then a rejected code and
 * calls made under serverError, which must leave the screen open. Registration, tabs, bindings,
 * the countdown and the result hand-back come from LoginActivityTest and LoginScreenTest.
 */
package com.cydetia.model.login.ui.forget;

import static com.cydetia.model.login.ui.login.LoginActivityTest.assertSignedIn;
import static com.cydetia.model.login.ui.login.LoginActivityTest.binding;
import static com.cydetia.model.login.ui.login.LoginActivityTest.register;
import static com.cydetia.model.login.ui.login.LoginActivityTest.tab;
import static com.cydetia.model.login.ui.login.LoginActivityTest.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cydetia.model.login.LoginScreenTest;
import com.cydetia.model.login.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import unnamed.ForgetCropBindingImpl;
import unnamed.ForgetUserActivityBindingImpl;
import unnamed.LoginCropFragmentBindingImpl;
import unnamed.LoginUserFragmentBindingImpl;

public class ForgetPasswordTest extends LoginScreenTest {
    @Test
    public void personResetsFromTheSignInTabAndSignsInWithTheNewPassword() throws Exception {
        String phone = "13900000021";
        // register gives the account the password Abc123, which this test later proves is no
        // longer accepted.
        register(false, "", "", phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Tab 0 is the person form; its forget link starts the person reset screen for a result.
        LoginUserFragmentBindingImpl form = tab(login, 0);
        form.forgetText.performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // The reset activity is built from the intent the sign-in tab started, so handsBack can
        // answer that same request.
        ForgetUserActivity activity = Robolectric.buildActivity(ForgetUserActivity.class, started.intent).setup().get();
        ForgetUserActivityBindingImpl b = binding(activity);

        b.phoneInput.setText(phone);
        b.codeTimeButton.performClick();
        // Commit enables only once a code request has succeeded, so this waits for the send to
        // finish before the countdown is checked.
        idleUntil(b.commitButton::isEnabled);
        countsDown(b.codeTimeButton);
        // The server records the last SMS code for each phone, so the real code can be typed in.
        b.verifyCodeInput.setText(server.lastSmsCode(phone));
        b.passwordInput.setText("Xyz789");
        b.confirmPasswordInput.setText("Xyz789");
        b.commitButton.performClick();
        idleUntil(activity::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        handsBack(activity, login, started);
        // After the result comes back, the tab fills the account with the phone and clears the
        // password field.
        assertEquals(phone, form.etAccount.getText().toString());
        assertEquals("", form.etPassword.getText().toString());

        form.etPassword.setText("Abc123");
        // The agreement must be ticked before committing; tick clicks the checkbox once, so it is
        // done only once per screen.
        tick(login);
        form.commitButton.performClick();
        // The old password Abc123 is now refused by the server.
        idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        form.etPassword.setText("Xyz789");
        form.commitButton.performClick();
        // People type 1 is what a person's sign-in stores, as against 2 for a corporation.
        assertSignedIn(login, phone, "Xyz789", 1);
    }

    @Test
    public void corporationResetsFromTheSignInTabAndSignsInWithTheNewPassword() throws Exception {
        String phone = "13900000022";
        register(true, "corp22", "91330100MA2B000022", phone);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginCropFragmentBindingImpl form = tab(login, 1);
        form.forgetText.performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        ForgetCropActivity activity = Robolectric.buildActivity(ForgetCropActivity.class, started.intent).setup().get();
        ForgetCropBindingImpl b = binding(activity);

        // The corporate reset asks for the account name as well as the phone before a code can be
        // sent.
        b.accountInput.setText("corp22");
        b.etPhone.setText(phone);
        b.codeTimeButton.performClick();
        idleUntil(b.commitButton::isEnabled);
        countsDown(b.codeTimeButton);
        b.verifCodeInput.setText(server.lastSmsCode(phone));
        b.etPassword.setText("Xyz789");
        b.etConfirmPassword.setText("Xyz789");
        b.commitButton.performClick();
        idleUntil(activity::isFinishing);
        handsBack(activity, login, started);
        // The tab fills its account field with the account typed on the reset screen, here the
        // login name.
        assertEquals("corp22", form.etAccount.getText().toString());

        form.etPassword.setText("Xyz789");
        tick(login);
        form.commitButton.performClick();
        assertSignedIn(login, "corp22", "Xyz789", 2);
    }

    @Test
    public void personResetChecksItsFields() throws Exception {
        register(false, "", "", "13900000023");
        // Built without an intent: these checks need no result to hand back.
        ForgetUserActivity activity = Robolectric.buildActivity(ForgetUserActivity.class).setup().get();
        ForgetUserActivityBindingImpl b = binding(activity);
        // Runs first, while the fields are empty; it ends by clearing the password so the commit
        // checks start from empty.
        assertHintAndEyes(b.passwordInput, b.passwordHintView, b.passwordToggle,
                b.confirmPasswordInput, b.confirmPasswordToggle, b.phoneInput);

        b.codeTimeButton.performClick();
        assertEquals("请输入手机号", b.phoneInput.getError().toString());
        b.phoneInput.setText("12900000023");
        b.codeTimeButton.performClick();
        // An 11-digit number of the right length still fails the code button's format check.
        assertEquals("格式错误", b.phoneInput.getError().toString());
        b.phoneInput.setText("13900000024");
        b.codeTimeButton.performClick();
        idleUntil(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the code button is usable again and commit stays disabled, since no
        // code was sent.
        assertTrue(b.codeTimeButton.isEnabled() && !b.commitButton.isEnabled());
        b.phoneInput.setText("13900000023");
        serverError("/api/sms/userReset", b.codeTimeButton::performClick);
        // A failed code request also restores the code button and keeps commit disabled.
        assertTrue(b.codeTimeButton.isEnabled() && !b.commitButton.isEnabled());
        b.codeTimeButton.performClick();
        idleUntil(b.commitButton::isEnabled);

        b.phoneInput.setText("");
        // assertError clears the field's error before each click, so only a message from this
        // click can match.
        assertError(b.commitButton, b.phoneInput, "请输入手机号");
        b.phoneInput.setText("1390000002");
        assertError(b.commitButton, b.phoneInput, "格式错误");
        // Only the length is checked on commit.
        b.phoneInput.setText("12900000023");
        // The same 12900000023 that the code button refused passes the commit check, so the next
        // missing field, the code, is reported.
        assertError(b.commitButton, b.verifyCodeInput, "请输入验证码");
        b.phoneInput.setText("13900000023");
        b.verifyCodeInput.setText("12345");
        assertError(b.commitButton, b.passwordInput, "请输入密码");
        b.passwordInput.setText("abcdef");
        assertError(b.commitButton, b.passwordInput, "格式错误");
        b.passwordInput.setText("Abc123");
        b.confirmPasswordInput.setText("Abc124");
        assertError(b.commitButton, b.confirmPasswordInput, "两次密码不一致");
        // The padded confirmation is not reported as a mismatch: the commit passes every local
        // check and reaches the server, which refuses the made-up code.
        b.confirmPasswordInput.setText(" Abc123 ");
        b.commitButton.performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        serverError("/api/user/resetPass", b.commitButton::performClick);
        // A server failure on the reset call keeps the screen open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void corporationResetChecksItsFields() throws Exception {
        register(true, "corp24", "91330100MA2B000024", "13900000024");
        ForgetCropActivity activity = Robolectric.buildActivity(ForgetCropActivity.class).setup().get();
        ForgetCropBindingImpl b = binding(activity);
        assertHintAndEyes(b.etPassword, b.passwordHintView, b.togglePasswordButton,
                b.etConfirmPassword, b.toggleConfirmButton, b.etPhone);

        // The code button checks the user name first.
        assertError(b.codeTimeButton, b.accountInput, "请输入信用代码、用户名");
        b.accountInput.setText("corp24");
        // With the account filled, the next check on the code button is the phone.
        assertError(b.codeTimeButton, b.etPhone, "请输入手机号");
        b.etPhone.setText("12900000024");
        assertError(b.codeTimeButton, b.etPhone, "格式错误");
        b.etPhone.setText("13900000025");
        b.codeTimeButton.performClick();
        // The server refuses a phone that is registered to a different account than the one typed.
        idleUntil(() -> "手机号与账号不匹配".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(b.commitButton.isEnabled());
        b.etPhone.setText("13900000024");
        serverError("/api/sms/corpReset", b.codeTimeButton::performClick);
        assertTrue(b.codeTimeButton.isEnabled() && !b.commitButton.isEnabled());
        b.codeTimeButton.performClick();
        idleUntil(b.commitButton::isEnabled);

        // The commit checks the phone first.
        b.accountInput.setText("");
        // Both are emptied so the order of checks shows: the phone is reported before the account.
        b.etPhone.setText("");
        assertError(b.commitButton, b.etPhone, "请输入手机号");
        b.etPhone.setText("1390000002");
        assertError(b.commitButton, b.etPhone, "格式错误");
        b.etPhone.setText("13900000024");
        assertError(b.commitButton, b.accountInput, "请输入信用代码、用户名");
        // The commit's account check also accepts the credit code in place of the login name.
        b.accountInput.setText("91330100MA2B000024");
        assertError(b.commitButton, b.verifCodeInput, "请输入验证码");
        b.verifCodeInput.setText("12345");
        assertError(b.commitButton, b.etPassword, "请输入密码");
        b.etPassword.setText("abcdef");
        assertError(b.commitButton, b.etPassword, "格式错误");
        b.etPassword.setText("Abc123");
        b.etConfirmPassword.setText("Abc124");
        assertError(b.commitButton, b.etConfirmPassword, "两次密码不一致");
        b.etConfirmPassword.setText("Abc123");
        b.commitButton.performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // As for the person screen, a server failure on the corporate reset leaves the activity
        // running.
        serverError("/api/corp/resetPass", b.commitButton::performClick);
        assertFalse(activity.isFinishing());
    }

    /** The hint follows focus and input; the eyes toggle plain and masked text. */
    private static void assertHintAndEyes(EditText password, TextView hint, View eye,
                                          EditText confirm, View confirmEye, View other) {
        // After hintFollowsThePassword the password holds "abc12!", six characters.
        hintFollowsThePassword(password, hint, other);
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // The first eye click shows plain text and keeps the cursor at the end, position 6.
        assertEquals(6, password.getSelectionStart());
        eye.performClick();
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The confirmation field has its own eye, independent of the password's.
        confirmEye.performClick();
        assertTrue(confirm.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // Clearing the password leaves the field checks free to start with an empty password.
        password.setText("");
    }

    private static void assertError(View button, EditText field, String error) {
        // Clearing first stops a message left by an earlier click from passing; if the click sets
        // no error, getError() returns null and the assertion fails with a NullPointerException.
        field.setError(null);
        button.performClick();
        idle();
        assertEquals(error, field.getError().toString());
    }
}
