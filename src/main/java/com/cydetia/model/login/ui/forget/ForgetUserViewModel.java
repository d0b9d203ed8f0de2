/*
 * Holds the state and actions of the password-reset screen. The phone, code and password fields
 * are LiveData, alongside a send-code action with a 60-second resend countdown and a commit action
 * that validates input before calling the reset endpoint. Each failed check fires one UiEvents
 * event and stops, and the activity turns that event into a field error. Each network call shows a
 * loading indicator and dismisses it on every outcome. A successful reset publishes the phone
 * number through resetSuccess, and onDestroy stops the countdown through timerDisposable.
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

import unnamed.LoginApi;
import unnamed.ResponseCallback;
import unnamed.BindingCommand;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.RegexUtils;
import io.reactivex.rxjava3.core.Observable;

public class ForgetUserViewModel extends BaseViewModel {
    public final UiEvents events = new UiEvents();

    /**
     * Fields start as empty strings, not null, so the trim() calls in the click handlers have a
     * value to work on.
     */
    public final MutableLiveData<String> phone = new MutableLiveData<>("");
    public final MutableLiveData<String> verifyCode = new MutableLiveData<>("");
    public final MutableLiveData<String> codeButtonText = new MutableLiveData<>("获取验证码");
    public final MutableLiveData<Boolean> codeButtonEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<String> password = new MutableLiveData<>("");
    public final MutableLiveData<String> passwordHint = new MutableLiveData<>();
    public final MutableLiveData<String> confirmPassword = new MutableLiveData<>("");
    /**
     * Set to true after a successful code request and never reset to false in this class.
     */
    public final MutableLiveData<Boolean> codeSent = new MutableLiveData<>(false);
    public Disposable timerDisposable;

    public BindingCommand codeCommand = new BindingCommand<>(this::clickCode);
    public BindingCommand togglePasswordCommand;
    public BindingCommand toggleConfirmCommand;
    public BindingCommand commitCommand;

    public ForgetUserViewModel(Application application) {
        super(application);
        // A null flag counts as hidden, so the first tap stores true; each later tap flips the
        // stored value.
        togglePasswordCommand = new BindingCommand<>(() ->
                events.passwordVisible.setValue(
                        !(events.passwordVisible.getValue() != null && events.passwordVisible.getValue())));
        toggleConfirmCommand = new BindingCommand<>(() ->
                events.confirmPasswordVisible.setValue(
                        !(events.confirmPasswordVisible.getValue() != null && events.confirmPasswordVisible.getValue())));
        commitCommand = new BindingCommand<>(() -> clickCommit());
    }

    /**
     * Checks run in a fixed order and the first failure wins. For example, phone "123" with an
     * empty code fires only accountInvalid, because the trimmed length 3 is not 11. All values are
     * trimmed both for checking and for sending.
     */
    private void clickCommit() {
        if (phone.getValue().trim().isEmpty()) {
            events.accountEmpty.call();
            return;
        }
        // Commit checks only for 11 characters, while clickCode checks the phone with
        // isMobileExact instead.
        if (phone.getValue().trim().length() != 11) {
            events.accountInvalid.call();
            return;
        }
        if (verifyCode.getValue().trim().isEmpty()) {
            events.verifyCodeEmpty.call();
            return;
        }
        if (password.getValue().trim().isEmpty()) {
            events.passwordEmpty.call();
            return;
        }
        if (!RegexUtils.isNumLetterSign(password.getValue().trim())) {
            events.passwordFormatError.call();
            return;
        }
        // The comparison uses trimmed values, so leading or trailing spaces in either field do not
        // count as a mismatch.
        if (!password.getValue().trim().equals(confirmPassword.getValue().trim())) {
            events.passwordMismatch.call();
            return;
        }

        showLoading();
        ApiClient.getInstance()
                .create(LoginApi.class)
                .resetUserPass(
                        phone.getValue().trim(),
                        verifyCode.getValue().trim(),
                        password.getValue().trim())
                .enqueue(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissLoading();
                        // Shows the exception's message when it has text, otherwise a generic
                        // request-failed message.
                        ToastUtils.showShort(t.getMessage() == null || t.getMessage().isEmpty()
                                ? "请求失败" : t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // A response without a body is passed to onFailure wrapped in
                        // HttpException, so it gets the same loading dismissal and toast as a
                        // transport error.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        dismissLoading();
                        ToastUtils.showShort("修改成功");
                        // Publishes the current phone value, which the activity returns to its
                        // caller as the "account" extra.
                        events.resetSuccess.setValue(phone.getValue());
                    }
                });
    }

    // Counts down 60 seconds before another code can be requested
    private void startCountdown() {
        codeButtonEnabled.setValue(false);
        // intervalRange(0, 61, 0, 1 s) emits 0 to 60, the first at once, so the label runs from
        // "60s" down to "0s" across 60 seconds; tick 15, for example, shows "45s". observeOn moves
        // the ticks to the main thread, which MutableLiveData.setValue requires. Completion
        // re-enables the button and restores its label.
        timerDisposable = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(seconds -> codeButtonText.setValue((60 - seconds) + "s"))
                .doOnComplete(() -> {
                    codeButtonEnabled.setValue(true);
                    codeButtonText.setValue("获取验证码");
                })
                .subscribe();
    }

    /**
     * The countdown starts only after the server accepts the request, so the button stays enabled
     * while the request is pending.
     */
    public void clickCode() {
        if (phone.getValue().trim().isEmpty()) {
            events.accountEmpty.call();
            return;
        }
        if (!RegexUtils.isMobileExact(phone.getValue().trim())) {
            events.accountInvalid.call();
            return;
        }

        showLoading();
        ApiClient.getInstance()
                .create(LoginApi.class)
                .sendUserPassSms(phone.getValue().trim())
                .enqueue(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissLoading();
                        ToastUtils.showShort(t.getMessage() == null || t.getMessage().isEmpty()
                                ? "请求失败" : t.getMessage());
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
        // Stops a countdown that is still running, so no ticks update LiveData after the view
        // model is destroyed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    /**
     * Events without a payload are raw-typed and fired with call(). The two visibility flags carry
     * a Boolean, and resetSuccess carries the phone number.
     */
    public static class UiEvents {
        public final SingleLiveEvent accountEmpty = new SingleLiveEvent<>();
        public final SingleLiveEvent accountInvalid = new SingleLiveEvent<>();
        public final SingleLiveEvent verifyCodeEmpty = new SingleLiveEvent<>();
        public final SingleLiveEvent passwordEmpty = new SingleLiveEvent<>();
        public final SingleLiveEvent passwordFormatError = new SingleLiveEvent<>();
        public final SingleLiveEvent passwordMismatch = new SingleLiveEvent<>();
        public final SingleLiveEvent<Boolean> passwordVisible = new SingleLiveEvent<>();
        public final SingleLiveEvent<Boolean> confirmPasswordVisible = new SingleLiveEvent<>();
        public final SingleLiveEvent<String> resetSuccess = new SingleLiveEvent<>();
    }
}
