/*
 * Drives the update button through the text held in buttonText, which takes the values update
 * ("更新"), downloading ("正在下载") and install ("安装"). startUpdate either opens a local package that
 * passes its md5 check, or switches to downloading and emits the URL for the dialog to fetch. When
 * the dialog reports success, downloadSuccess checks the file against the expected md5 before
 * installing. Every text change goes through setButtonText, so the LiveData and the one-shot event
 * stay in step.
 */
package com.cydetia.model.update.ui;

import android.app.Application;

import com.cydetia.model.libbase.base.BaseViewModel;
import com.cydetia.model.update.entity.Update;

import androidx.lifecycle.MutableLiveData;

import java.io.File;

import unnamed.BindingCommand;
import unnamed.FileOpenUtils;
import unnamed.PackageVerifier;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

public class UpdateDialogViewModel extends BaseViewModel {
    public final MutableLiveData<Update> updateInfo = new MutableLiveData<>();

    public final MutableLiveData<String> buttonText = new MutableLiveData<>("更新");
    public final MutableLiveData<File> apkFile = new MutableLiveData<>();


    public final UiEvents events = new UiEvents();

    public BindingCommand closeCommand;
    public BindingCommand updateCommand;

    public static class UiEvents {
        public final SingleLiveEvent dismissEvent = new SingleLiveEvent();
        public final SingleLiveEvent<String> downloadUrlEvent = new SingleLiveEvent();
        public final SingleLiveEvent<String> buttonTextEvent = new SingleLiveEvent();
    }


    public UpdateDialogViewModel(Application application) {
        super(application);

        closeCommand = new BindingCommand<>(() -> events.dismissEvent.call());
        updateCommand = new BindingCommand<>(this::startUpdate);
    }

    private void setButtonText(String text) {
        buttonText.setValue(text);
        // Sends the new value as a one-shot event as well, because the dialog sets the button text
        // directly from that event.
        events.buttonTextEvent.setValue(buttonText.getValue());
    }

    public boolean isApkReady() {
        // Requires apkFile and updateInfo to be set first. A file that exists but fails the md5
        // check is deleted, so the next attempt downloads a fresh copy instead of reusing the bad
        // one.
        if (apkFile.getValue().exists()) {
            if (new PackageVerifier().verifyInstallPackage(apkFile.getValue(), updateInfo.getValue().
                    getMd5())) {

                return true;
            } else {
                //删除文件
                apkFile.getValue().delete();
            }
        }
        return false;
    }

    // 下载完成
    public void downloadSuccess() {

        if (!apkFile.getValue().exists()) {
            ToastUtils.showShort("找不到文件，请重试");
            setButtonText("更新");
            return;
        }
        // 校验文件
        if (!new PackageVerifier().verifyInstallPackage(apkFile.getValue(), updateInfo.getValue().
                getMd5())) {
            ToastUtils.showShort("文件下载不完整，请重试");

            setButtonText("更新");
            return;
        }
        setButtonText("安装");
        instalApk();
    }

    public void instalApk() {
        FileOpenUtils.openFile(getApplication(), apkFile.getValue());
    }

    public void startUpdate() {

        // Taps are ignored while the text shows a download in progress, so a second download is
        // never requested.
        if (buttonText.getValue().equals("正在下载")) {
            return;
        }
        if (isApkReady()) {
            // 安装
            instalApk();
        } else {
            //开始下载
            setButtonText("正在下载");
            events.downloadUrlEvent.setValue(updateInfo.getValue().getUrl());
        }
    }
}
