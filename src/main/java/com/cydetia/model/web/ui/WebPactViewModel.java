/*
 * A view model with no state, which only passes the Application to BaseViewModel for
 * WebPactActivity's binding.
 */
package com.cydetia.model.web.ui;

import android.app.Application;

import com.cydetia.model.libbase.base.BaseViewModel;

public class WebPactViewModel extends BaseViewModel {
    public WebPactViewModel(Application application) {
        super(application);
    }
}
