/*
 * Hosts the app's web front end in an AgentWeb WebView and connects it to native features: file
 * and camera picking, downloads, location permission, update dialogs and user info pushed to the
 * page. A web file-chooser request stores a pending callback, opens FilePickDialog, then launches
 * a gallery, a document picker or the camera. onActivityResult hands the chosen URIs back and
 * clears the callback. A download goes straight to FileDownloader, or first passes through a HEAD
 * request that reads the file name. Back presses are handled in two places: the WebView key
 * listener walks page history, and onKeyDown needs two presses within two seconds to exit.
 */
package com.cydetia.model.web.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.sdk.android.push.popup.PopupNotifyClick;
import com.alibaba.sdk.android.push.popup.PopupNotifyClickListener;
import com.cydetia.model.libbase.publicData.config.Constants;
import com.cydetia.model.web.R;
import com.cydetia.model.web.entity.UserInfo;
import com.cydetia.model.web.ui.dialog.FilePickDialog;
import com.cydetia.model.webagent.ui.BaseWebActivity;
import com.google.gson.Gson;
import com.just.agentweb.AbsAgentWebSettings;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IAgentWebSettings;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebListenerManager;
import com.just.agentweb.WebViewClient;
import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.ActivityWebHomeBinding;
import unnamed.BR;
import unnamed.FileDownloader;
import unnamed.FileOpenUtils;
import unnamed.LogUtils;
import unnamed.RegexUtils;
import unnamed.SpHelper;
import unnamed.ToastUtils;
import unnamed.UpdateDialogUtils;
import unnamed.WebHomeAndroidJs;

/**
 * Routing path under which other modules open this screen.
 */
@Route(path = "/web/WebHomeActivity")
public class WebHomeActivity extends BaseWebActivity<ActivityWebHomeBinding, WebHomeViewModel> {
    private Disposable disposable;
    /**
     * Time of the last back press that showed the exit toast. Starting at 0 makes the first press
     * always fall outside the two-second window.
     */
    private long exitTime = 0;
    /**
     * Pending callback from the single-URI openFileChooser overloads. It is answered once and then
     * nulled.
     */
    private ValueCallback<Uri> mValueCallback;
    /**
     * Pending callback from onShowFileChooser. WebView expects it to be invoked once per request,
     * with null meaning cancel, before it will open another chooser.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private WebHomeAndroidJs webHomeAndroidJs;
    /**
     * Output URI handed to the camera app. It is remembered here because the camera result intent
     * does not carry it back.
     */
    private Uri mCameraUri;

    /**
     * Request codes that onActivityResult uses to tell a picker result from a camera result.
     */
    private final static int RESULT_CODE = 10000;
    private final static int RESULT_CAMERA_CODE = 20000;

