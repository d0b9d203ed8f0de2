/*
 * Covers the sign-in screen's person and corporation tabs and holds the static helpers the reset
 * tests import: register, tab, tick, assertSignedIn, assertStarted and binding. The sign-in tests
 * register an account on the test server, select a tab, fill its form and tick the agreement. A
 * wrong password only shows a toast; the right one finishes the screen, starts the web home and
 * stores the user in the app database. The validation test walks each form's messages in order,
 * shows that an unticked agreement blocks sending, and opens both agreement pages.
 */
package com.cydetia.model.login.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.cydetia.model.AppTest;
import com.cydetia.model.libbase.http.ApiClient;
import com.cydetia.model.libbase.publicData.database.MyDatabase;
import com.cydetia.model.libbase.publicData.database.User;
import com.cydetia.model.login.R;
import com.cydetia.model.web.ui.WebHomeActivity;
import com.cydetia.model.web.ui.WebPactActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.FutureTask;

import okhttp3.RequestBody;
import unnamed.LoginActivityBindingImpl;
import unnamed.LoginApi;
import unnamed.LoginCropFragmentBindingImpl;
import unnamed.LoginUserFragmentBindingImpl;
import unnamed.RequestBodyBuilder;
import unnamed.SpHelper;

public class LoginActivityTest extends AppTest {

    @Test
    public void personSignsInWithTheLocationAndOpensTheWebHome() throws Exception {
        register(false, "", "", "13900000011");
        SpHelper.getInstance().put("PACT_AGREE", true);
        // The permission is granted before the activity is built, so the location is available by
        // the time setup and the tab switch have idled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginUserFragmentBindingImpl form = tab(login, 0);
        // The location stand-in's fix fills the shared view model.
        LoginViewModel shared = new ViewModelProvider(login).get(LoginViewModel.class);
        assertEquals("广东省 广州市 天河区 天河路208号天河城", shared.province.getValue() + " "
                + shared.city.getValue() + " " + shared.district.getValue() + " " + shared.streetAddress.getValue());

        form.etAccount.setText("13900000011");
        // Abc124 differs from the registered Abc123, so the server refuses it before the correct
        // password is tried.
        form.etPassword.setText("Abc124");
        tick(login);
        form.commitButton.performClick();
        idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        form.etPassword.setText("Abc123");
        form.commitButton.performClick();
        // People type 1 is what a person's sign-in stores.
        assertSignedIn(login, "13900000011", "Abc123", 1);
        // the request carried the device info with the location fields
        String deviceInfo = server.lastLogin().get("deviceInfo");
        // The device info is sent as one JSON string; passing it as the message prints it if the
        // check fails.
        assertTrue(deviceInfo, deviceInfo.contains("\"city\":\"广州市\"") && deviceInfo.contains("\"deviceId\""));
    }

    @Test
    public void corporationSignsInWithItsCreditCode() throws Exception {
        register(true, "corp11", "91330100MA2B000011", "13900000012");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginCropFragmentBindingImpl form = tab(login, 1);
        form.etAccount.setText("91330100MA2B000011");
        form.etPassword.setText("Abc123");
        tick(login);
        form.commitButton.performClick();
        // The stored login name is the credit code as typed, with people type 2 for a corporation.
        assertSignedIn(login, "91330100MA2B000011", "Abc123", 2);
    }

    @Test
    public void checksBothFormsAndOpensTheAgreements() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginActivityBindingImpl screen = binding(login);
        LoginUserFragmentBindingImpl user = tab(login, 0);
        // The person form checks in order: phone missing, phone length, then password missing,
        // each reported on its field.
        user.commitButton.performClick();
        assertEquals("请输入手机号", user.etAccount.getError().toString());
        user.etAccount.setText("1390000001");
        user.commitButton.performClick();
        assertEquals("格式错误", user.etAccount.getError().toString());
        user.etAccount.setText("13900000013");
        user.commitButton.performClick();
        assertEquals("请输入密码", user.etPassword.getError().toString());
        user.etPassword.setText("Abc123");
        user.commitButton.performClick();
        // Unticked agreement: the row shakes, the phone vibrates, nothing is sent.
        assertTrue(screen.layoutPact.getAnimation() instanceof TranslateAnimation);
        Vibrator vibrator = (Vibrator) login.getSystemService(Context.VIBRATOR_SERVICE);
        // The vibration lasts 100 ms.
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        // No dialog of any kind appeared, so no loading dialog was shown for a request.
        assertNull(ShadowDialog.getLatestDialog());

