/*
 * Holds the registration form state as LiveData and runs its logic: loading card types and the
 * address tree (each cached after the first successful fetch), sending the SMS code and starting a
 * 60-second resend countdown, and validating then submitting the registration. Results and
 * validation failures go out through one-shot events in Events, which the activity observes. Every
 * request shows loading first. A response with a null body is routed to the same failure path as a
 * network error, so loading is dismissed and a toast shown in both cases. The countdown
 * subscription is kept so onDestroy can stop it.
 */
package com.cydetia.model.login.ui.regist;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydetia.model.libbase.base.BaseViewModel;
import com.cydetia.model.libbase.http.ApiClient;
import com.cydetia.model.libbase.http.BaseResponse;
import com.cydetia.model.login.entity.CardType;
import com.cydetia.model.pickerview.entity.AddressRoot;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import unnamed.BindingCommand;
import io.reactivex.rxjava3.disposables.Disposable;
import unnamed.LoginApi;
import io.reactivex.rxjava3.core.Observable;
import unnamed.RequestBodyBuilder;
import unnamed.RegexUtils;
import unnamed.ResponseCallback;
import unnamed.SingleLiveEvent;
import androidx.lifecycle.MutableLiveData;
import unnamed.ToastUtils;

/**
 * 用户注册页VM
 */
public class RegistUserViewModel extends BaseViewModel {
    /**
     * Text fields start as "" rather than null, so the trim().isEmpty() checks in clickCode and
     * clickCommit can read getValue() without a null check.
     */
    public final MutableLiveData<String> name = new MutableLiveData<>("");
    public final MutableLiveData<String> cardTypeName = new MutableLiveData<>("");
    public final MutableLiveData<String> cardNum = new MutableLiveData<>("");
    public final MutableLiveData<String> hukouAddress = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> smsSent = new MutableLiveData<>(false);
    public final MutableLiveData<String> mobile = new MutableLiveData<>("");
    public final MutableLiveData<String> smsCode = new MutableLiveData<>("");
    public final MutableLiveData<String> smsButtonText = new MutableLiveData<>("获取验证码");
    public final MutableLiveData<Boolean> smsButtonEnabled = new MutableLiveData<>(true);
    public final MutableLiveData<String> password = new MutableLiveData<>("");
    /**
     * Has no initial value. The activity fills it on the first focus change or text change of the
     * password field.
     */
    public final MutableLiveData<String> passwordHint = new MutableLiveData<>();
    public final MutableLiveData<String> confirmPassword = new MutableLiveData<>("");
    /**
     * Cache for the card type list. clickCardType reuses it and fetches again only while it is
     * null or empty.
     */
    public final MutableLiveData<List<CardType.DataDTO>> cardTypes = new MutableLiveData<>();
    /**
     * The selected card type's code, which is sent as "cardType". cardTypeName is the field that
     * gets validated, and the activity's dialog sets both at once.
     */
    public final MutableLiveData<String> cardTypeCode = new MutableLiveData<>("");
    public final MutableLiveData<AddressRoot> addressRoot = new MutableLiveData<>();
    /**
     * Sent as "housePlace"; set together with hukouAddress, which is the field that gets
     * validated.
     */
    public final MutableLiveData<String> housePlace = new MutableLiveData<>("");
    /**
     * Handle to the running SMS countdown, disposed in onDestroy.
     */
    public Disposable timerDisposable;
    public final Events events = new Events();

    /**
     * One event per validation failure, plus events that carry data: the picker lists, the
     * registered account, and the visibility flags for the password toggles.
     */
    public static class Events {
        public final SingleLiveEvent nameEmpty = new SingleLiveEvent();
        public final SingleLiveEvent cardTypeEmpty = new SingleLiveEvent();
        public final SingleLiveEvent cardNumEmpty = new SingleLiveEvent();
        public final SingleLiveEvent addressEmpty = new SingleLiveEvent();
        public final SingleLiveEvent mobileEmpty = new SingleLiveEvent();
        public final SingleLiveEvent mobileInvalid = new SingleLiveEvent();
        public final SingleLiveEvent smsCodeEmpty = new SingleLiveEvent();
        public final SingleLiveEvent passwordEmpty = new SingleLiveEvent();
        public final SingleLiveEvent passwordInvalid = new SingleLiveEvent();
        public final SingleLiveEvent passwordMismatch = new SingleLiveEvent();
        public final SingleLiveEvent agreementUnchecked = new SingleLiveEvent();
        public final SingleLiveEvent<List<CardType.DataDTO>> cardTypeList = new SingleLiveEvent<>();
        public final SingleLiveEvent<AddressRoot> addressRootLoaded = new SingleLiveEvent<>();
        public final SingleLiveEvent<String> registerSuccess = new SingleLiveEvent<>();
        public final SingleLiveEvent<Boolean> showPassword = new SingleLiveEvent<>();
        public final SingleLiveEvent<Boolean> showConfirmPassword = new SingleLiveEvent<>();
    }

