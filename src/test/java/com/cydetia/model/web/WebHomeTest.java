/*
 * Exercises the web home screen through the JavaScript bridge its WebView exposes as "android".
 * The bridge calls cover sign-in via the login screen, answering the page with responseUserInfo,
 * binding the push account, reports sent with or without location, and the eight-hour permission
 * memory. Other tests cover the file chooser dialog, downloads handed to DownloadManager, and the
 * back key. open() builds a fresh home through the start screen and resets home, web and page, so
 * they always point at the latest screen. js() calls the bridge from a worker thread and idles the
 * main looper, answered() parses the last script the page evaluated, and store()/stored() reach
 * Room on a worker thread.
 */
package com.cydetia.model.web;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.cydetia.model.AppTest;
import com.cydetia.model.libbase.http.ApiClient;
import com.cydetia.model.libbase.publicData.config.Constants;
import com.cydetia.model.libbase.publicData.database.MyDatabase;
import com.cydetia.model.libbase.publicData.database.User;
import com.cydetia.model.login.ui.login.LoginActivity;
import com.cydetia.model.login.ui.login.LoginActivityTest;
import com.cydetia.model.main.ui.StartActivity;
import com.cydetia.model.web.entity.UserInfo;
import com.cydetia.model.web.ui.WebHomeActivity;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONTokener;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import unnamed.DialogFilePickBinding;
import unnamed.LoginApi;
import unnamed.LoginUserFragmentBindingImpl;
import unnamed.PushHelper;
import unnamed.SpHelper;
import unnamed.WebHomeAndroidJs;

public class WebHomeTest extends AppTest {
    /**
     * The page the home loads; the tests append route paths to it to build history entries and to
     * switch pages.
     */
    private static final String HOME = "http://203.0.113.10:55003/appfront/#/";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These three are set by each open() call, so after a second open they refer to the new
     * screen, not the first.
     */
    private ActivityController<WebHomeActivity> home;
    private WebView web;
    private WebHomeAndroidJs page;

    @After
    public void tokensLastAgain() {
        // One test sets the token lifetime to zero, so it is restored to unlimited after every
        // test.
        server.setTokenLifetime(Long.MAX_VALUE);
    }

    @Test
    public void pageSignsInThroughTheAppAndGetsTheUserThenSignsOutAndCloses() throws Exception {
        LoginActivityTest.register(false, "", "", "13900000081");
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION);
        // Reports pile up on the server across tests, so counts are taken relative to this
        // baseline.
        int reports = server.reports().size();
        open();
        // No stored user: an empty user, and the reports go out with the location (already permitted).
        js(page::getUserInfo);
        // Two new reports, active and install, go out after the first user request; fine location
        // was granted, so they carry it.
        idleUntil(() -> server.reports().size() == reports + 2);
        assertEquals("", answered().getName());
        assertReports(reports, "广东省 天河路208号天河城", "active", "install");

        js(page::openLogin);
        // openLogin starts the login screen, and the test builds it from that very intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        LoginUserFragmentBindingImpl form = LoginActivityTest.tab(login, 0);
        form.etAccount.setText("13900000081");
        form.etPassword.setText("Abc123");
        LoginActivityTest.tick(login);
        form.commitButton.performClick();
        idleUntil(() -> login.isFinishing() && shadowOf(app).peekNextStartedActivity() != null);
        // The signed-in intent is delivered to the existing home as a new intent, so the same page
        // receives the user.
        home.newIntent(shadowOf(app).getNextStartedActivity());
        idleUntil(() -> "张三".equals(answered().getName()));
        UserInfo user = answered();
        assertEquals("13900000081 " + server.baseUrl(), user.getMobile() + " " + user.getExt());
        // The token handed to the page has 32 characters.
        assertEquals(32, user.getToken().length());
        // The push account is bound to the user's id.
        assertEquals(user.getUserId(), PushServiceFactory.getCloudPushService().getAccount());
        // A second request signs in again but binds the push account only once.
        String token = user.getToken();
        js(page::getUserInfo);
        // A fresh token shows that the second request signed in again, and the log count proves
        // the account was bound only once.
        idleUntil(() -> !token.equals(answered().getToken()));
        assertEquals(1, ShadowLog.getLogsForTag("PushHelper").stream().filter(l -> l.msg.startsWith("bindAccount")).count());

