/*
 * Holds the state of the crop-account password reset form as LiveData fields that the layout binds
 * to. It checks that state when a bound command fires, and it calls LoginApi to send the SMS code
 * and to reset the password. Every outcome the screen must show is raised on a ForgetCropEvents
 * SingleLiveEvent that the activity observes. A successful code send starts a 60-second countdown
 * on the code button. A successful reset publishes the account, which ends the screen. onDestroy
 * disposes the running countdown.
 */
package com.cydetia.model.login.ui.forget;

import android.app.Application;

import com.cydetia.model.libbase.base.BaseViewModel;
import com.cydetia.model.libbase.http.ApiClient;
import com.cydetia.model.libbase.http.BaseResponse;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.BindingCommand;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.LoginApi;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.Observable;
import unnamed.RegexUtils;
import unnamed.ResponseCallback;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

public class ForgetCropViewModel extends BaseViewModel {

    /**
     * One bundle of one-shot events, created once and shared with the activity, which registers
     * its observers on these same instances.
     */
    public final ForgetCropEvents events = new ForgetCropEvents();
    public final MutableLiveData<String> userName = new MutableLiveData<>("");
    public final MutableLiveData<String> phone = new MutableLiveData<>("");
    public final MutableLiveData<String> code = new MutableLiveData<>("");
    public final MutableLiveData<String> codeButtonText = new MutableLiveData<>("获取验证码");
    public final MutableLiveData<Boolean> codeButtonEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<String> password = new MutableLiveData<>("");
    /**
     * Starts with no value and is filled only by the activity's password focus and text listeners.
     */
    public final MutableLiveData<String> passwordHint = new MutableLiveData<>();

    public final MutableLiveData<String> confirmPassword = new MutableLiveData<>("");
    /**
     * Set to true after a successful code send; no method here reads it back.
     */
    public final MutableLiveData<Boolean> codeSent = new MutableLiveData<>(false);
    /**
     * Each startCountdown call replaces this reference, so only the most recent timer is disposed
     * in onDestroy.
     */
    public Disposable timerDisposable;

    public BindingCommand sendCodeCommand = new BindingCommand<>(this::clickCode);
    public BindingCommand togglePasswordCommand;
    public BindingCommand toggleConfirmCommand;

    public BindingCommand commitCommand;


    public ForgetCropViewModel(Application application) {
        super(application);
        // A null value counts as hidden, so the first press always sets true; after that each
        // press flips the stored value.
        togglePasswordCommand = new BindingCommand<>(() -> events.passwordVisible.setValue(events.passwordVisible.getValue() == null || !events.passwordVisible.getValue()));
        toggleConfirmCommand = new BindingCommand<>(() -> events.confirmVisible.setValue(events.confirmVisible.getValue() == null || !events.confirmVisible.getValue()));
        commitCommand = new BindingCommand<>(this::clickCommit);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, raising one event: phone empty,
     * phone length, user name, code, password empty, password format, then confirmation. Every
     * comparison uses trimmed text.
     */
    private void clickCommit() {
        if (phone.getValue().trim().isEmpty()) {
            events.phoneEmptyError.call();
            return;
        }
        // Only a length of exactly 11 is checked here, after trimming. For example, a 10-character
        // phone raises phoneFormatError, while clickCode applies RegexUtils.isMobileExact to the
        // same field.
        if (phone.getValue().trim().length() != 11) {
            events.phoneFormatError.call();
            return;
        }
        if (userName.getValue().trim().isEmpty()) {
            events.userNameError.call();
            return;
        }
        if (code.getValue().trim().isEmpty()) {
            events.codeEmptyError.call();
            return;
        }
        if (password.getValue().trim().isEmpty()) {
            events.passwordEmptyError.call();
            return;
        }
        if (!RegexUtils.isNumLetterSign(password.getValue().trim())) {
            events.passwordFormatError.call();
            return;
        }
        // Both sides are trimmed first, so a trailing space in only one field still counts as a
        // match.
        if (!password.getValue().trim().equals(confirmPassword.getValue().trim())) {
            events.confirmMismatchError.call();
            return;
        }
        // Every path below dismisses the loading state: directly on success, or through onFailure.
        showLoading();
        ApiClient.getInstance()
                .create(LoginApi.class)
                .resetCropPass(userName.getValue().trim(), code.getValue().trim(), password.getValue().trim())
                .enqueue(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable error) {
                        dismissLoading();
                        ToastUtils.showShort(error.getMessage() != null && !error.getMessage().isEmpty() ? error.getMessage() : "请求失败");
                    }

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // A response without a body is treated as a failure through HttpException,
                        // so the loading state is dismissed and one failure toast is shown.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        dismissLoading();
                        ToastUtils.showShort("修改成功");
                        // Publishes the user name as entered; the activity puts it in its result
                        // and finishes.
                        events.resultAccount.setValue(userName.getValue());
                    }
                });
    }

    /**
     * Disables the code button first, then counts down on the main thread, so the LiveData
     * setValue calls run on the thread they require.
     */
    private void startCountdown() {
        codeButtonEnabled.setValue(false);
        // intervalRange emits 0 to 60, with the first value at once and then one each second. The
        // text runs from "60s" (60 − 0) down to "0s" (60 − 60), about 60 seconds in all.
        timerDisposable = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(second -> codeButtonText.setValue((60 - second) + "s"))
                .doOnComplete(() -> {
                    codeButtonEnabled.setValue(true);
                    codeButtonText.setValue("获取验证码");
                })
                .subscribe();
    }

    /**
     * The user name is checked before the phone here, the reverse of clickCommit. The button is
     * only disabled once the send succeeds, when startCountdown starts.
     */
    public void clickCode() {
        if (userName.getValue().trim().isEmpty()) {
            events.userNameError.call();
            return;
        }
        if (phone.getValue().trim().isEmpty()) {
            events.phoneEmptyError.call();
            return;
        }
        if (!RegexUtils.isMobileExact(phone.getValue().trim())) {
            events.phoneFormatError.call();
            return;
        }
        showLoading();
        ApiClient.getInstance()
                .create(LoginApi.class)
                .sendCropPassSms(phone.getValue().trim(), userName.getValue().trim())
                .enqueue(new ResponseCallback<BaseResponse>() {

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable error) {
                        dismissLoading();
                        ToastUtils.showShort(error.getMessage() != null && !error.getMessage().isEmpty() ? error.getMessage() : "请求失败");
                    }

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        dismissLoading();
                        codeSent.setValue(true);
                        ToastUtils.showShort("发送成功");
                        startCountdown();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Each SingleLiveEvent carries one outcome. The error events carry no value and are fired with
     * call(), the two visibility events carry the new Boolean state, and resultAccount carries the
     * account to return.
     */
    public static class ForgetCropEvents {
        public final SingleLiveEvent userNameError = new SingleLiveEvent<>();
        public final SingleLiveEvent phoneEmptyError = new SingleLiveEvent();
        public final SingleLiveEvent phoneFormatError = new SingleLiveEvent();
        public final SingleLiveEvent codeEmptyError = new SingleLiveEvent();
        public final SingleLiveEvent passwordEmptyError = new SingleLiveEvent();
        public final SingleLiveEvent passwordFormatError = new SingleLiveEvent();
        public final SingleLiveEvent confirmMismatchError = new SingleLiveEvent();
        public final SingleLiveEvent<Boolean> passwordVisible = new SingleLiveEvent<>();
        public final SingleLiveEvent<Boolean> confirmVisible = new SingleLiveEvent<>();
        public final SingleLiveEvent<String> resultAccount = new SingleLiveEvent<>();
    }
}
