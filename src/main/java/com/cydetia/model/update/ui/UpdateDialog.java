/*
 * Shows the update dialog and connects its view model to a FileDownloader. initView reads the
 * Update from the arguments and derives the local package file. initViewObservable then reacts to
 * view-model events by starting or cancelling the download and by setting the button text.
 * Progress comes back through downloadProgress, which hands a finished download to the view model
 * for checking.
 */
package com.cydetia.model.update.ui;

import android.app.DownloadManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.cydetia.model.update.R;
import com.cydetia.model.update.entity.Update;

import java.io.File;

import unnamed.BR;
import unnamed.BaseDialogFragment;
import unnamed.DialogUpdateBinding;
import unnamed.FileDownloader;
import unnamed.ToastUtils;

public class UpdateDialog<V extends DialogUpdateBinding, VM extends UpdateDialogViewModel> extends BaseDialogFragment<V, VM> implements FileDownloader.DownloadProgressListener {


    /**
     * Created lazily on the first download request and reused after that. It stays null until
     * then, which is why the dismiss handler checks it.
     */
    public FileDownloader downloader;

    @Override
    public void downloadProgress(int fileSize, int downloadedSize, int currentProgress, int downloadStatus, String saveFilePathName) {
        binding.progressBar.setProgress(currentProgress);
        // The progress bar is updated on every callback. Only the successful status passes control
        // to the view model, which verifies the file and installs it.
        if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL) {
            viewModel.downloadSuccess();
        }


    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.dialog_update;
    }


    @Override
    public int initVariableId() {
        return BR.updateDialogViewModel;
    }

    @Override
    public void initView() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            Update update = (Update) bundle.getSerializable("update");
            if (update == null) {
                ToastUtils.showShort("版本更新数据为空");
                dismiss();
                return;
            }
            viewModel.updateInfo.setValue(update);
            // The file name is the URL text after its last slash, placed in the app's external
            // Downloads directory. For example, a URL ending in "/app-2.apk" gives "app-2.apk",
            // and a URL with no slash is used whole. The download handler reads this value, so it
            // must be set before the update button fires.
            viewModel.apkFile.setValue(new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), update.getUrl().substring(update.getUrl().lastIndexOf("/") + 1)));
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.events.dismissEvent.observe(this, o -> {
            // 关闭
            if (downloader != null) {
                downloader.cancleDownload();
            }
            dismiss();
        });
        viewModel.events.downloadUrlEvent.observe(this, url -> {
            if (downloader == null) {
                downloader = new FileDownloader(getContext());
                downloader.setDownloadProgressListener(this);
            }
            downloader.startDownload(url, viewModel.apkFile.getValue().getParentFile(), viewModel.apkFile.getValue().getName());
        });
        viewModel.events.buttonTextEvent.observe(this, s -> binding.updateButton.setText(s));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.dialog_styles);
    }

}
