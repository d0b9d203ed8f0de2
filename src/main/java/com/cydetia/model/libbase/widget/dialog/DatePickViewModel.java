/*
 * Turns the dialog's two button commands into one-shot UI events. clickCommit fires uc.commit and
 * clickCancel fires uc.dismiss, which DatePickDialog observes to report the date or close.
 */
package com.cydetia.model.libbase.widget.dialog;

import android.app.Application;

import androidx.annotation.NonNull;

import com.cydetia.model.libbase.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

public class DatePickViewModel extends BaseViewModel {

    /**
     * Final, so the dialog always observes the same event objects for the whole life of the view
     * model.
     */
    public final UIChangeObservable uc = new UIChangeObservable();
    /**
     * 封装一个界面发生改变的观察者
     */
    public static class UIChangeObservable {
        public final SingleLiveEvent commit = new SingleLiveEvent<>();
        public final SingleLiveEvent dismiss = new SingleLiveEvent<>();
    }

    public BindingCommand clickCommit;
    public BindingCommand clickCancel;

    public DatePickViewModel(@NonNull Application application) {
        super(application);
        clickCommit = new BindingCommand<>(() -> uc.commit.call());

        clickCancel = new BindingCommand<>(() -> uc.dismiss.call());
    }
}
