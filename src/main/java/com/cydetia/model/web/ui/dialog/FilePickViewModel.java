/*
 * Turns three bound click commands into three SingleLiveEvents that carry no value. FilePickDialog
 * observes these events and passes each one to its listener.
 */
package com.cydetia.model.web.ui.dialog;

import android.app.Application;

import com.cydetia.model.libbase.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;

public class FilePickViewModel extends BaseViewModel {

    public final FilePickEvents events = new FilePickEvents();

    public static class FilePickEvents {
        public final SingleLiveEvent cameraEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent fileEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent cancelEvent = new SingleLiveEvent<>();

    }

    public BindingCommand openCameraCommand;
    public BindingCommand openFileCommand;
    public BindingCommand cancelCommand;

    public FilePickViewModel(Application application) {
        super(application);
        // Each command fires its own event through call(), so a click is delivered as one event
        // with no payload.
        openCameraCommand = new BindingCommand(() -> {
            events.cameraEvent.call();
        });
        openFileCommand = new BindingCommand(() -> {
            events.fileEvent.call();
        });
        cancelCommand = new BindingCommand(() -> {
            events.cancelEvent.call();
        });
    }


}