        js(page::logout);
        // Logout both unbinds the push account and deletes the stored user.
        idleUntil(() -> !PushHelper.accountBound && stored() == null);
        assertNull(PushServiceFactory.getCloudPushService().getAccount());
        js(page::closeApp);
        idleUntil(home.get()::isFinishing);
    }

    @Test
    public void withoutAValidSignInThePageGetsNoUserAndTheStoredOneIsWiped() throws Exception {
        // No stored user and only coarse location allowed: the reports go out without the location.
        shadowOf(app).grantPermissions(ACCESS_COARSE_LOCATION);
        int reports = server.reports().size();
        open();
        js(page::getUserInfo);
        idleUntil(() -> server.reports().size() == reports + 2);
        // The location is province and address joined by a space, so " " means both were empty.
        assertReports(reports, " ", "active", "install");
        // A stored user whose user info meets a server error: its message, no user for the page, the user kept.
        LoginActivityTest.register(false, "", "", "13900000082");
        store("13900000082", "Abc123");
        open();
        serverError("/api/user/info", () -> js(page::getUserInfo));
        // Name and token are both empty, so the page gets no user, while the stored user is kept.
        assertEquals(" ", answered().getName() + " " + answered().getToken());
        assertEquals("13900000082", stored().getLoginName());
        // Signed in, then the session expires (201): the server's message, no user for the page, the user wiped.
        signedIn();
        // A zero token lifetime makes the next user info call report the session as expired.
        server.setTokenLifetime(0);
        js(page::getUserInfo);
        idleUntil(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(" ", answered().getName() + " " + answered().getToken());
        idleUntil(() -> stored() == null);

        // Signed in, then the password changes elsewhere: the sign-in is refused (500), likewise.
        server.setTokenLifetime(Long.MAX_VALUE);
        store("13900000082", "Abc123");
        signedIn();
        LoginApi api = ApiClient.getInstance().create(LoginApi.class);
        api.sendUserPassSms("13900000082").execute();
        // The password is reset through the API with a fresh SMS code, so the stored password no
        // longer signs in.
        api.resetUserPass("13900000082", server.lastSmsCode("13900000082"), "Xyz789").execute();
        js(page::getUserInfo);
        idleUntil(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(" ", answered().getName() + " " + answered().getToken());
        idleUntil(() -> stored() == null);
    }

    @Test
    public void afterTheUserInfoLocationIsAskedForOnceEveryEightHours() throws Exception {
        LoginActivityTest.register(false, "", "", "13900000083");
        store("13900000083", "Abc123");
        int reports = server.reports().size();
        // Refused: the reports go out without the location and the refusal is remembered.
        signedIn();
        // Refusing location still sends both reports, without the location, and the refusal time
        // is stored.
        answerPermissions(home.get(), false);
        idleUntil(() -> server.reports().size() == reports + 2);
        assertReports(reports, " ", "active", "install");
        // Within 8 hours: no new request, only the active report (the install one was sent).
        signedIn();
        idleUntil(() -> server.reports().size() == reports + 3);
        // Within eight hours no permission request is made, and only the active report goes out.
        assertNull(shadowOf(home.get()).getLastRequestedPermission());
        assertReports(reports + 2, " ", "active");
        // 8 hours later the request comes again; granted, the location goes with the report.
        SpHelper.getInstance().put("LOCATION_DENIED", System.currentTimeMillis() - 8 * 3600_000L);
        signedIn();
        answerPermissions(home.get(), true);
        idleUntil(() -> server.reports().size() == reports + 4);
        assertReports(reports + 3, "广东省 天河路208号天河城", "active");
    }

    @Test
    public void filePickHandsThePickedFileOrNothingBackToThePage() {
        WebHomeActivity activity = open();
        WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        ShadowActivity screen = shadowOf(activity);
        List<Uri[]> got = new ArrayList<>();
        chrome.onShowFileChooser(web, got::add, accepting("image/*"));
        DialogFilePickBinding dialog = dialog(activity);
        assertEquals(View.VISIBLE, dialog.cameraOption.getVisibility());
        dialog.renameFileText.performClick();
        // The pick option starts an ACTION_PICK for a result, and that result's data URI is what
        // the page receives.
        Intent pick = screen.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        screen.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertArrayEquals(new Uri[]{picked}, got.get(0));

        shadowOf(app).grantPermissions(CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        chrome.onShowFileChooser(web, got::add, accepting("image/*"));
        dialog(activity).cameraOption.performClick();
        Intent shot = screen.getNextStartedActivityForResult().intent;
        screen.receiveResult(shot, Activity.RESULT_OK, null);
        // The camera result carries no data, so the page gets the URI the app set as EXTRA_OUTPUT
        // when it started the camera.
        assertArrayEquals(new Uri[]{shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT)}, got.get(1));

        // The profile page's photo takes no camera; cancel hands the page nothing.
        web.loadUrl(HOME + "userInfo");
        chrome.onShowFileChooser(web, got::add, accepting("image/*"));
        dialog = dialog(activity);
        assertEquals(View.GONE, dialog.cameraOption.getVisibility());
        assertEquals("修改头像", dialog.renameFileText.getText().toString());
        dialog.mCancelText.performClick();
        // Cancelling hands the page null rather than an empty array.
        assertNull(got.get(2));
    }

    @Test
    public void downloadGoesToDownloadManagerAndTheFileOpensWhenDone() throws Exception {
        // As on a device, the public Download folder lies in the external storage (the FileProvider root).
        ShadowEnvironment.setExternalStorageDirectory(Constants.getUserDownloadDir().getParentFile().getParentFile().toPath());
        WebHomeActivity activity = open();
        DownloadListener downloads = shadowOf(web).getDownloadListener();
        String url = server.baseUrl() + "files/guide.txt";
        downloads.onDownloadStart(url, "", "", "text/plain", 10);
        answerPermissions(activity, false);
        // Without storage permission the download is refused with a toast, and no request is made.
        assertEquals("无法下载!请打开读写权限", ShadowToast.getTextOfLatestToast());

        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        downloads.onDownloadStart(url, "", "", "text/plain", 10);
        DownloadManager manager = app.getSystemService(DownloadManager.class);
        DownloadManager.Request request = shadowOf(manager).getRequest(0);
        File saved = new File(Constants.getUserDownloadDir(), "guide.txt");
        // The file is saved under the name from the URL's last path segment, in the user download
        // directory.
        assertEquals(Uri.fromFile(saved), shadowOf(request).getDestination());
        shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // A change notice on the downloads URI makes the app look at finished downloads and open
        // the file.
        app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        // The open intent uses a FileProvider content URI whose path starts with the provider's
        // "zsmz" root.
        assertEquals(Intent.ACTION_VIEW + " text/plain content://" + app.getPackageName() + ".fileprovider/zsmz/guide.txt",
                open.getAction() + " " + open.getType() + " " + open.getData());

        // A url without a file name: the name comes from the Content-Disposition header.
        downloads.onDownloadStart(url + "?from=page", "", "", "", 10);
        idleUntil(() -> shadowOf(manager).getRequestCount() == 2);
        // The query string hides the file name, so the name comes from the server's
        // Content-Disposition header and gives the same destination.
        assertEquals(Uri.fromFile(saved), shadowOf(shadowOf(manager).getRequest(1)).getDestination());
        // An answer without that header: the file is named from the url.
        HttpServer plain = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        plain.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        plain.start();
        try {
            downloads.onDownloadStart("http://127.0.0.1:" + plain.getAddress().getPort() + "/export?id=7", "", "", "", 10);
            idleUntil(() -> shadowOf(manager).getRequestCount() == 3);
        } finally {
            // Stopped in finally so the port is released even when the wait fails.
            plain.stop(0);
        }
        // The name is made from the URL: "/export?id=7" becomes "exportid7", without the slash,
        // "?" and "=".
        assertEquals(Uri.fromFile(new File(Constants.getUserDownloadDir(), "exportid7")),
                shadowOf(shadowOf(manager).getRequest(2)).getDestination());
    }

    @Test
    public void backWalksThePageHistoryAndTwoPressesOnTheTopPageClose() {
        WebHomeActivity activity = open();
        // View offers no getter for its key listener, so it is read through reflection from the
        // view's listener info.
        View.OnKeyListener keys = ReflectionHelpers.getField(ReflectionHelpers.callInstanceMethod(web, "getListenerInfo"), "mOnKeyListener");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The page's own navigation fills the WebView history.
        shadowOf(web).pushEntryToHistory(HOME);
        shadowOf(web).pushEntryToHistory(HOME + "news");
        // With two entries, back goes to the earlier one and reports the key handled; on the first
        // entry it returns false.
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        assertEquals(HOME, web.getUrl());
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        // The user pages go back only while the page says it is loading.
        shadowOf(web).pushEntryToHistory(HOME + "user/info");
        js(() -> page.setLoading(false));
        // On the user page back is not consumed while the page says it has finished loading, and
        // it is consumed once loading is set to true.
        assertFalse(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));
        js(() -> page.setLoading(true));
        assertTrue(keys.onKey(web, KeyEvent.KEYCODE_BACK, back));

        // The first back at the activity only shows the exit toast, and the second press within
        // the window finishes the activity.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    /** The web home as the start screen opens it on a later run; its WebView and the page's bridge. */
    private WebHomeActivity open() {
        SpHelper.getInstance().put("PACT_AGREE", true);
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        home = Robolectric.buildActivity(WebHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ViewGroup container = home.get().findViewById(R.id.web_container);
        // The WebView is the first child of the container's first child.
        web = (WebView) ((ViewGroup) container.getChildAt(0)).getChildAt(0);
        // The bridge object is the one registered under the name the page uses, "android".
        page = (WebHomeAndroidJs) shadowOf(web).getJavascriptInterface("android");
        assertEquals(HOME, web.getUrl());
        return home.get();
    }

    /** A new web home whose page asks for the stored user: sign-in and user info succeed. */
    private void signedIn() {
        open();
        js(page::getUserInfo);
        // Waits until the page has been answered with the stored user's signed-in name.
        idleUntil(() -> answered() != null && "张三".equals(answered().getName()));
    }

    /** Calls the bridge as the page does: from a thread of its own. */
    private static void js(Runnable call) {
        Thread thread = new Thread(call);
        thread.start();
        try {
            // Joining before idling makes sure the bridge's posts to the main thread exist when
            // the looper runs; an interrupt is turned into a test failure.
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user in the page's last responseUserInfo(json), or null before any. */
    private UserInfo answered() {
        String call = shadowOf(web).getLastEvaluatedJavascript();
        if (call == null) return null;
        // "responseUserInfo(" is 17 characters, so the substring from 17 to length − 1 is the
        // quoted JSON string literal. nextValue unquotes it into JSON text for Gson:
        // responseUserInfo("{\"name\":\"\"}") becomes {"name":""}.
        assertTrue(call, call.startsWith("responseUserInfo(\""));
        try {
            return new Gson().fromJson((String) new JSONTokener(call.substring(17, call.length() - 1)).nextValue(), UserInfo.class);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The reports from index from on: their types (in any order), each with this location. */
    private static void assertReports(int from, String location, String... types) {
        List<String> got = new ArrayList<>();
        // subList throws if fewer reports arrived than the types expected, and the sort makes
        // their order not matter.
        for (Map<String, String> report : server.reports().subList(from, from + types.length)) {
            got.add(report.get("type"));
            assertEquals(location, report.get("province") + " " + report.get("address"));
        }
        got.sort(null);
        assertEquals(Arrays.asList(types), got);
    }

    /** Simulates a prior sign-in: the user stored in the database. */
    private void store(String phone, String pass) {
        db(() -> {
            MyDatabase.getMyDatabase(app).getUserDao().insert(new User(phone, pass, 1, null));
            return null;
        });
    }

    private User stored() {
        return db(() -> MyDatabase.getMyDatabase(app).getUserDao().get());
    }

    /** Room works off the main thread. */
    private static <T> T db(Callable<T> work) {
        // Room refuses database work on the main thread by default, so it runs on a new thread and
        // get() blocks until it finishes; any failure becomes an AssertionError.
        FutureTask<T> task = new FutureTask<>(work);
        new Thread(task).start();
        try {
            return task.get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Answers the app's pending permission request. */
    private void answerPermissions(WebHomeActivity activity, boolean grant) {
        idleUntil(() -> shadowOf(activity).getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The permission is granted on the shadow before the callback, so later permission checks
        // in the app agree with the answer given.
        if (grant) shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        // One result per requested permission, all the same, so a request for several is answered
        // as a whole.
        Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static DialogFilePickBinding dialog(WebHomeActivity activity) {
        // Idling first lets the pending fragment transaction commit, so the tag lookup finds the
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
        return DataBindingUtil.bind(activity.getSupportFragmentManager().findFragmentByTag("FilePickDialogFragment").getView());
    }

    private static WebChromeClient.FileChooserParams accepting(String type) {
        // Minimal chooser parameters: only the mode and the one accepted type carry data, and
        // capture is off.
        return new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[]{type};
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return null;
            }
        };
    }
}
