/*
 * Start screen view model that adds nothing beyond what BaseViewModel provides.
 */
package com.cydetia.model.main.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cydetia.model.libbase.base.BaseViewModel;

public class StartViewModel extends BaseViewModel {
    public StartViewModel(@NonNull Application application) {
        super(application);
    }
}
