/*
 * Drives the corporation registration screen end to end under Robolectric. The first test opens
 * the screen from the login screen's second tab and fills every field through the dictionary
 * dialogs, the address picker and a real SMS code. It then commits, checks the result handed back
 * to the login form, and signs in with the new login name. The second test taps commit again and
 * again, and each tap must leave exactly one error or toast, on the first field still wrong in
 * form order. Both tests rely on RegistTest to bind views and read dialogs and toasts from
 * Robolectric shadows.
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
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import unnamed.AddressPickerDialog;
import unnamed.CardTypeDialog;
import unnamed.CropTypeDialog;
import unnamed.LoginCropFragmentBindingImpl;
import unnamed.RegistCropActivityBindingImpl;

public class RegistCropActivityTest extends RegistTest {

    @Test
    public void registersFromTheCorporationTabWhichThenSignsInByLoginName() {
        String phone = "15900006001";
        // The credit code is asserted again at the end, where the login form's account field must
        // hold it after the hand-back.
        String creditCode = "913200006REGCROP01";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TabLayout) login.findViewById(R.id.tabs)).getTabAt(1).select();
        // One second of main-looper time lets the selected tab's page create and attach the
        // fragment tagged "f1" before its view is read below.
        shadowOf(login.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LoginCropFragmentBindingImpl form = binding(login.getSupportFragmentManager().findFragmentByTag("f1").getView());
        form.registerText.performClick();
        // The register link starts the screen for a result, so the record of that start is kept
        // and compared by handsBack once the screen commits.
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        // The activity is built from the very intent the login screen sent, so it runs with the
        // same extras a real launch would carry.
        RegistCropActivity activity = Robolectric.buildActivity(RegistCropActivity.class, started.intent).setup().get();
        RegistCropActivityBindingImpl b = binding(activity);
        // The view model comes from the activity's own provider, so it is the instance the screen
        // writes the chosen codes into.
        RegistCropViewModel vm = new ViewModelProvider(activity).get(RegistCropViewModel.class);

        // The returned dialog is kept only to show below that a second click builds a new dialog
        // instead of reshowing this one.
        Dialog cropTypes = pick(b.cropTypeInput, CropTypeDialog.class, R.id.legalTypeList, "个人独资企业");
        b.cropTypeInput.performClick();
        // From the cache: the dialog opens at once, with no request and no loading dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CropTypeDialog);
        // The picked dialog was dismissed by the pick, and the second click shows a different
        // instance built from the cached list.
        assertNotSame(cropTypes, ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().dismiss();
        b.corpNameInput.setText("某某科技有限公司");
        b.corpCertNumInput.setText(creditCode);
        b.nameInput.setText("李四");
        // The fetched card types hold 居民身份证: it is chosen with no dialog; from the cache it also toasts.
        b.cardTypeInput.performClick();
        idleUntil(() -> "居民身份证".equals(b.cardTypeInput.getText().toString()));
        // The card type was filled straight from the fetched list, so no card type dialog came up.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CardTypeDialog);
        // The first click, which had to fetch, shows no toast; the repeat click below, served from
        // the cache, is the one that toasts.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("目前仅支持居民身份证", toastOn(b.cardTypeInput));
        b.cardNumInput.setText("110101199001011234");
        b.bussAddressInput.performClick();
        // Committing the picker without moving it keeps its initial selection, whose label and
        // code the asserts below pin.
        Dialog picker = awaitDialog(AddressPickerDialog.class);
        assertEquals("办事地区", ((TextView) picker.findViewById(R.id.addressTitle)).getText().toString());
        picker.findViewById(R.id.addressCommit).performClick();
        idle();
        assertEquals("个人独资企业", b.cropTypeInput.getText().toString());
        // Each choice is checked twice: the field shows the entry's label, while the view model
        // keeps its code.
        assertEquals("3", vm.corpType.getValue());
        assertEquals("1", vm.cardType.getValue());
        assertEquals("北京市 北京市 东城区", b.bussAddressInput.getText().toString());
        assertEquals("110101", vm.housePlace.getValue());

        b.loginNameInput.setText("regcorp6");
        b.mobileInput.setText(phone);
        b.codeTimeButton.performClick();
        countsDown(b.codeTimeButton);
        // The code is read back from the server for this phone, because a wrong code is refused at
        // commit (see refusedWrongCode).
        b.smsCodeInput.setText(server.lastSmsCode(phone));
        b.passwordInput.setText("Abc123");
        b.password2Input.setText("Abc123");
        b.pactCheckBox.performClick();
        b.commitButton.performClick();
        handsBack(activity, login, started);
        // After the hand-back the login form holds the credit code, and the sign-in below replaces
        // it with the login name, so both identify the account.
        assertEquals(creditCode, form.etAccount.getText().toString());

        form.etAccount.setText("regcorp6");
        form.etPassword.setText("Abc123");
        signsIn(login, form.commitButton);
    }

    @Test
    public void checksTheFieldsInOrderOneAtATime() {
        // Built without a launching intent, since only the checks done on the screen itself are
        // exercised.
        RegistCropActivity activity = Robolectric.buildActivity(RegistCropActivity.class).setup().get();
        RegistCropActivityBindingImpl b = binding(activity);
        View commit = b.commitButton;

        // The hints under the login name and the password follow focus and input.
        b.loginNameInput.requestFocus();
        idle();
        assertEquals(View.VISIBLE, b.loginNameHintText.getVisibility());
        assertEquals("6-12位字母开头", b.loginNameHintText.getText().toString());
        // "abcde" has five characters, one below the 6–12 range, so the hint switches to its error
        // text; "abcdef" (six) then passes.
        b.loginNameInput.setText("abcde");
        idle();
        assertEquals("格式错误 6-12位字母开头", b.loginNameHintText.getText().toString());
        b.loginNameInput.setText("abcdef");
        idle();
        assertEquals("格式正确", b.loginNameHintText.getText().toString());
        b.passwordInput.requestFocus();
        idle();
        assertEquals(View.INVISIBLE, b.loginNameHintText.getVisibility());
        hintFollowsThePassword(b.passwordInput, b.passwordHintText, b.mobileInput);
        // Both fields are emptied so the commit sequence below starts with them blank and reaches
        // their own checks in turn.
        b.passwordInput.setText("");
        b.loginNameInput.setText("");

        // The code button checks the phone first; a sent code enables commit.
        b.mobileInput.setText("139");
        // Three digits fail on the screen itself, before any SMS request is sent.
        assertEquals("格式错误", errorOn(b.codeTimeButton, b.mobileInput));
        b.mobileInput.setText("15900006002");
        serverError("/api/sms/register", b.codeTimeButton::performClick);
        // A failed SMS request leaves the button usable for a retry and commit still disabled;
        // only the successful retry below enables commit.
        assertTrue(b.codeTimeButton.isEnabled() && !commit.isEnabled());
        b.codeTimeButton.performClick();
        idleUntil(commit::isEnabled);
        // The phone is emptied again so the commit checks can reach the phone step in its place in
        // the order.
        b.mobileInput.setText("");

        assertEquals("请选择法人类型", toastOn(commit));
        // The company name has no error yet, which shows the checks stop at the first failure.
        assertNull(b.corpNameInput.getError());
        // A failing dictionary fetch comes first, and the pick after it shows that the failure
        // does not block a later click.
        serverError("/api/dict/list", b.cropTypeInput::performClick);
        pick(b.cropTypeInput, CropTypeDialog.class, R.id.legalTypeList, "有限责任公司");
        assertEquals("请输入企业名称", errorOn(commit, b.corpNameInput));
        b.corpNameInput.setText("某某科技有限公司");
        assertEquals("请输入社会信用代码", errorOn(commit, b.corpCertNumInput));
        // Seventeen characters, one short of the eighteen in the next line, so the format check
        // rejects it.
        b.corpCertNumInput.setText("913200006REGCROP0");
        assertEquals("格式错误", errorOn(commit, b.corpCertNumInput));
        b.corpCertNumInput.setText("913200006REGCROP02");
        assertEquals("请输入法人姓名", errorOn(commit, b.nameInput));
        b.nameInput.setText("李四");
        assertEquals("请选择证件类型", toastOn(commit));
        serverError("/api/dict/list", b.cardTypeInput::performClick);
        b.cardTypeInput.performClick();
        // The card type is filled with no dialog, so the wait is on the field's text rather than
        // on a dialog.
        idleUntil(() -> b.cardTypeInput.length() > 0);
        assertEquals("请输入证件号", errorOn(commit, b.cardNumInput));
        b.cardNumInput.setText("110101199001011234");
        assertEquals("请选择办事地区", toastOn(commit));
        serverError("/api/dict/address", b.bussAddressInput::performClick);
        b.bussAddressInput.performClick();
        awaitDialog(AddressPickerDialog.class).findViewById(R.id.addressCommit).performClick();
        assertEquals("请输入手机号", errorOn(commit, b.mobileInput));
        b.mobileInput.setText("15900006002");
        assertEquals("请输入用户名", errorOn(commit, b.loginNameInput));
        b.loginNameInput.setText("abcde");
        assertEquals("格式错误", errorOn(commit, b.loginNameInput));
        // Seven characters are within the length range, but the leading digit breaks the
        // letter-first rule.
        b.loginNameInput.setText("1abcdef");
        assertEquals("格式错误", errorOn(commit, b.loginNameInput));
        b.loginNameInput.setText("regcorp7");
        assertEquals("请输入验证码", errorOn(commit, b.smsCodeInput));
        // Any five digits pass the check on the screen; the server refuses this code later, in
        // refusedWrongCode.
        b.smsCodeInput.setText("12345");
        assertEquals("请输入密码", errorOn(commit, b.passwordInput));
        // Lower-case letters alone are rejected, while the mix "Abc123" on the next line is
        // accepted.
        b.passwordInput.setText("abcdef");
        assertEquals("格式错误", errorOn(commit, b.passwordInput));
        b.passwordInput.setText("Abc123");
        assertEquals("两次密码不一致", errorOn(commit, b.password2Input));
        b.password2Input.setText("Abc123");
        // Every field is now valid but the agreement is unticked, so commit shakes the row and
        // vibrates instead of sending.
        commit.performClick();
        shookAndVibrated(activity, b.layoutPact);
        b.pactCheckBox.performClick();
        refusedWrongCode(activity, commit);
        // A server error on the register call also keeps the screen open, just as the refused code
        // did.
        serverError("/api/corp/register", commit::performClick);
        assertFalse(activity.isFinishing());
        opensTheAgreement(b.serviceText);
    }
}
