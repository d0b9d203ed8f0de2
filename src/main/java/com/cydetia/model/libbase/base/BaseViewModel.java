package com.cydetia.model.libbase.base;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.SingleLiveEvent;

/**
 * Base of every view model: asks its host (activity or fragment, see {@link UIChangeLiveData}) to show
 * or hide the loading dialog, start screens and finish. Observes its host's lifecycle for onDestroy.
 */
public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    private final UIChangeLiveData uc = new UIChangeLiveData();

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public UIChangeLiveData getUC() {
        return uc;
    }

    public void showLoading() {
        uc.showDialogEvent.call();
    }

    public void dismissLoading() {
        uc.dismissDialogEvent.call();
    }

    public void startActivity(Class<?> clz) {
        startActivityForResult(clz, null, -1);
    }

    /** A request code below 0 starts without waiting for a result. */
    public void startActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        uc.startActivityEvent.setValue(new StartRequest(clz, bundle, requestCode));
    }

    public void finish() {
        uc.finishEvent.call();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    public static final class UIChangeLiveData {
        public final SingleLiveEvent<Void> showDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<StartRequest> startActivityEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }

    public static final class StartRequest {
        public final Class<?> clz;
        public final Bundle bundle;
        public final int requestCode;

        StartRequest(Class<?> clz, Bundle bundle, int requestCode) {
            this.clz = clz;
            this.bundle = bundle;
            this.requestCode = requestCode;
        }
    }
}
