package unnamed;

import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydetia.model.web.ui.WebHomeActivity;
import com.cydetia.model.web.ui.WebHomeViewModel;

/**
 * The JS object "android" of the web home page. The page calls these methods on a WebView
 * background thread, so each one posts its work to the main thread.
 */
public class WebHomeAndroidJs {
    private final WebHomeActivity activity;
    private final WebHomeViewModel viewModel;

    public WebHomeAndroidJs(WebHomeActivity activity, WebHomeViewModel viewModel) {
        this.activity = activity;
        this.viewModel = viewModel;
    }

    /**
     * Signs in with the stored user and fetches the user info; the answer goes back to the page
     * through responseUserInfo(json).
     */
    @JavascriptInterface
    public void getUserInfo() {
        activity.runOnUiThread(viewModel::getUserInfo);
    }

    /**
     * Opens the native sign-in screen.
     */
    @JavascriptInterface
    public void openLogin() {
        activity.runOnUiThread(() -> ARouter.getInstance().build("/login/LoginActivity").navigation(activity));
    }

    /**
     * Signs out: forgets the stored user and unbinds the push account.
     */
    @JavascriptInterface
    public void logout() {
        activity.runOnUiThread(viewModel::cleanUserData);
    }

    @JavascriptInterface
    public void closeApp() {
        activity.runOnUiThread(viewModel::closeApp);
    }

    /**
     * The page tells whether it is still loading; back presses on its user and online pages
     * walk the page history only while this is true.
     */
    @JavascriptInterface
    public void setLoading(boolean loading) {
        activity.runOnUiThread(() -> viewModel.loadingLive.setValue(loading));
    }

    /**
     * Shows the file-pick dialog; acceptTypes is one MIME type or several joined by ",".
     */
    @JavascriptInterface
    public void chooseFile(String acceptTypes) {
        activity.runOnUiThread(() -> WebHomeActivity.startChooseFile(activity, new String[]{acceptTypes}));
    }

    /**
     * Downloads url into the public Download/zsmz folder and opens it when done; an empty
     * fileName takes the last part of the url.
     */
    @JavascriptInterface
    public void download(String url, String fileName) {
        activity.runOnUiThread(() -> WebHomeActivity.startDownload(activity, url, fileName));
    }
}
