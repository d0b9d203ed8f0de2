package com.cydetia.model.login.ui.forget;

import android.app.Application;

import com.cydetia.model.libbase.base.BaseViewModel;
import com.cydetia.model.libbase.http.ApiClient;
import com.cydetia.model.libbase.http.BaseResponse;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.LoginApi;
import unnamed.ResponseCallback;
import unnamed.f6;
import unnamed.h1;
import unnamed.lf0;
import unnamed.mj0;
import unnamed.my;
import unnamed.qe;
import unnamed.t70;
import unnamed.th;

/**
 * Holds the reset form; each click checks fields in a fixed order and fires only the first failing
 * event.
 */
public class ForgetUserViewModel extends BaseViewModel {
    public final UiEvents events = new UiEvents();

    public final my<String> phone = new my<>("");
    public final my<String> verifyCode = new my<>("");
    public final my<String> codeButtonText = new my<>("获取验证码");
    public final my<Boolean> codeButtonEnabled = new my<>(true);
    public final my<String> password = new my<>("");
    public final my<String> passwordHint = new my<>();
    public final my<String> confirmPassword = new my<>("");
    public final my<Boolean> codeSent = new my<>(false);
    /**
     * Kept so onDestroy can stop a running countdown; stays null until a code has been sent.
     */
    public qe timerDisposable;

    public f6 codeCommand = new f6<>(this::clickCode);
    public f6 togglePasswordCommand;
    public f6 toggleConfirmCommand;
    public f6 commitCommand;

    public ForgetUserViewModel(Application application) {
        super(application);
        // A null value counts as hidden, so the first toggle sets true.
        togglePasswordCommand = new f6<>(() ->
                events.passwordVisible.setValue(
                        !(events.passwordVisible.getValue() != null && events.passwordVisible.getValue())));
        toggleConfirmCommand = new f6<>(() ->
                events.confirmPasswordVisible.setValue(
                        !(events.confirmPasswordVisible.getValue() != null && events.confirmPasswordVisible.getValue())));
        commitCommand = new f6<>(() -> clickCommit());
    }

    /**
     * All values are trimmed before checks and before sending, so " abc " and "abc" count as equal
     * passwords.
     */
    private void clickCommit() {
        if (phone.getValue().trim().isEmpty()) {
            events.accountEmpty.call();
            return;
        }
        // Only the trimmed length is checked here; any 11 characters pass, and 10 or 12 fail.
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
        if (!t70.isNumLetterSign(password.getValue().trim())) {
            events.passwordFormatError.call();
            return;
        }
        if (!password.getValue().trim().equals(confirmPassword.getValue().trim())) {
            events.passwordMismatch.call();
            return;
        }

        // Both callbacks dismiss the loading state.
        showLoading();
        ApiClient.getInstance()
                .create(LoginApi.class)
                .restUserPass(
                        phone.getValue().trim(),
                        verifyCode.getValue().trim(),
                        password.getValue().trim())
                .enqueue(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissLoading();
                        // A null or empty message falls back to the fixed failure text.
                        mj0.showShort(t.getMessage() == null || t.getMessage().isEmpty()
                                ? "请求失败" : t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        dismissLoading();
                        mj0.showShort("修改成功");
                        events.resetSuccess.setValue(phone.getValue());
                    }
                });
    }

    // Counts down 60 seconds before another code can be requested
    private void timerTisk() {
        // Disabled before the countdown starts; only the completion handler turns it back on.
        codeButtonEnabled.setValue(false);
        // Each value n becomes the label (60 - n) + "s": 0 gives "60s", 60 gives "0s".
        timerDisposable = th.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(h1.mainThread())
                .doOnNext(seconds -> codeButtonText.setValue((60 - seconds) + "s"))
                .doOnComplete(() -> {
                    codeButtonEnabled.setValue(true);
                    codeButtonText.setValue("获取验证码");
                })
                .subscribe();
    }

    /**
     * The countdown starts only after a successful response; on failure the button stays enabled
     * for a retry.
     */
    public void clickCode() {
        if (phone.getValue().trim().isEmpty()) {
            events.accountEmpty.call();
            return;
        }
        if (!t70.isMobileExact(phone.getValue().trim())) {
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
                        mj0.showShort(t.getMessage() == null || t.getMessage().isEmpty()
                                ? "请求失败" : t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        dismissLoading();
                        codeSent.setValue(true);
                        mj0.showShort("发送成功");
                        timerTisk();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips a timer that never started or is already disposed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }

    public static class UiEvents {
        public final lf0 accountEmpty = new lf0<>();
        public final lf0 accountInvalid = new lf0<>();
        public final lf0 verifyCodeEmpty = new lf0<>();
        public final lf0 passwordEmpty = new lf0<>();
        public final lf0 passwordFormatError = new lf0<>();
        public final lf0 passwordMismatch = new lf0<>();
        public final lf0<Boolean> passwordVisible = new lf0<>();
        public final lf0<Boolean> confirmPasswordVisible = new lf0<>();
        public final lf0<String> resetSuccess = new lf0<>();
    }
}
