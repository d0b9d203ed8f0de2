/*
 * Drives the home screen: it logs in with saved credentials, loads the user profile, checks for an
 * app update and sends install and activity reports that carry the device location. The
 * constructor opens the push channel and starts the version check. getUserInfo takes the user from
 * userLive or the local database, getToken logs in and stores the token, and getUserInfoByHttp
 * loads the profile; each step ends by sending userInfoEvent to the screen. location fills the
 * four address LiveData and then calls appReport, and both reports and the login request read
 * those values at the moment they are built.
 */
package com.cydetia.model.web.ui;

import android.app.Application;

import com.cydetia.model.libbase.base.BaseViewModel;
import com.cydetia.model.libbase.http.ApiClient;
import com.cydetia.model.libbase.http.ApiException;
import com.cydetia.model.libbase.http.BaseResponse;
import com.cydetia.model.libbase.publicData.database.MyDatabase;
import com.cydetia.model.libbase.publicData.database.User;
import com.cydetia.model.update.entity.Update;
import com.cydetia.model.web.entity.Login;
import com.cydetia.model.web.entity.LoginReqParams;
import com.cydetia.model.web.entity.UserInfo;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

import unnamed.ApiService;
import unnamed.AppInfo;
import unnamed.AppManager;
import unnamed.DensityUtils;
import unnamed.LocationHelper;
import unnamed.PushHelper;
import unnamed.RequestBodyBuilder;
import unnamed.ResponseCallback;
import unnamed.SingleLiveEvent;
import unnamed.SpHelper;
import unnamed.ToastUtils;

public class WebHomeViewModel extends BaseViewModel {

    /**
     * The logged-in user. getToken fills in the server's userId and token, and cleanUserData sets
     * it to null.
     */
    public final MutableLiveData<User> userLive = new MutableLiveData<>();
    public final MutableLiveData<UserInfo> userInfoLive = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loadingLive = new MutableLiveData<>(true);

    /**
     * The address fields start as empty strings. A report or login built before location() has a
     * fix therefore sends empty values, not null.
     */
    public final MutableLiveData<String> provinceLive = new MutableLiveData<>("");
    public final MutableLiveData<String> cityLive = new MutableLiveData<>("");
    public final MutableLiveData<String> districtLive = new MutableLiveData<>("");
    public final MutableLiveData<String> addressLive = new MutableLiveData<>("");
    /**
     * Guards locationByLogin. It starts false and is set to true on the first call, and nothing in
     * this class sets it back.
     */
    public final MutableLiveData<Boolean> locatingLive = new MutableLiveData<>(false);
    /**
     * The one-shot events the screen observes: an update to offer, the outcome of the login chain,
     * and a request to locate. userInfoEvent carries the current profile, which may be null.
     * locationEvent tells the screen whether the profile was loaded.
     */
    public final UiEvents uiEvents = new UiEvents();

    /**
     * Each new instance opens the push channel and sends its own version request as soon as it is
     * created.
     */
    public WebHomeViewModel(Application application) {
        super(application);
        PushHelper.openPushChannel();
        //检测更新
        update();
    }

    public static class UiEvents {
        public final SingleLiveEvent<Update> updateEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<UserInfo> userInfoEvent = new SingleLiveEvent<>();
        public final SingleLiveEvent<Boolean> locationEvent = new SingleLiveEvent<>();
    }


    /**
     * 点击关闭，退出APP;
     */
    public void closeApp() {
        AppManager.getAppManager().AppExit();
    }