        user.ivPasswordToggle.performClick();
        assertTrue(user.etPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        // A second click on the toggle returns to masked text.
        user.ivPasswordToggle.performClick();
        assertTrue(user.etPassword.getTransformationMethod() instanceof PasswordTransformationMethod);

        screen.serviceText.performClick();
        // Each agreement link opens WebPactActivity with the page address in the "url" extra.
        assertStarted(WebPactActivity.class, "http://203.0.113.16:55003/agree/user-agreement.html");
        screen.pactText.performClick();
        assertStarted(WebPactActivity.class, "http://203.0.113.16:55003/agree/user-privacy.html");

        LoginCropFragmentBindingImpl corp = tab(login, 1);
        corp.commitButton.performClick();
        // The corporation form asks for a user name or credit code, then the password.
        assertEquals("请输入用户名、信用代码", corp.etAccount.getError().toString());
        corp.etAccount.setText("corp13");
        corp.commitButton.performClick();
        assertEquals("请输入密码", corp.etPassword.getError().toString());
        corp.ivPasswordToggle.performClick();
        assertTrue(corp.etPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod);
    }

    /** Registers a person (by phone) or a corporation on the stand-in back end with password Abc123. */
    public static void register(boolean corp, String loginName, String creditCode, String phone) throws Exception {
        // Works through the API directly, without any screen; each call is run synchronously with
        // execute().
        LoginApi api = ApiClient.getInstance().create(LoginApi.class);
        // The SMS must be sent before the body is built, because the body reads the code back with
        // server.lastSmsCode; the second argument differs for corporations and persons.
        api.sendRegisterSms(phone, corp ? "20" : "10").execute();
        RequestBody body = new RequestBodyBuilder().put("corpType", "1").put("corpName", "测试公司")
                .put("corpCertNum", creditCode).put("loginName", loginName).put("name", "张三")
                .put("cardType", "1").put("cardNum", "110101199001011234").put("housePlace", "110101")
                .put("mobile", phone).put("pass", "Abc123").put("pass2", "Abc123")
                .put("smsCode", server.lastSmsCode(phone)).create();
        (corp ? api.registCorp(body) : api.regist(body)).execute();
    }

    /** Shows the tab and returns its form's binding. */
    public static <T extends ViewDataBinding> T tab(LoginActivity login, int index) {
        ((TabLayout) login.findViewById(R.id.tabs)).getTabAt(index).select();
        // One second lets the pager finish switching to the selected tab and create its fragment.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // ViewPager2's FragmentStateAdapter tags each fragment "f" plus its item id, which equals
        // the position with default ids.
        return binding(login.getSupportFragmentManager().findFragmentByTag("f" + index).getView());
    }

    public static void tick(LoginActivity login) {
        ((LoginActivityBindingImpl) binding(login)).pactCheckBox.performClick();
    }

    /** The web home was started, the sign-in screen closed and the user stored. */
    public static void assertSignedIn(Activity login, String loginName, String pass, int peopleType) throws Exception {
        // peekNextStartedActivity leaves the intent in place, so assertStarted can still take it
        // next.
        idleUntil(() -> login.isFinishing()
                && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertStarted(WebHomeActivity.class, "http://203.0.113.10:55003/appfront/#/");
        // The user is read on a separate thread and awaited; read.get() rethrows any failure
        // wrapped in an ExecutionException.
        FutureTask<User> read = new FutureTask<>(() ->
                MyDatabase.getMyDatabase(RuntimeEnvironment.getApplication()).getUserDao().get());
        new Thread(read).start();
        User user = read.get();
        // The three values are compared as one string so a failure shows all of them together.
        assertEquals(loginName + " " + pass + " " + peopleType,
                user.getLoginName() + " " + user.getUserPass() + " " + user.getPeopleType());
        assertNotNull(user.getUserId());
    }

    static void assertStarted(Class<?> activity, String url) {
        // getNextStartedActivity removes the intent it returns, so consecutive calls check started
        // activities in order.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(activity.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
    }

    public static <T extends ViewDataBinding> T binding(Activity activity) {
        // The content frame's first child is the root view that setContentView placed there.
        return binding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static <T extends ViewDataBinding> T binding(View root) {
        // bind returns the binding already attached to the root, or creates one; the cast to T is
        // unchecked and rests on the caller naming the right binding class.
        return DataBindingUtil.bind(root);
    }
}
