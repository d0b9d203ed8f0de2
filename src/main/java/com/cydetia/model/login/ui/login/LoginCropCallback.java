/*
 * Receives the result of the Crop login request. Both success and failure first dismiss the
 * loading indicator of LoginCropViewModel. A failure or a response without a body shows a short
 * toast. When a body is present, its data is passed to SaveUserThread, which reads the submitted
 * credentials and request params from this callback.
 */
package com.cydetia.model.login.ui.login;

import com.cydetia.model.libbase.http.BaseResponse;
import com.cydetia.model.login.entity.Login;
import com.cydetia.model.login.entity.LoginReqParams;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.ResponseCallback;
import unnamed.ToastUtils;

public class LoginCropCallback extends ResponseCallback<BaseResponse<Login>> {

   /**
    * These fields hold the trimmed credentials and the request that was actually sent, so
    * SaveUserThread stores exactly what the server accepted.
    */
   public final LoginCropViewModel model;
   public final String loginName;
   public final String pass;
   public final LoginReqParams params;


    public LoginCropCallback(LoginCropViewModel model, String loginName, String pass, LoginReqParams params) {
        this.model = model;
        this.loginName = loginName;
        this.pass = pass;
        this.params = params;
    }

    @Override
    public void onFailure(Call<BaseResponse<Login>> call, Throwable t) {
        model.dismissLoading();
        // The throwable's message is shown when it is non-empty. Otherwise a fixed request-failed
        // text is shown.
        ToastUtils.showShort((t.getMessage() != null) && (!t.getMessage().isEmpty()) ? t.getMessage() : "请求失败");
    }

    @Override
    public void onResponse(Call<BaseResponse<Login>> call, Response<BaseResponse<Login>> response) {
        model.dismissLoading();
        // Retrofit leaves the body null for non-2xx responses. The toast then shows the HTTP
        // message and status code, and nothing is saved.
        if (null == response.body()) {
            ToastUtils.showShort(response.message() == null ? "登陆失败" : "登陆失败:" + response.message() + ":" + response.code());
            return;
        }
        Login login=response.body().getData();
        // The local insert and the navigation to the home screen run on a new thread rather than
        // on this callback's thread.
        new SaveUserThread(this,login).start();
    }
}
