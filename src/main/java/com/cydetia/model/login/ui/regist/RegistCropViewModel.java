/*
 * Runs the corporate-user registration screen. Form values live in LiveData fields,
 * BindingCommands route taps to private handlers, and one-shot events in ValidationEvents tell the
 * view what to show. The company-type, ID-card-type and business-address pickers fetch their lists
 * through LoginApi once, cache them in LiveData and reuse the cache on later taps. Requesting an
 * SMS code checks the mobile number, calls the API and, on success, starts a 60-second countdown
 * that locks the code button; onDestroy cancels that countdown. Submit checks the fields in a
 * fixed order, stops at the first failure, then posts the form and finishes on success.
 */
package com.cydetia.model.login.ui.regist;

import android.annotation.SuppressLint;
import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydetia.model.libbase.base.BaseViewModel;
import com.cydetia.model.libbase.http.ApiClient;
import com.cydetia.model.libbase.http.BaseResponse;
import com.cydetia.model.login.entity.CardType;
import com.cydetia.model.login.entity.CropType;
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
import androidx.lifecycle.MutableLiveData;
import io.reactivex.rxjava3.core.Observable;
import unnamed.RegexUtils;
import unnamed.RequestBodyBuilder;
import unnamed.ResponseCallback;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

/**
 * 注册法人用户
 */
public class RegistCropViewModel extends BaseViewModel {
    /**
     * One-shot events the view observes to show a validation message, open a picker or react to
     * success. Each is fired by the handlers below and carries either no payload or the data the
     * view needs.
     */
    public static class ValidationEvents {
        public final SingleLiveEvent cropTypeNameEmpty = new SingleLiveEvent();
        public final SingleLiveEvent corpNameEmpty = new SingleLiveEvent();
        public final SingleLiveEvent corpCertNumEmpty = new SingleLiveEvent();
        public final SingleLiveEvent corpCertNumInvalid = new SingleLiveEvent();
        public final SingleLiveEvent nameEmpty = new SingleLiveEvent();
        public final SingleLiveEvent cardTypeEmpty = new SingleLiveEvent();
        public final SingleLiveEvent cardNumEmpty = new SingleLiveEvent();
        public final SingleLiveEvent bussAddressEmpty = new SingleLiveEvent();
        public final SingleLiveEvent loginNameEmpty = new SingleLiveEvent();
        public final SingleLiveEvent loginNameInvalid = new SingleLiveEvent();
        public final SingleLiveEvent mobileEmpty = new SingleLiveEvent();
        public final SingleLiveEvent mobileInvalid = new SingleLiveEvent();
        public final SingleLiveEvent smsCodeEmpty = new SingleLiveEvent();
        public final SingleLiveEvent passwordEmpty = new SingleLiveEvent();
        public final SingleLiveEvent passwordInvalid = new SingleLiveEvent();
        public final SingleLiveEvent passwordMismatch = new SingleLiveEvent();
        /**
         * Visibility state of the first password field. It is null before the first toggle and is
         * read back by passwordVisibleCommand to flip it.
         */
        public final SingleLiveEvent<Boolean> passwordVisible = new SingleLiveEvent<>();
        public final SingleLiveEvent<Boolean> password2Visible = new SingleLiveEvent<>();
        public final SingleLiveEvent agreementUnchecked = new SingleLiveEvent();
        /**
         * Fired with the cached list whenever the company-type picker should open, either straight
         * from the cache or after a fetch.
         */
        public final SingleLiveEvent<List<CropType.DataDTO>> cropTypesLoaded = new SingleLiveEvent<>();
        public final SingleLiveEvent<List<CardType.DataDTO>> cardTypesLoaded = new SingleLiveEvent<>();
        public final SingleLiveEvent<AddressRoot> addressLoaded = new SingleLiveEvent<>();
        /**
         * Carries the corporate certificate number that was just registered, set right before the
         * screen finishes.
         */
        public final SingleLiveEvent<String> registeredCorpCertNum = new SingleLiveEvent<>();

    }

