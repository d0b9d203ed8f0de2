/*
 * Drives the personal registration screen end to end under Robolectric. The first test opens it
 * from the login screen's first tab, fills the name, the card type, the address and a real SMS
 * code, commits, and signs in with the phone handed back to the login form. The second test taps
 * commit over and over and checks that exactly one error or toast appears each time, in form
 * order. It also covers the agreement row, a refused code, a server error and the agreement link.
 * Both tests use the helpers of RegistTest.
 */
package com.cydetia.model.login.ui.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.cydetia.model.login.R;
import com.cydetia.model.login.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AddressPickerDialog;
import unnamed.CardTypeDialog;
import unnamed.RegistUserActivityBindingImpl;
import unnamed.LoginUserFragmentBindingImpl;

public class RegistUserActivityTest extends RegistTest {

    @Test
    public void registersFromThePersonTabWhoThenSignsIn() {
        String phone = "15800005001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The person tab is the first page, tagged "f0", and is attached at setup, so unlike the
        // corporation test there is no tab switch and no wait.
        LoginUserFragmentBindingImpl form = binding(login.getSupportFragmentManager().findFragmentByTag("f0").getView());
        form.registerText.performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        RegistUserActivity activity = Robolectric.buildActivity(RegistUserActivity.class, started.intent).setup().get();
        RegistUserActivityBindingImpl b = binding(activity);
        RegistUserViewModel vm = new ViewModelProvider(activity).get(RegistUserViewModel.class);

        b.nameEdit.setText("张三");
        // The returned dialog is kept only so the next click can be shown to build a different
        // instance from the cached list.
        Dialog cardTypes = pick(b.cardTypeText, CardTypeDialog.class, R.id.cardTypeList, "护照");
        b.cardTypeText.performClick();
        // From the cache: the dialog opens at once, with no request and no loading dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CardTypeDialog);
        // The second click opened a dialog at once and it is a new one; it is dismissed so the
        // address picker below becomes the latest dialog.
        assertNotSame(cardTypes, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();
        b.cardNumEdit.setText("E12345678");
        b.hukouAddressEdit.performClick();
        Dialog picker = awaitDialog(AddressPickerDialog.class);
        assertEquals("户籍地址", ((TextView) picker.findViewById(R.id.addressTitle)).getText().toString());
        picker.findViewById(R.id.addressCommit).performClick();
        idle();
        assertEquals("护照", b.cardTypeText.getText().toString());
        // The field shows the label while the view model keeps the entry's code, so both are
        // checked.
        assertEquals("2", vm.cardTypeCode.getValue());
        assertEquals("北京市 北京市 东城区", b.hukouAddressEdit.getText().toString());
        assertEquals("110101", vm.housePlace.getValue());

        b.mobileInput.setText(phone);
        // Commit stays disabled until a code has been sent, and the sent code is what enables it
        // two lines below.
        assertFalse(b.commitButton.isEnabled());
        b.smsButton.performClick();
        countsDown(b.smsButton);
        assertTrue(b.commitButton.isEnabled());
        b.smsCodeEdit.setText(server.lastSmsCode(phone));
        b.passwordInput.setText("Abc123");
        b.confirmPasswordInput.setText("Abc123");
        b.pactCheckBox.performClick();
        b.commitButton.performClick();
        handsBack(activity, login, started);
        // After the hand-back the account field holds the registered phone, so only the password
        // is typed before signing in.
        assertEquals(phone, form.etAccount.getText().toString());

        form.etPassword.setText("Abc123");
        signsIn(login, form.commitButton);
    }

    @Test
    public void checksTheFieldsInOrderOneAtATime() {
        // Built without a launching intent, since only the checks on the screen itself are
        // exercised.
        RegistUserActivity activity = Robolectric.buildActivity(RegistUserActivity.class).setup().get();
        RegistUserActivityBindingImpl b = binding(activity);
        View commit = b.commitButton;

        // The hint under the password follows focus and input.
        hintFollowsThePassword(b.passwordInput, b.passwordHintText, b.nameEdit);
        b.passwordInput.setText("");

        // The code button checks the phone first; a sent code enables commit.
        assertEquals("请输入手机号", errorOn(b.smsButton, b.mobileInput));
        // Ten digits, one short of the eleven used below, so the format check fails.
        b.mobileInput.setText("1580000500");
        assertEquals("格式错误", errorOn(b.smsButton, b.mobileInput));
        b.mobileInput.setText("15800005002");
        serverError("/api/sms/register", b.smsButton::performClick);
        // The failed request leaves the code button usable for a retry and commit disabled; the
        // retry below enables commit.
        assertTrue(b.smsButton.isEnabled() && !commit.isEnabled());
        b.smsButton.performClick();
        idleUntil(commit::isEnabled);
        // The phone is emptied so its step in the commit order fails again later.
        b.mobileInput.setText("");

        assertEquals("请输入姓名", errorOn(commit, b.nameEdit));
        // The card number has no error yet, which shows the checks stop at the first failing
        // field.
        assertNull(b.cardNumEdit.getError());
        b.nameEdit.setText("张三");
        assertEquals("请选择证件类型", toastOn(commit));
        // A failing dictionary fetch comes first, so the pick after it shows the failure does not
        // block a later click.
        serverError("/api/dict/list", b.cardTypeText::performClick);
        pick(b.cardTypeText, CardTypeDialog.class, R.id.cardTypeList, "护照");
        assertEquals("请输入证件号", errorOn(commit, b.cardNumEdit));
        b.cardNumEdit.setText("E12345678");
        assertEquals("请选择户籍地址", toastOn(commit));
        serverError("/api/dict/address", b.hukouAddressEdit::performClick);
        b.hukouAddressEdit.performClick();
        awaitDialog(AddressPickerDialog.class).findViewById(R.id.addressCommit).performClick();
        // The phone is checked again at commit, even though the code button checked it already.
        assertEquals("请输入手机号", errorOn(commit, b.mobileInput));
        b.mobileInput.setText("1580000500");
        assertEquals("格式错误", errorOn(commit, b.mobileInput));
        b.mobileInput.setText("15800005002");
        assertEquals("请输入验证码", errorOn(commit, b.smsCodeEdit));
        b.smsCodeEdit.setText("12345");
        assertEquals("请输入密码", errorOn(commit, b.passwordInput));
        b.passwordInput.setText("abcdef");
        assertEquals("格式错误", errorOn(commit, b.passwordInput));
        b.passwordInput.setText("Abc123");
        b.confirmPasswordInput.setText("Abc124");
        assertEquals("两次密码不一致", errorOn(commit, b.confirmPasswordInput));
        // A trailing space still counts as matching, since commit goes on to the agreement check
        // below.
        b.confirmPasswordInput.setText("Abc123 ");
        commit.performClick();
        shookAndVibrated(activity, b.layoutPact);
        b.pactCheckBox.performClick();
        refusedWrongCode(activity, commit);
        // A server error on the register call also keeps the screen open after the refused code.
        serverError("/api/user/register", commit::performClick);
        assertFalse(activity.isFinishing());
        opensTheAgreement(b.serviceText);
    }
}