    public RegistUserViewModel(Application application) {
        super(application);
    }

    public BindingCommand cardTypeCommand = new BindingCommand<>(() -> clickCardType());
    public BindingCommand addressCommand = new BindingCommand<>(() -> clickAddress());
    public BindingCommand codeCommand = new BindingCommand<>(() -> clickCode());
    /**
     * Flips visibility starting from hidden: a null or false value becomes true, so the first tap
     * shows the password.
     */
    public BindingCommand togglePasswordCommand = new BindingCommand<>(() ->
            events.showPassword.setValue(events.showPassword.getValue() == null || !events.showPassword.getValue()));
    public BindingCommand toggleConfirmPasswordCommand = new BindingCommand<>(() ->
            events.showConfirmPassword.setValue(events.showConfirmPassword.getValue() == null || !events.showConfirmPassword.getValue()));
    public BindingCommand serviceCommand = new BindingCommand<>(() -> clickService());
    public BindingCommand commitCommand = new BindingCommand<>(() -> clickCommit());

    /**
     * Opens the card type picker. A non-empty cached list is sent straight to the event with no
     * request. Otherwise it fetches dictionary "101", caches the inner data list, and then sends
     * it.
     */
    private void clickCardType() {
        if (cardTypes.getValue() != null && !cardTypes.getValue().isEmpty()) {
            events.cardTypeList.setValue(cardTypes.getValue());
            return;
        }
        showLoading();
        ApiClient.getInstance()
                .create(LoginApi.class)
                .listDic("101")
                .enqueue(new ResponseCallback<BaseResponse<CardType>>() {
                    @Override
                    public void onFailure(Call<BaseResponse<CardType>> call, Throwable t) {
                        dismissLoading();
                        String msg = t.getMessage() == null || t.getMessage().isEmpty() ?
                                "请求失败" : t.getMessage();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onResponse(Call<BaseResponse<CardType>> call, Response<BaseResponse<CardType>> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        dismissLoading();
                        // Stores the list before sending the event, so the next tap takes the
                        // cached branch.
                        List<CardType.DataDTO> list = response.body().getData().getData();
                        cardTypes.setValue(list);
                        events.cardTypeList.setValue(cardTypes.getValue());
                    }
                });
    }

    /**
     * Opens the address picker from the cached tree when that tree and its data list are
     * non-empty. Otherwise it loads the tree from the address endpoint, caches it, and sends it
     * through addressRootLoaded.
     */
    private void clickAddress() {
        if (addressRoot.getValue() != null && addressRoot.getValue().getData() != null && !addressRoot.getValue().getData().isEmpty()) {
            events.addressRootLoaded.setValue(addressRoot.getValue());
            return;
        }
        showLoading();
        ApiClient.getInstance()
                .create(LoginApi.class)
                .address()
                .enqueue(new ResponseCallback<BaseResponse<AddressRoot>>() {
                    @Override
                    public void onFailure(Call<BaseResponse<AddressRoot>> call, Throwable t) {
                        dismissLoading();
                        String msg = t.getMessage() == null || t.getMessage().isEmpty() ?
                                "请求失败" : t.getMessage();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onResponse(Call<BaseResponse<AddressRoot>> call, Response<BaseResponse<AddressRoot>> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        dismissLoading();
                        AddressRoot root = response.body().getData();
                        addressRoot.setValue(root);
                        events.addressRootLoaded.setValue(addressRoot.getValue());
                    }
                });
    }

    /**
     * Checks the mobile number (trimmed empty, then RegexUtils.isMobileExact) before sending the
     * code request with the fixed type "10". Only a response with a body marks smsSent, shows the
     * toast and starts the countdown.
     */
    private void clickCode() {
        if (mobile.getValue().trim().isEmpty()) {
            events.mobileEmpty.call();
            return;
        }
        if (!RegexUtils.isMobileExact(mobile.getValue().trim())) {
            events.mobileInvalid.call();
            return;
        }
        showLoading();
        ApiClient.getInstance()
                .create(LoginApi.class)
                .sendRegisterSms(mobile.getValue().trim(), "10")
                .enqueue(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissLoading();
                        String msg = t.getMessage() == null || t.getMessage().isEmpty() ?
                                "请求失败" : t.getMessage();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        dismissLoading();
                        smsSent.setValue(true);
                        ToastUtils.showShort("发送成功");
                        startCountdown();
                    }
                });
    }