    /**
     * Holds the countdown subscription from startCountdown so onDestroy can cancel it.
     */
    public Disposable disposable;
    /**
     * Single instance the view observes; the handlers only fire its events and never replace it.
     */
    public final ValidationEvents events = new ValidationEvents();

    //公司类型
    public final MutableLiveData<String> cropTypeName = new MutableLiveData<>("");
    //公司类型
    public final MutableLiveData<String> corpType = new MutableLiveData<>("");
    public final MutableLiveData<String> corpName = new MutableLiveData<>("");
    /**
     * Corporate certificate number. Submit requires exactly 18 characters after trimming.
     */
    public final MutableLiveData<String> corpCertNum = new MutableLiveData<>("");

    public final MutableLiveData<String> name = new MutableLiveData<>("");
    //证件类型
    public final MutableLiveData<String> cardTypeName = new MutableLiveData<>("");
    //证件类型，依赖{@link CardType$DataDTO#getDictValue()}
    public final MutableLiveData<String> cardType = new MutableLiveData<>("");
    public final MutableLiveData<String> cardNum = new MutableLiveData<>("");
    /**
     * Text shown for the chosen business address. Submit checks this text for emptiness, while
     * housePlace is the value sent to the server.
     */
    public final MutableLiveData<String> bussAddressText = new MutableLiveData<>("");
    //地址
    public final MutableLiveData<String> housePlace = new MutableLiveData<>("");

    /**
     * Login name. Submit requires at least 6 trimmed characters and a start accepted by
     * RegexUtils.isStartWithLetter.
     */
    public final MutableLiveData<String> loginName = new MutableLiveData<>("");
    public final MutableLiveData<String> loginNameHint = new MutableLiveData<>("");
    public final MutableLiveData<String> mobile = new MutableLiveData<>("");
    /**
     * Code typed by the user; it is only checked for emptiness locally.
     */
    public final MutableLiveData<String> smsCode = new MutableLiveData<>("");
    //验证码按钮文字
    public final MutableLiveData<String> codeButtonText = new MutableLiveData<>("获取验证码");
    //验证码按钮是否可点击
    public final MutableLiveData<Boolean> codeButtonEnabled = new MutableLiveData<>(true);
    /**
     * Password. After trimming it must pass RegexUtils.isNumLetterSign and equal the trimmed
     * password2.
     */
    public final MutableLiveData<String> password = new MutableLiveData<>("");
    public final MutableLiveData<String> passwordHint = new MutableLiveData<>();
    public final MutableLiveData<String> password2 = new MutableLiveData<>("");
    //协议勾选
    public final MutableLiveData<Boolean> agreementChecked = new MutableLiveData<>(false);
    //验证码发送成功
    public final MutableLiveData<Boolean> smsSent = new MutableLiveData<>(false);
    /**
     * Cache of company types. A null or empty list makes the next picker tap fetch again.
     */
    public final MutableLiveData<List<CropType.DataDTO>> cropTypes = new MutableLiveData<>();
    /**
     * Cache of ID card types, filled by the fetch in clickCardType.
     */
    public final MutableLiveData<List<CardType.DataDTO>> cardTypes = new MutableLiveData<>();
    /**
     * Cache of the address tree. It is reused only when its data list is non-empty.
     */
    public final MutableLiveData<AddressRoot> addressRoot = new MutableLiveData<>();

    public RegistCropViewModel(Application application) {
        super(application);
    }

