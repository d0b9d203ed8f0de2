/*
 * Stores the user who logged in through the Crop form, opens the web home screen through ARouter,
 * and finishes LoginActivity, all on a thread that LoginCropCallback starts. The User is built
 * from the trimmed name and password, people type 2 from the request, and the response's user id.
 */
package com.cydetia.model.login.ui.login;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cydetia.model.libbase.publicData.database.MyDatabase;
import com.cydetia.model.libbase.publicData.database.User;
import com.cydetia.model.login.entity.Login;

import unnamed.AppManager;

/**
 * 保存用户并进入主页
 */
public class SaveUserThread extends Thread{
    public final LoginCropCallback callback;
    public final Login login;

    public SaveUserThread(LoginCropCallback callback, Login login) {
        this.callback = callback;
        this.login=login;
    }

    /**
     * The steps run in order on this thread: the database insert, then navigation, then closing
     * the login screen.
     */
    @Override
    public void run() {
        //保存用户
        MyDatabase.getMyDatabase(callback.model.getApplication()).getUserDao().insert(new User(callback.loginName,callback.pass,callback.params.getPeopleType(),login.getUserId()));
        //进入主页
        ARouter.getInstance().build("/web/WebHomeActivity").withString("url","http://203.0.113.10:55003/appfront/#/").navigation();
        //关闭登录页面
        AppManager.getAppManager().finishActivity(LoginActivity.class);
    }
}
