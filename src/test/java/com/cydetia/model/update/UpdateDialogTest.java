/*
 * Covers the update dialog on the web home. The server reports a version, and when it is newer
 * than the app's, the home shows an UpdateDialog fragment with the version, size and notes. The
 * update button hands the file to DownloadManager, and completeDownload plays the manager's part
 * by fetching the bytes, writing them, marking success and notifying the download's URI. The
 * dialog then checks the MD5: a whole file is installed through a FileProvider URI, while a
 * partial one is reported, deleted on retry, and its retry is cancelled by close.
 */
package com.cydetia.model.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.cydetia.model.AppTest;
import com.cydetia.model.libbase.http.ApiClient;
import com.cydetia.model.main.ui.StartActivity;
import com.cydetia.model.update.entity.Update;
import com.cydetia.model.update.ui.UpdateDialog;
import com.cydetia.model.web.ui.WebHomeActivity;
import com.cydetia.model.web.ui.WebHomeViewModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import unnamed.DialogUpdateBindingImpl;
import unnamed.SpHelper;

public class UpdateDialogTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetVersion() {
        // The server's version is set back after each test so the tests that follow see the app's
        // own version and get no dialog.
        server.setVersion("1.0");
    }

    @Test
    public void newerVersionDownloadsChecksMd5AndInstalls() throws IOException {
        server.setVersion("1.1");
        WebHomeActivity home = openWebHome();
        // The dialog fragment appears only once the version check has been answered, so the test
        // waits for it.
        idleUntil(() -> dialog(home) != null);
        UpdateDialog<?, ?> dialog = dialog(home);
        DialogUpdateBindingImpl b = DataBindingUtil.bind(dialog.getView());
        assertEquals("最新版本：1.1", b.mVersionText.getText().toString());
        assertEquals("更新包大小：0.00M", b.mSizeText.getText().toString());
        assertEquals("1. 优化办事流程\n2. 修复已知问题", b.mContentText.getText().toString());

        b.updateButton.performClick();
        assertEquals("正在下载", b.updateButton.getText().toString());
        // The dialog's downloader keeps the id DownloadManager returned, and the shadow looks the
        // request up by that id.
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(dialog.downloader.downloadId));
        assertEquals(server.baseUrl() + "files/portal.apk", request.getUri().toString());
        File apk = new File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "portal.apk");
        // The apk goes into the app's external Downloads directory, the path later checked and
        // deleted on retry.
        assertEquals(apk.getPath(), request.getDestination().getPath());

        completeDownload(request, true);
        assertEquals(100, b.progressBar.getProgress());
        // The button turns to its install label, and an install intent follows at once.
        assertEquals("安装", b.updateButton.getText().toString());
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install goes through a FileProvider content URI, not a file path.
        assertEquals("content://com.cydetia.model.fileprovider/downloads/portal.apk", install.getDataString());

        // The file is there with the right MD5: installs at once, nothing downloaded again.
        b.updateButton.performClick();
        assertEquals(install.getDataString(), shadowOf(app).getNextStartedActivity().getDataString());
        // The count is still one: the file on disk passed the MD5 check, so no second request was
        // made.
        assertEquals(1, downloads().getRequestCount());
    }

    @Test
    public void incompleteDownloadIsDeletedThenRetryAndCloseCancel() throws IOException {
        server.setVersion("2.0");
        WebHomeActivity home = openWebHome();
        idleUntil(() -> dialog(home) != null);
        UpdateDialog<?, ?> dialog = dialog(home);
        DialogUpdateBindingImpl b = DataBindingUtil.bind(dialog.getView());
        b.updateButton.performClick();
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads().getRequest(dialog.downloader.downloadId));
        // Only half the bytes are written, so the MD5 check fails and no install starts.
        File apk = completeDownload(request, false);
        assertEquals("文件下载不完整，请重试", ShadowToast.getTextOfLatestToast());
        assertEquals("更新", b.updateButton.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        // Retry: the incomplete file is deleted and downloaded again; close cancels that download.
        b.updateButton.performClick();
        assertFalse(apk.exists());
        // The retry adds a second request beside the first one in the shadow manager.
        assertEquals(2, downloads().getRequestCount());
        b.mCloseText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Closing the dialog, after a looper pass, removes the retry's request and leaves only the
        // first, and the fragment is gone.
        assertEquals(1, downloads().getRequestCount());
        assertNull(dialog(home));
    }

    @Test
    public void sameVersionOrNoUrlShowsNothing() {
        WebHomeActivity home = openWebHome(); // the stand-in announces 1.0, the app's own version
        Dispatcher http = ((OkHttpClient) ReflectionHelpers.<Retrofit>getField(ApiClient.getInstance(), "retrofit")
                .callFactory()).dispatcher();
        // Waits until no HTTP call is running, so a missing dialog is not just an answer still on
        // its way.
        idleUntil(() -> http.runningCallsCount() == 0);
        assertNull(dialog(home));

        Update update = new Update();
        update.setVersions("9.0");
        update.setUrl("files/portal.apk");
        // An update event posted straight to the view model, without the server, still brings up
        // no dialog.
        new ViewModelProvider(home).get(WebHomeViewModel.class).uiEvents.updateEvent.setValue(update);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(home));
    }

    /** After consent the start screen opens the web home through ARouter, as on a later run. */
    private WebHomeActivity openWebHome() {
        SpHelper.getInstance().put("PACT_AGREE", true);
        Robolectric.buildActivity(StartActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The web home is built from the intent the start screen sent, as a real launch would
        // receive it.
        return Robolectric.buildActivity(WebHomeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private static UpdateDialog<?, ?> dialog(WebHomeActivity home) {
        // The fragment is found by the tag it was shown under, so null means it was never shown or
        // was removed.
        return (UpdateDialog<?, ?>) home.getSupportFragmentManager().findFragmentByTag("UpdateDialogFragment");
    }

    private ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /** Does DownloadManager's part: fetches the file (all or half of it) into the destination, reports success. */
    private File completeDownload(ShadowDownloadManager.ShadowRequest request, boolean whole) throws IOException {
        // Fetches the real file from the URL in the request, with a fresh OkHttpClient that does
        // not go through the app's own client.
        byte[] bytes = new OkHttpClient().newCall(new Request.Builder().url(request.getUri().toString()).build())
                .execute().body().bytes();
        // For example, a 1000-byte file gives 1000 bytes when whole and 500 when not, which breaks
        // the MD5.
        int size = whole ? bytes.length : bytes.length / 2;
        File file = new File(request.getDestination().getPath());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes, 0, size);
        }
        // Totals equal to the bytes written make the download look complete to anyone querying the
        // manager.
        request.setTotalSize(size);
        request.setBytesSoFar(size);
        request.setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // The change notice on this download's URI wakes the app's observer, and the idle that
        // follows lets it react before the method returns.
        app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads/" + request.getId()), null);
        shadowOf(Looper.getMainLooper()).idle();
        return file;
    }
}