    /**
     * 选择公司类型
     */
    public BindingCommand cropTypeCommand = new BindingCommand<>(this::clickCropType);
    /**
     * Runs clickCardType, which may select the resident identity card directly instead of opening
     * a picker.
     */
    public BindingCommand cardTypeCommand = new BindingCommand<>(this::clickCardType);
    /**
     * 主营地址
     */
    public BindingCommand bussAddressCommand = new BindingCommand<>(this::clickBussAddress);
    /**
     * 验证码时间命令
     */
    public BindingCommand codeTimeCommand = new BindingCommand<>(this::clickCodeTime);
    /**
     * 切换密码显示
     */
    public BindingCommand passwordVisibleCommand = new BindingCommand<>(() -> {
        // A null value counts as hidden, so the first tap sets true. Each later tap flips the
        // stored value.
        events.passwordVisible
                .setValue(events.passwordVisible.getValue() == null || !events.passwordVisible.getValue());
    });
    /**
     * 切换密码2显示
     */
    public BindingCommand password2VisibleCommand = new BindingCommand<>(() -> {
        // Same toggle as the first field but on its own event, so the two fields switch
        // independently.
        events.password2Visible.setValue(events.password2Visible.getValue() == null || !events.password2Visible.getValue());
    });
    /**
     * 点击服务协议
     */
    public BindingCommand serviceCommand = new BindingCommand<>(this::clickService);
    /**
     * 点击提交按钮
     */
    public BindingCommand commitCommand = new BindingCommand<>(this::clickCommit);

    /**
     * Validates the form top to bottom and returns after firing the event for the first failing
     * rule, so one tap reports at most one problem. The order is company type, company name,
     * certificate, contact name, card type, card number, address, mobile, login name, SMS code,
     * password, confirmation, agreement. Values are read with getValue().trim(), which relies on
     * the fields keeping their non-null initial values.
     */
    @SuppressLint("CheckResult")
    private void clickCommit() {
        if (cropTypeName.getValue().trim().isEmpty()) {
            events.cropTypeNameEmpty.call();
            return;
        }
        if (corpName.getValue().trim().isEmpty()) {
            events.corpNameEmpty.call();
            return;
        }
        if (corpCertNum.getValue().trim().isEmpty()) {
            events.corpCertNumEmpty.call();
            return;
        }
        // Example: a 17-character number passes the empty check above and fails here. Surrounding
        // whitespace is trimmed first, so it does not count toward the 18.
        if (corpCertNum.getValue().trim().length() != 18) {
            events.corpCertNumInvalid.call();
            return;
        }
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
        if (bussAddressText.getValue().trim().isEmpty()) {
            events.bussAddressEmpty.call();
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
        if (loginName.getValue().trim().isEmpty()) {
            events.loginNameEmpty.call();
            return;
        }
        // Example: "abc12" trims to 5 characters, so it fails on length and the leading-letter
        // check is not evaluated.
        if (loginName.getValue().trim().length() < 6
                || !RegexUtils.isStartWithLetter(loginName.getValue().trim())) {
            events.loginNameInvalid.call();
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
        // Both sides are trimmed first, so "Pass1 " and "Pass1" match.
        if (!password.getValue().trim().equals(password2.getValue().trim())) {
            events.passwordMismatch.call();
            return;
        }
        // agreementChecked starts as false, so an untouched box stops submission here.
        if (!agreementChecked.getValue()) {
            events.agreementUnchecked.call();
            return;
        }
        // The loading indicator stays up until one of the callbacks below dismisses it.
        showLoading();
        // Free-text fields are trimmed, while corpType, cardType and housePlace are sent as
        // stored. Both password copies go in, as pass and pass2.
        RequestBody requestBody = new RequestBodyBuilder()
                .put("corpType", corpType.getValue())
                .put("corpName", corpName.getValue().trim())
                .put("corpCertNum", corpCertNum.getValue().trim())
                .put("name", name.getValue().trim())
                .put("cardType", cardType.getValue())
                .put("cardNum", cardNum.getValue().trim())
                .put("housePlace", housePlace.getValue())
                .put("loginName", loginName.getValue().trim())
                .put("mobile", mobile.getValue().trim())
                .put("smsCode", smsCode.getValue().trim())
                .put("pass", password.getValue().trim())
                .put("pass2", password2.getValue().trim())
                .create();
        ApiClient.getInstance().create(LoginApi.class)
                .registCorp(requestBody)
                .enqueue(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissLoading();
                        // Falls back to a generic "request failed" toast when the throwable's
                        // message is null or empty.
                        ToastUtils.showShort(
                                t.getMessage() == null || t.getMessage().isEmpty() ? "请求失败" : t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        // A missing body is handled as a failure by wrapping the response in an
                        // HttpException, so it takes the same dismiss-and-toast path.
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        dismissLoading();
                        ToastUtils.showShort("注册成功");
                        // Emits the field's untrimmed value, not the trimmed copy put in the
                        // request body, and then closes the screen via finish.
                        events.registeredCorpCertNum.setValue(corpCertNum.getValue());
                        finish();
                    }
                });
    }

    /**
     * 点击发送短信
     */
    private void clickCodeTime() {
        // Same two mobile checks as submit, so an SMS is only requested for a number that
        // RegexUtils.isMobileExact accepts.
        if (mobile.getValue().trim().isEmpty()) {
            events.mobileEmpty.call();
            return;
        }
        if (!RegexUtils.isMobileExact(mobile.getValue().trim())) {
            events.mobileInvalid.call();
            return;
        }
        // The second argument "20" is passed to sendRegisterSms unchanged.
        showLoading();
        ApiClient.getInstance().create(LoginApi.class)
                .sendRegisterSms(mobile.getValue().trim(),"20")
                .enqueue(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        dismissLoading();
                        ToastUtils.showShort(
                                t.getMessage() == null || t.getMessage().isEmpty() ? "请求失败" : t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() == null) {
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        dismissLoading();
                        // smsSent turns true and the countdown starts only when the body is
                        // non-null; a failure leaves the code button enabled.
                        smsSent.setValue(true);
                        ToastUtils.showShort("发送成功");
                        startCountdown();
                    }
                });

    }

