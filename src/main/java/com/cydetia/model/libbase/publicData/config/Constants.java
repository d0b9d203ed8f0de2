package com.cydetia.model.libbase.publicData.config;

import android.os.Environment;

import java.io.File;

public class Constants {

    private Constants() {
    }

    /**
     * Where files downloaded from the page go: the public Download/zsmz folder.
     */
    public static File getUserDownloadDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "zsmz");
    }
}