    /**
     * Answers whichever callback is pending with null, so the page sees a cancelled pick and
     * WebView can open a chooser again. Each callback is nulled so it cannot be answered twice.
     */
    private void cancleFileChoose() {
        if (mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        if (mValueCallback != null) {
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
    }

    /**
     * Builds a timestamped .jpg path in the app's own Pictures directory, which has one-second
     * resolution. It returns null when that storage is not mounted, and openCamera then cancels
     * the pick.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
                Locale.getDefault()).format(new Date());
        String imageFileName = timeStamp + ".jpg";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, imageFileName);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * Inserts an empty image row into MediaStore and returns its content URI for the camera to
     * write into. It uses external storage when mounted, otherwise internal.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        ContentValues value = new ContentValues();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, value);
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, value);
        }
    }

    private void chooseFile(String[] acceptTypes) {
        if (acceptTypes.length == 0) {
            acceptTypes = new String[1];
            acceptTypes[0] = "*/*";
        } else
            if (acceptTypes.length == 1) {
                if (acceptTypes[0] == null || acceptTypes[0].isEmpty()) {
                    acceptTypes[0] = "*/*";
                } else if (acceptTypes[0].contains(",")){
                    acceptTypes = acceptTypes[0].split(",");
                }

            }
        Set<String> fileTypes = new HashSet<>(Arrays.asList(acceptTypes));
        String url = mAgentWeb.getWebCreator().getWebView().getUrl();
        boolean isApplyFilePage = url.startsWith("http://203.0.113.10:55003/appfront/#/allowance/apply_file");
        boolean isUserInfoPage = url.startsWith("http://203.0.113.10:55003/appfront/#/userInfo");
        boolean isCameraAvail = fileTypes.contains("image/*") && !isApplyFilePage && !isUserInfoPage;
        FilePickDialog dialog = new FilePickDialog();
        dialog.setCancelable(false);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowCamera", isCameraAvail);
        // The dialog gets an avatar label on the user-info page and a generic file label
        // everywhere else.
        bundle.putString("renameFile", isUserInfoPage ? "修改头像" : "文件");
        dialog.setArguments(bundle);
        // acceptTypes is reassigned above, so an effectively final copy is needed for the
        // anonymous listener to capture.
        String[] finalAcceptTypes = acceptTypes;
        dialog.setFilePickClickListener(new FilePickDialog.FilePickListener() {
            @Override
            public void cancle() {
                WebHomeActivity.dismissFileChoose(WebHomeActivity.this);
            }

            @Override
            public void openFile() {
                WebHomeActivity.launchFilePicker(WebHomeActivity.this, finalAcceptTypes);
            }

            @Override
            public void openCamera() {
                // If camera permission is denied, the pending callback is cancelled so the web
                // page is not left waiting.
                new RxPermissions(WebHomeActivity.this).request(Manifest.permission.CAMERA).subscribe(granted -> {
                    if (granted) {
                        WebHomeActivity.launchCamera(WebHomeActivity.this);
                    } else {
                        WebHomeActivity.dismissFileChoose(WebHomeActivity.this);
                        ToastUtils.showShort("请开启相机权限");
                    }
                });
            }
        });
        dialog.show(getSupportFragmentManager(), "FilePickDialogFragment");
    }