    /**
     * 点击主营地址
     */
    private void clickBussAddress() {
        // Uses the cached tree only when it and its data list exist and the list is non-empty;
        // otherwise the tree is fetched again.
        if (addressRoot.getValue() != null && addressRoot.getValue().getData() != null
                && !addressRoot.getValue().getData().isEmpty()) {
            // The cached tree goes straight to the view without a request.
            events.addressLoaded.setValue(addressRoot.getValue());
        } else {
            showLoading();
            ApiClient.getInstance().create(LoginApi.class)
                    .address()
                    .enqueue(new ResponseCallback<BaseResponse<AddressRoot>>() {
                        @Override
                        public void onFailure(Call<BaseResponse<AddressRoot>> call, Throwable t) {
                            dismissLoading();
                            ToastUtils.showShort(
                                    t.getMessage() == null || t.getMessage().isEmpty() ? "请求失败" : t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<BaseResponse<AddressRoot>> call,
                                               Response<BaseResponse<AddressRoot>> response) {
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            dismissLoading();
                            // This local variable shadows the field, so the cache is written
                            // through RegistCropViewModel.this.
                            AddressRoot addressRoot = response.body().getData();
                            RegistCropViewModel.this.addressRoot.setValue(addressRoot);
                            // Emits the value just cached, so the view gets the same object that
                            // later taps will reuse.
                            events.addressLoaded.setValue(RegistCropViewModel.this.addressRoot.getValue());
                        }
                    });
        }
    }

    /**
     * 点击法人证件类型
     */
    private void clickCardType() {
        // With a cached list, the first entry named 居民身份证 (resident identity card) is selected
        // directly with a toast saying only that card is supported. The picker opens only if no
        // such entry exists.
        if (cardTypes.getValue() != null && !cardTypes.getValue().isEmpty()) {
            for (CardType.DataDTO dataDTO : cardTypes.getValue()) {
                if (dataDTO.getDictName().equals("居民身份证")) {
                    cardTypeName.setValue(dataDTO.getDictName());
                    cardType.setValue(dataDTO.getDictValue());
                    ToastUtils.showShort("目前仅支持居民身份证");
                    return;
                }
            }
            // Reached only when the cached list has no resident identity card entry.
            events.cardTypesLoaded.setValue(cardTypes.getValue());
        } else {
            showLoading();
            ApiClient.getInstance().create(LoginApi.class)
                    .listDic("101")
                    .enqueue(new ResponseCallback<BaseResponse<CardType>>() {
                        @Override
                        public void onFailure(Call<BaseResponse<CardType>> call, Throwable t) {
                            dismissLoading();
                            ToastUtils.showShort(
                                    t.getMessage() == null || t.getMessage().isEmpty() ? "请求失败" : t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<BaseResponse<CardType>> call,
                                               Response<BaseResponse<CardType>> response) {
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            dismissLoading();
                            // The inner list is cached before it is searched, so a later tap takes
                            // the cached branch above.
                            List<CardType.DataDTO> types = response.body().getData().getData();
                            cardTypes.setValue(types);
                            // On a fresh fetch the resident identity card is selected silently,
                            // without the toast that the cached branch shows.
                            for (int i = 0; i < types.size(); i++) {
                                CardType.DataDTO dataDTO = types.get(i);
                                if (dataDTO.getDictName().equals("居民身份证")) {
                                    cardTypeName.setValue(dataDTO.getDictName());
                                    cardType.setValue(dataDTO.getDictValue());
                                    return;
                                }
                            }
                            // The picker opens only when the fetched list lacks that entry.
                            events.cardTypesLoaded.setValue(cardTypes.getValue());
                        }
                    });
        }
    }

    /**
     * 点击服务协议
     */
    private void clickService() {
        //跳转webview
        ARouter.getInstance().build("/web/WebPactActivity")
                .withString("url", "http://203.0.113.10:55003/agree/user-agreement.html")
                .navigation();
    }


    /**
     * Opens the company-type picker from the cache. On the first tap, or after an empty result, it
     * fetches the list with "102" passed unchanged and caches it before firing cropTypesLoaded.
     */
    private void clickCropType() {
        if (cropTypes.getValue() != null && !cropTypes.getValue().isEmpty()) {
            events.cropTypesLoaded.setValue(cropTypes.getValue());
        } else {
            showLoading();
            ApiClient.getInstance().create(LoginApi.class)
                    .listLegalType("102")
                    .enqueue(new ResponseCallback<BaseResponse<CropType>>() {
                        @Override
                        public void onFailure(Call<BaseResponse<CropType>> call, Throwable t) {
                            dismissLoading();
                            ToastUtils.showShort(
                                    t.getMessage() == null || t.getMessage().isEmpty() ? "请求失败" : t.getMessage());
                        }

                        @Override
                        public void onResponse(Call<BaseResponse<CropType>> call,
                                               Response<BaseResponse<CropType>> response) {
                            if (response.body() == null) {
                                onFailure(call, new HttpException(response));
                                return;
                            }
                            dismissLoading();
                            // An empty list is cached but still counts as missing, so the next tap
                            // fetches again.
                            cropTypes.setValue(response.body().getData().getData());
                            events.cropTypesLoaded.setValue(cropTypes.getValue());
                        }
                    });
        }

    }

    /**
     * 计时
     */
    @SuppressLint("CheckResult")
    private void startCountdown() {
        // Disabled first so the button cannot start another request while the countdown runs.
        codeButtonEnabled.setValue(false);
        // intervalRange(0, 61, 0, 1s) emits 0 through 60 one second apart, starting immediately,
        // and the text is 60 minus the tick. Tick 0 shows "60s" and tick 60 shows "0s"; completion
        // then re-enables the button and restores "获取验证码". Ticks are moved to the main thread
        // because LiveData.setValue must run there.
        disposable =
                Observable.intervalRange(0, 61, 0, 1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(aLong -> codeButtonText.setValue(60 - aLong + "s"))
                        .doOnComplete(() -> {
                            codeButtonEnabled.setValue(true);
                            codeButtonText.setValue("获取验证码");
                        })
                        .subscribe();
    }

    /**
     * Disposes an unfinished countdown after the base cleanup, so its ticks stop writing to
     * codeButtonText once the model is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