    /**
     * Checks fields in form order and stops at the first failure, sending only that field's event.
     * Then it requires a valid password format, matching trimmed password and confirmation, and a
     * checked agreement. Only after all checks pass is the JSON body built and the request sent.
     */
    private void clickCommit() {
        if (name.getValue().trim().isEmpty()) {
            events.nameEmpty.call();
            return;
        }
        if (cardTypeName.getValue().trim().isEmpty()) {
            events.cardTypeEmpty.call();
            return;
        }
        if (cardNum.getValue().trim().isEmpty()) {
            events.cardNumEmpty.call();
            return;
        }
        if (hukouAddress.getValue().trim().isEmpty()) {
            events.addressEmpty.call();
            return;
        }
        if (mobile.getValue().trim().isEmpty()) {
            events.mobileEmpty.call();
            return;
        }
        if (!RegexUtils.isMobileExact(mobile.getValue().trim())) {
            events.mobileInvalid.call();
            return;
        }
        if (smsCode.getValue().trim().isEmpty()) {
            events.smsCodeEmpty.call();
            return;
        }
        if (password.getValue().trim().isEmpty()) {
            events.passwordEmpty.call();
            return;
        }
        if (!RegexUtils.isNumLetterSign(password.getValue().trim())) {
            events.passwordInvalid.call();
            return;
        }
        // Both values are trimmed before the comparison, so "abc123!" and " abc123! " count as the
        // same password. The trimmed values are also what gets sent.
        if (!password.getValue().trim().equals(confirmPassword.getValue().trim())) {
            events.passwordMismatch.call();
            return;
        }
        // Unboxes directly, which depends on agreementChecked keeping its initial false value
        // rather than becoming null.
        if (!agreementChecked.getValue()) {
            events.agreementUnchecked.call();
            return;
        }
        showLoading();
        RequestBody params = new RequestBodyBuilder()
                .put("name", name.getValue().trim())
                .put("cardType", cardTypeCode.getValue())
                .put("cardNum", cardNum.getValue().trim())
                .put("housePlace", housePlace.getValue())
                .put("mobile", mobile.getValue().trim())
                .put("pass", password.getValue().trim())
                .put("pass2", confirmPassword.getValue().trim())
                .put("smsCode", smsCode.getValue().trim())
                .create();
        ApiClient.getInstance()
                .create(LoginApi.class)
                .regist(params)
                .enqueue(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissLoading();
                        String msg = t.getMessage() == null || t.getMessage().isEmpty() ?
                                "请求失败" : t.getMessage();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        dismissLoading();
                        ToastUtils.showShort("注册成功");
                        // Sends the untrimmed mobile value as the account. The activity puts it in
                        // the result intent and finishes.
                        events.registerSuccess.setValue(mobile.getValue());
                    }
                });
    }

    /**
     * Opens the user agreement page through ARouter, passing the agreement address as the "url"
     * string extra.
     */
    private void clickService() {
        ARouter.getInstance()
                .build("/web/WebPactActivity")
                .withString("url", "http://203.0.113.10:55003/agree/user-agreement.html")
                .navigation();
    }

    /**
     * Disables the SMS button, then counts down. intervalRange(0, 61, 0, 1, SECONDS) emits 0
     * through 60, the first value immediately, so the text goes "60s", "59s" … "0s". After the
     * last tick, at about 60 s, it re-enables the button and restores the label.
     * observeOn(mainThread) is needed because setValue must be called on the main thread, and the
     * interval ticks on another scheduler.
     */
    private void startCountdown() {
        smsButtonEnabled.setValue(false);
        timerDisposable = Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> smsButtonText.setValue(60 - aLong + "s"))
                .doOnComplete(() -> {
                    smsButtonEnabled.setValue(true);
                    smsButtonText.setValue("获取验证码");
                })
                .subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a countdown that is still running, so no further ticks update the LiveData after
        // the view model is destroyed.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
    }
}