    /**
     * Starts a download into the user download directory and opens the file once the status
     * reports success. An empty fileName is passed on as is.
     */
    private void downloadRes(String url, String fileName) {
        FileDownloader fileDownloader = new FileDownloader(getApplicationContext());
        fileDownloader.setDownloadProgressListener((totalBytes, bytesSoFar, percent, status, filePath) -> {
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                FileOpenUtils.openFile(this, new File(filePath));
            }
        });
        fileDownloader.startDownload(url, Constants.getUserDownloadDir(), fileName);
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定开启系统相机的Action
        if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            Uri imageUri = null;
            // On Android Q and later, the photo goes to a MediaStore URI. Older versions write a
            // file in app storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imageUri = createImageUri();
            } else {
                File tempFile = null;
                try {
                    tempFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (tempFile != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        imageUri = FileProvider.getUriForFile(this,
                                getPackageName() + ".fileprovider", tempFile);

                    } else {
                        imageUri = Uri.fromFile(tempFile);
                    }
                }
            }
            mCameraUri = imageUri;
            // With no URI, the camera is not started and the pick is cancelled, so the callback is
            // still answered.
            if (imageUri != null) {
                // 指定照片保存路径
                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Lets the camera app write to the content URI.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, RESULT_CAMERA_CODE);
            } else {
                cancleFileChoose();
            }

        } else {
            ToastUtils.showShort("相机不可用");
            cancleFileChoose();
        }
    }

    private void openfile(String[] fileTypes) {
        if (fileTypes.length == 1 && fileTypes[0].equals("image/*")) {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*");
            startActivityForResult(intent, RESULT_CODE);
        } else
        {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Hints the picker to start in a folder under the shared Download directory.
            intent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(
                    "content://com.android.externalstorage.documents/document/primary:Download%2Fzsmz%2F"));
            intent.setType("application/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, fileTypes);
            startActivityForResult(intent, RESULT_CODE);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if ((requestCode == RESULT_CODE || requestCode == RESULT_CAMERA_CODE)
                && mFilePathCallback != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == RESULT_CODE) {
                    if (intent != null) {
                        String dataString = intent.getDataString();
                        ClipData clipData = intent.getClipData();
                        // Multi-selection arrives as ClipData. If the intent also has a data
                        // string, the single URI below replaces the ClipData list.
                        if (clipData != null) {
                            results = new Uri[clipData.getItemCount()];
                            for (int i = 0; i < clipData.getItemCount(); i++) {
                                ClipData.Item item = clipData.getItemAt(i);
                                results[i] = item.getUri();
                            }
                        }
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                } else if (requestCode == RESULT_CAMERA_CODE) {
                    // The camera returns no data, so the URI chosen before launch is reported.
                    results = new Uri[]{mCameraUri};
                }
            }
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        }
    }

    @Override
    public void buildAgentWeb() {
        // Falls back to the app's front-end root when no URL was supplied. This runs before
        // super.buildAgentWeb, which loads this.url.
        if (this.url == null || this.url.isEmpty()) {
            this.url = "http://203.0.113.10:55003/appfront/#/";
        }
        super.buildAgentWeb();
    }

    @Override
    public IAgentWebSettings getSettings() {
        return new AbsAgentWebSettings() {
            @Override
            public void bindAgentWebSupport(AgentWeb agentWeb) {

            }

            @Override
            public WebListenerManager setDownloader(WebView webView, DownloadListener downloadListener) {
                // Wraps every WebView download in a storage permission request. A URL that
                // RegexUtils recognises as a direct download is fetched at once with no name. Any
                // other URL first goes through DownloadFileTask to learn its file name.
                return super.setDownloader(webView,
                        (url, userAgent, contentDisposition, mimeType, contentLength) -> new RxPermissions(WebHomeActivity.this)
                        .request(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        ).subscribe(granted -> {
                            if (granted) {
                                if (RegexUtils.isUrlDownload(url)) {
                                    downloadRes(url, "");
                                } else {
                                    new DownloadFileTask().execute(url);
                                }
                            } else {
                                ToastUtils.showShort("无法下载!请打开读写权限");
                            }
                        }));
            }
        };
    }

    @Override
    public WebChromeClient getWebChromeClient() {
        return new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onShowFileChooser(WebView webView,
                                             ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                // The callback is stored before chooseFile so the dialog's cancel, file and camera
                // paths can answer it. Returning true tells WebView the app will answer.
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                WebHomeActivity.setFilePathCallback(WebHomeActivity.this, filePathCallback);
                chooseFile(acceptTypes == null ? new String[0] : acceptTypes);
                return true;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                // These legacy overloads fill mValueCallback instead, and onActivityResult answers
                // it with one URI.
                WebHomeActivity.setValueCallback(WebHomeActivity.this, valueCallback);
                chooseFile(new String[0]);
            }

            @Override
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                WebHomeActivity.setValueCallback(WebHomeActivity.this, valueCallback);
                chooseFile(new String[]{acceptType});
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                WebHomeActivity.setValueCallback(WebHomeActivity.this, valueCallback);
                chooseFile(new String[]{acceptType});
            }
        };
    }

    @Override
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Ends the loading shown in initView. Setting loadingLive to true marks that a
                // page has finished, which the back-key listener checks.
                dismissLoading();
                if (null == viewModel) {
                    return;
                }
                viewModel.loadingLive.setValue(true);
            }
        };
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_web_home;
    }

    @Override
    public int initVariableId() {
        return BR.webHomeViewModel;
    }

    @Override
    public void initView() {
        // Loading is shown before the base setup and hidden in onPageFinished.
        showLoading();
        super.initView();
        webHomeAndroidJs = new WebHomeAndroidJs(this, viewModel);
        // The page reaches webHomeAndroidJs through the JavaScript name "android".
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", webHomeAndroidJs);
        mAgentWeb.getWebCreator().getWebView().setOnKeyListener((view, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                String url = mAgentWeb.getWebCreator().getWebView().getUrl();
                if (url == null) {
                    // no page yet, so no history to walk
                    return false;
                }
                // Returning false hands the key back to onKeyDown. At the root page this means the
                // exit prompt. On user and online pages it does the same while loadingLive is
                // false.
                if (url.equals("http://203.0.113.10:55003/appfront/#/")) {
                    return false;
                } else if (url.startsWith("http://203.0.113.10:55003/appfront/#/user")) {
                    if (!viewModel.loadingLive.getValue()) {
                        return false;
                    }
                } else if (url.startsWith("http://203.0.113.10:55003/appfront/#/online")) {
                    if (!viewModel.loadingLive.getValue()) {
                        return false;
                    }
                }
                // Otherwise, a back press walks WebView history if there is any, and the key is
                // consumed.
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                        && mAgentWeb.getWebCreator().getWebView().canGoBack()) {

                    mAgentWeb.getWebCreator().getWebView().goBack();
                    return true;
                }
            }
            return false;
        });

    }

    @Override
    public void initViewObservable() {

        viewModel.uiEvents.updateEvent.observe(this, update -> {
            // An update dialog is shown only for an event whose URL passes RegexUtils.isURL.
            if (update == null || !RegexUtils.isURL(update.getUrl())) return;
            UpdateDialogUtils.createUpdateDiolog(update).show(getSupportFragmentManager(), "UpdateDialogFragment");
        });
        viewModel.uiEvents.userInfoEvent.observe(this, userInfo -> {
            // webHomeAndroidJs is set in initView, so this check skips events that arrive before
            // the JS bridge exists. A null user is sent as an empty UserInfo, so the page always
            // gets a JSON object.
            if (webHomeAndroidJs == null) return;
            mAgentWeb.getJsAccessEntrace().quickCallJs("responseUserInfo",
                    new Gson().toJson(userInfo == null ? new UserInfo() : userInfo));
        });
        viewModel.uiEvents.locationEvent.observe(this, this::locationPermissions);
    }

    /**
     * isAgree true asks for location permission. False only uses permission already granted. Each
     * path ends in location() or appReport().
     */
    private void locationPermissions(boolean isAgree) {
        if (viewModel == null) return;
        // 拒绝定位权限后8小时内不再申请
        if (System.currentTimeMillis() - SpHelper.getInstance().getLong("LOCATION_DENIED") < 60 * 60 * 4 * 2 * 1000L) {
            viewModel.appReport();
            return;
        }
        RxPermissions permissions = new RxPermissions(this);
        if (isAgree) {
            permissions
                    .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted-> {
                        if (granted) {
                            viewModel.location();
                        } else {
                            viewModel.appReport();
                            // Records the denial time that the eight-hour check above reads.
                            SpHelper.getInstance().put("LOCATION_DENIED", System.currentTimeMillis());
                        }
                    });
        } else if (
                permissions.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                        permissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            viewModel.location();
        } else {
            viewModel.appReport();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only picker and camera results are handled here, and only while a callback is pending.
        if ((requestCode == RESULT_CODE || requestCode == RESULT_CAMERA_CODE)) {
            if (mValueCallback == null && mFilePathCallback == null) {
                return;
            }
            Uri uri = null;
            // uri is computed for the single-URI callback. mFilePathCallback takes priority and is
            // served by onActivityResultAboveL from the same result.
            if (requestCode == RESULT_CODE) {
                if (intent != null && resultCode == RESULT_OK) {
                    uri = intent.getData();
                }
            } else if (requestCode == RESULT_CAMERA_CODE && resultCode == RESULT_OK) {
                uri = mCameraUri;
            }
            if (mFilePathCallback != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (mValueCallback != null) {
                mValueCallback.onReceiveValue(uri);
                mValueCallback = null;
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passes the launching intent to the push-popup handler so a notification that opened this
        // screen is processed. Its listener does nothing.
        new PopupNotifyClick(new PopupNotifyClickListener() {

            @Override
            public void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {

            }
        }).onCreate(this, getIntent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // getRepeatCount() == 0 ignores auto-repeat from a held key. Example: a press at t shows
        // the toast, a second at t+1500 ms finishes, and a second at t+2500 ms shows the toast
        // again and restarts the window.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次返回键退出");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LogUtils.e("login== ", "onNewIntent");
        // A new intent clears the cached user and fetches it again.
        if (viewModel != null) {
            LogUtils.e("login== ", "onNewIntent != null");
            viewModel.userLive.setValue(null);
            viewModel.getUserInfo();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public class DownloadFileTask extends AsyncTask<String, String, String> {
        private DownloadFileTask() {
        }

        /**
         * Sends a HEAD request with the WebView's cookies, so session-bound URLs answer as they
         * would in the page. Redirects are not followed, so headers come from the first response.
         * Any exception is printed and no download starts.
         */
        @Override
        public String doInBackground(String... params) {
            String fileName = "";
            try {
                URL url = new URL(params[0]);
                String cookie = CookieManager.getInstance().getCookie(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestProperty("Cookie", cookie);
                connection.setRequestMethod("HEAD");
                connection.setInstanceFollowRedirects(false);
                connection.connect();
                String disposition = connection.getHeaderField("Content-Disposition");
                // Example: attachment; filename="a%20b.pdf" splits into ["attachment; ",
                // "\"a%20b.pdf\""]. Dropping the quotes gives a%20b.pdf, URL-decoding gives "a
                // b.pdf", and baseName keeps it unchanged.
                String[] value = disposition == null ? new String[0] : disposition.split("filename=");
                if (value == null) return fileName;
                if (value.length >= 2) {
                    fileName = value[1].replace("filename=", "").replace("\"", "").trim();
                    fileName = URLDecoder.decode(fileName, "UTF-8");
                    fileName = baseName(fileName);
                }
                // Without a file name in the answer, the downloader names the file from the url.
                publishProgress(params[0], fileName);

            } catch (Exception e) {
                e.printStackTrace();
            }
            return fileName;
        }

        @Override
        public void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // onProgressUpdate runs on the main thread, so the download starts there with the URL
            // and the parsed name.
            downloadRes(values[0], values[1]);
        }

        @Override
        public void onPostExecute(String result) {
        }
    }

    /**
     * Keeps only the part after the last '/' or '\'. For example, "x/y\\z.txt" gives "z.txt". A
     * result of "." or ".." becomes "", the same as no name.
     */
    private static String baseName(String name) {
        String base = name.substring(Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\')) + 1);
        return base.equals(".") || base.equals("..") ? "" : base;
    }

    /**
     * Static helpers that give the dialog listener and other callers access to this activity's
     * private members on a given instance.
     */
    public static void setFilePathCallback(WebHomeActivity instance, ValueCallback mFilePathCallback) {
        instance.mFilePathCallback = mFilePathCallback;
    }

    public static void setValueCallback(WebHomeActivity instance, ValueCallback mValueCallback) {
        instance.mValueCallback = mValueCallback;
    }

    public static void dismissFileChoose(WebHomeActivity instance) {
        instance.cancleFileChoose();
    }

    public static void startChooseFile(WebHomeActivity instance, String[] acceptTypes) {
        instance.chooseFile(acceptTypes);
    }

    public static void startDownload(WebHomeActivity instance, String url, String fileName) {
        instance.downloadRes(url, fileName);
    }

    public static void launchCamera(WebHomeActivity instance) {
        instance.openCamera();
    }

    public static void launchFilePicker(WebHomeActivity instance, String[] acceptTypes) {
        instance.openfile(acceptTypes);
    }

}