    /**
     * 活跃上报;
     */
    private void activeReport() {
        //发送请求：进行活跃统计;
        RequestBody aBody = new RequestBodyBuilder()
                .put("province", provinceLive.getValue())
                .put("city", cityLive.getValue())
                .put("xian", districtLive.getValue())
                .put("address", addressLive.getValue())
                .put("deviceDesc", AppInfo.getDeviceManufacturer())
                .put("deviceId", AppInfo.getDeviceId())
                .put("userId", userLive.getValue() == null ? "" : userLive.getValue().getUserId())
                .create();
        // The empty onResponse ignores the server's answer, and failures are left to
        // ResponseCallback. The userId is "" when no user is logged in.
        ApiClient.getInstance().create(ApiService.class).active(aBody).enqueue(new ResponseCallback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {

            }
        });
    }

    /**
     * 安装上报;app第一次安装,上报到服务器;
     */
    private void installReport() {
        // "first" defaults to true. The flag is cleared only in onResponse with a body, so this
        // report is sent again on every appReport until the server takes it.
        boolean first = SpHelper.getInstance().getBoolean("first", true);
        // Once the flag is false, every later appReport skips the install request entirely.
        if (!first) return;
        //发送请求：进行首次安装统计;
        RequestBody aBody = new RequestBodyBuilder()
                .put("province", provinceLive.getValue())
                .put("city", cityLive.getValue())
                .put("xian", districtLive.getValue())
                .put("address", addressLive.getValue())
                .put("deviceDesc", AppInfo.getDeviceManufacturer())
                .put("deviceId", AppInfo.getDeviceId())
                .put("appType", "0")
                .create();
        //发送请求：进行首次安装统计;
        ApiClient.getInstance().create(ApiService.class).installReport(aBody)
                .enqueue(new ResponseCallback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.body() == null) return;
                        SpHelper.getInstance().put("first", false);
                    }
                });
    }

    /**
     * 登录 ,从本地数据库查询;
     */
    public void getUserInfo() {

        // The user is looked up on a new thread so the database read stays off the main thread,
        // and results come back on the main thread. A user in userLive with both a login name and
        // a password is used first. Otherwise the stored user from the database is used.
        Observable.create((ObservableEmitter<User> emitter) -> {
                User user = userLive.getValue();
                if(user==null || user.getLoginName().isEmpty() || user.getUserPass().isEmpty()){
                    user = MyDatabase.getMyDatabase(getApplication()).getUserDao().get();
                }

                //登录信息为空,或者用户名密码为空，直接返回
                if (user == null || user.getLoginName().isEmpty() || user.getUserPass().isEmpty()) {
                    // postValue is needed because this runs on the background thread. With no
                    // usable credentials, the screen gets the current profile (possibly null), and
                    // onComplete then asks for a location without a profile.
                    uiEvents.userInfoEvent.postValue(userInfoLive.getValue());
                    emitter.onComplete();
                }else {
                    // The only path that emits a user. It never completes, so onComplete's
                    // locationByLogin(false) is skipped here; getUserInfoByHttp calls
                    // locationByLogin(true) instead after a successful profile load.
                    emitter.onNext(user);
                }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<User>() {
                    @Override
                    public void onNext(User user) {
                        getToken(user);
                    }
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onError(Throwable e) {
                    }
                    @Override
                    public void onComplete() {
                        locationByLogin(false);
                    }
                });

    }

    /**
     * 登录，获取token
     */
    private void getToken(User user){
        // The login request sends the stored credentials together with the device description and
        // the current address fields.
        LoginReqParams reqParams = new LoginReqParams();
        reqParams.setLoginName(user.getLoginName());
        reqParams.setPass(user.getUserPass());
        reqParams.setPeopleType(user.getPeopleType());

        LoginReqParams.DeviceInfoDTO deviceInfoDTO = new LoginReqParams.DeviceInfoDTO();
        deviceInfoDTO.setProvince(provinceLive.getValue());
        deviceInfoDTO.setCity(cityLive.getValue());
        deviceInfoDTO.setXian(districtLive.getValue());
        deviceInfoDTO.setAddress(addressLive.getValue());
        deviceInfoDTO.setDeviceDesc(AppInfo.getDeviceManufacturer());
        deviceInfoDTO.setDeviceId(AppInfo.getDeviceId());
        deviceInfoDTO.setUserId(user.getUserId());
        reqParams.setDeviceInfo(deviceInfoDTO);

        //发送请求，进行登录
        ApiClient.getInstance().create(ApiService.class)
                .login(reqParams)
                .enqueue(new ResponseCallback<BaseResponse<Login>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<Login>> call, Response<BaseResponse<Login>> response) {
                        // A response without a body only shows a toast. For a message "Not Found"
                        // with code 404, the toast reads "登陆失败:Not Found:404".
                        if(response.body() == null){
                            String msg = response.message()==null?"登陆失败":
                                    "登陆失败:"+ response.message()+":"+response.code();
                            ToastUtils.showShort(msg);
                            return;
                        }
                        Login login = response.body().getData();
                        // The server's userId and token replace those in the user object, which is
                        // then published. The copy saved to the database afterwards includes the
                        // token.
                        user.setUserId(login.getUserId());
                        user.setToken(login.getToken());
                        userLive.setValue(user);

                        new Thread(){
                            @Override
                            public void run() {
                                MyDatabase.getMyDatabase(getApplication())
                                        .getUserDao().insert(userLive.getValue());
                            }
                        }.start();
                        //未绑定推送账号时进行绑定
                        if (!PushHelper.accountBound) {
                            PushHelper.bindAccount(user.getUserId());
                        }
                        // The chain goes on with the id and token just stored in userLive.
                        getUserInfoByHttp(userLive.getValue().getUserId(),userLive.getValue().getToken());
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<Login>> call, Throwable t) {
                        ToastUtils.showShort(t.getMessage());
                        if (t instanceof ApiException) {
                            ApiException ex = (ApiException) t;
                            // An ApiException with code 500 wipes the saved user, so the next
                            // getUserInfo does not retry the same credentials. The event sent
                            // after it then carries a null profile.
                            if(ex.getmErrorCode()==500) cleanUserData();
                        }
                        uiEvents.userInfoEvent.setValue(userInfoLive.getValue());
                    }
                });
    }

    /**
     * 去获取用户信息
     */
    private void getUserInfoByHttp(String userId,String token) {

        //发送请求，获取用户信息
        ApiClient.getInstance().create(ApiService.class)
                .getUserInfo(false, token)
                .enqueue(new ResponseCallback<BaseResponse<UserInfo>>() {
                    @Override
                    public void onResponse(Call<BaseResponse<UserInfo>> call, Response<BaseResponse<UserInfo>> response) {
                        if (response.body() == null) {
                            // A missing body becomes an HttpException and is handed to onFailure.
                            // That way the toast, the 201 check and the event are handled in one
                            // place.
                            onFailure(call, new HttpException(response));
                            return;
                        }
                        UserInfo info = response.body().getData();
                        if (info != null) {
                            // The profile body does not come with the login id and token, so they
                            // are copied in from the login step, and ext is taken from the
                            // response envelope.
                            info.setUserId(userId);
                            info.setToken(token);
                            info.setExt(response.body().getExt());
                            userInfoLive.setValue(info);
                        }
                        // The event is sent even when data was null, and then carries whatever
                        // profile was there before.
                        uiEvents.userInfoEvent.setValue(userInfoLive.getValue());

                        locationByLogin(true);
                    }

                    @Override
                    public void onFailure(Call<BaseResponse<UserInfo>> call, Throwable t) {
                        ToastUtils.showShort(t.getMessage());
                        if (t instanceof ApiException) {
                            ApiException ex = (ApiException) t;
                            // Here the error code that clears the saved user is 201, not the 500
                            // used for login.
                            if(ex.getmErrorCode()==201) cleanUserData();
                        }
                        uiEvents.userInfoEvent.setValue(userInfoLive.getValue());
                    }
                });
    }

    /**
     * 登陆失败的时候，清空用户信息;
     */
    public void cleanUserData() {
        // The database delete runs on its own thread. The LiveData are cleared at once with
        // setValue (every caller runs on the main thread), so the event sent next carries no user.
        new Thread() {
            @Override
            public void run() {
                MyDatabase.getMyDatabase(getApplication()).getUserDao().deleteAll();
            }
        }.start();
        userLive.setValue(null);
        userInfoLive.setValue(null);
        // The push account is unbound together with the local data, so pushes stop going to the
        // removed user.
        PushHelper.unbindAccount();

    }


    /**
     * 更新检测
     */
    private void update() {
        ApiClient.getInstance().create(ApiService.class).getVersion("0")
                .enqueue(new ResponseCallback<BaseResponse<Update>>() {
                    @Override
                    public void onFailure(Call<BaseResponse<Update>> call, Throwable t) {
                    }

                    @Override
                    public void onResponse(Call<BaseResponse<Update>> call, Response<BaseResponse<Update>> response) {
                        if (response.body() == null) return;
                        Update update = response.body().getData();
                        if (update == null) return;
                        // The size string is parsed as a long and replaced by its text after
                        // conversion through DensityUtils with 1048576 as the unit.
                        update.setSize(DensityUtils.decimal2(DensityUtils.byte2MemorySize(Long.parseLong(update.getSize()), 1048576)));
                        String url = update.getUrl();
                        // The server sends a relative url and puts the prefix in ext, and the two
                        // are joined with no separator. For example, ext "base/" and url "app.apk"
                        // give "base/app.apk".
                        update.setUrl(response.body().getExt() + url);
                        // The update is offered only when AppInfo.isUpdate accepts the server's
                        // version for this installed app.
                        if (AppInfo.isUpdate(update.getVersions(), getApplication()))
                            uiEvents.updateEvent.setValue(update);
                    }
                });
    }

    /**
     * 定位;
     */
    public void location() {
        // Each call makes a new LocationHelper. If getLocation throws, the reports are still sent,
        // with the previous address values.
        LocationHelper locationHelper = new LocationHelper(getApplication());
        try {
            locationHelper.getLocation(location -> {
                provinceLive.setValue(location.getProvince());
                cityLive.setValue(location.getCity());
                districtLive.setValue(location.getDistrict());
                // Street, number and AOI name are joined with no separators into one address
                // string.
                addressLive.setValue(location.getStreet() + location.getStreetNum() + location.getAoiName());
                appReport();
            });
        } catch (Exception e) {
             appReport();
        }
    }

    /**
     * Sends the install report first and the activity report second. Both read the address
     * LiveData at call time, so calling this after a fix includes the location.
     */
    public void appReport(){
        //发送请求：进行首次安装统计
        installReport();
        //活跃统计
        activeReport();
    }

    private void locationByLogin(boolean isRequestUserInfo){
        // The first call sets the flag and fires locationEvent with its argument; every later call
        // returns here. For example, getUserInfo with no credentials fires false, and a later
        // profile load fires nothing.
        if (locatingLive.getValue()) return;
        locatingLive.setValue(true);
        uiEvents.locationEvent.setValue(isRequestUserInfo);
    }

}
