/*
 * Holds the phone-number login form state and the layout-bound commands: account and password
 * text, the password-visibility toggle, and navigation to the user register and forget screens
 * with request code 123. clickCommit checks the phone for emptiness and then for format, then
 * checks the password, then checks the shared agreement, raising one event at the first failure.
 * It then builds LoginReqParams with people type 1 and device and location details and enqueues
 * the call with LoginUserCallback. LoginUserFragment sets loginModel, which must be set before any
 * commit passes the field checks.
 */
package com.cydetia.model.login.ui.login;

import android.app.Application;

import com.cydetia.model.libbase.base.BaseViewModel;
import com.cydetia.model.libbase.http.ApiClient;
import com.cydetia.model.login.entity.LoginReqParams;
import com.cydetia.model.login.ui.forget.ForgetUserActivity;
import com.cydetia.model.login.ui.regist.RegistUserActivity;

import unnamed.AppInfo;
import unnamed.BindingCommand;
import unnamed.LoginApi;
import androidx.lifecycle.MutableLiveData;
import unnamed.RegexUtils;
import unnamed.SingleLiveEvent;

public class LoginUserViewModel extends BaseViewModel {
    /**
     * Assigned by LoginUserFragment.onActivityCreated, and used only after the phone and password
     * checks pass.
     */
    public MutableLiveData<LoginViewModel> loginModel=new MutableLiveData<>();

    //输出内容
    public final LoginUserEvents events=new LoginUserEvents();
    public static class LoginUserEvents{
        public final SingleLiveEvent phoneEmpty=new SingleLiveEvent();
        public final SingleLiveEvent phoneFormatError=new SingleLiveEvent();
        public final SingleLiveEvent passwordEmpty=new SingleLiveEvent();
        /**
         * Starts empty, and the toggle treats null as hidden, so the first tap sets it to true.
         */
        public final SingleLiveEvent<Boolean> passwordVisible=new SingleLiveEvent();
    }

    //输入内容
    public final MutableLiveData<String> account=new MutableLiveData<>("");
    /**
     * Both fields start as empty strings, so trimming in clickCommit has a value before any input
     * arrives.
     */
    public final MutableLiveData<String> password=new MutableLiveData<>("");


    public LoginUserViewModel(Application application) {
        super(application);
    }
    //切换密码显示隐藏
    public BindingCommand togglePasswordCommand=new BindingCommand(() -> events.passwordVisible.setValue(events.passwordVisible.getValue() == null || !events.passwordVisible.getValue()));
    //登陆提交
    public BindingCommand commitCommand=new BindingCommand(this::clickCommit);
    //注册跳转
    public BindingCommand registerCommand =new BindingCommand(this::navigateRegister);
    //忘记密码
    public BindingCommand forgetCommand=new BindingCommand(this::navigateForget);


    //进入注册界面
    public void navigateRegister(){
        // 123 is the code LoginUserFragment checks in onActivityResult to prefill the account.
        startActivityForResult(RegistUserActivity.class,null,123);
    }
    //进入忘记密码界面
    public void navigateForget(){
        startActivityForResult(ForgetUserActivity.class,null,123);
    }

    //提交登录信息
    public void clickCommit(){
        // The checks run in order and stop at the first failure. For example, an entered but badly
        // formatted number with an empty password raises only phoneFormatError.
        if (account.getValue().trim().isEmpty()) {
            events.phoneEmpty.call();
            return;
        }
        // The format check runs on the trimmed value, so leading and trailing spaces do not cause
        // a format error.
        if (!RegexUtils.isMobileExact(account.getValue().trim())) {
            events.phoneFormatError.call();
            return;
        }
        if (password.getValue().trim().isEmpty()) {
            events.passwordEmpty.call();
            return;
        }
        // The agreement state lives in the shared LoginViewModel, and the event is fired there so
        // LoginActivity can react to it.
        if (!loginModel.getValue().pactChecked.getValue()) {
            loginModel.getValue().events.pactNotChecked.call();
            return;
        }
        // The request and the saved User carry these trimmed values, not the raw input.
        String account = this.account.getValue().trim();
        String password = this.password.getValue().trim();
        showLoading();
        LoginReqParams loginReqParams=new LoginReqParams();
        loginReqParams.setLoginName(account);
        loginReqParams.setPass(password);
        // This form sends 1 and the Crop form sends 2. LoginUserSaveThread stores the value with
        // the user.
        loginReqParams.setPeopleType(1);

        LoginReqParams.DeviceInfoDTO deviceInfoDTO=new LoginReqParams.DeviceInfoDTO();
        // The province, city, district and street address are copied from the shared
        // LoginViewModel, which LoginActivity fills from its location lookup.
        deviceInfoDTO.setProvince(loginModel.getValue().province.getValue());//省
        deviceInfoDTO.setCity(loginModel.getValue().city.getValue());//市
        deviceInfoDTO.setXian(loginModel.getValue().district.getValue());//县
        deviceInfoDTO.setAddress(loginModel.getValue().streetAddress.getValue());//街道地址
        deviceInfoDTO.setDeviceDesc(AppInfo.getDeviceManufacturer());
        deviceInfoDTO.setDeviceId(AppInfo.getDeviceId());
        deviceInfoDTO.setUserId("");//登陆时不填
        loginReqParams.setDeviceInfo(deviceInfoDTO);

        // The loading indicator shown above is dismissed by LoginUserCallback on both failure and
        // response.
        ApiClient.getInstance().create(LoginApi.class).login(loginReqParams)
                .enqueue(new LoginUserCallback(this,account,password,loginReqParams));
    }
}
