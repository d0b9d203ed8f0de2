package com.cydetia.model.login.ui.login;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.cydetia.model.libbase.base.BaseViewModel;

import unnamed.f6;
import unnamed.lf0;
import unnamed.my;

public class LoginViewModel extends BaseViewModel {

    public final LoginViewModel.LoginEvents events;

    public final my<String> province = new my<>("");
    public final my<String> city = new my<>("");
    public final my<String> district = new my<>("");
    public final my<String> streetAddress = new my<>("");

    public final my<Boolean> pactChecked = new my<>(false);

    public LoginViewModel(Application application) {
        super(application);

        events = new LoginViewModel.LoginEvents();
    }

    /**
     * Each fix overwrites all four fields, so an older location never leaves stale parts behind.
     */
    public void locationChange(AMapLocation aMapLocation) {
        province.setValue(aMapLocation.getProvince());
        city.setValue(aMapLocation.getCity());
        district.setValue(aMapLocation.getDistrict());
        // The parts are joined with no separator, and string concatenation turns any null part
        // into the text "null".
        streetAddress.setValue(aMapLocation.getStreet()+aMapLocation.getStreetNum()+aMapLocation.getAoiName());
    }

    public static class LoginEvents{
        public final lf0 event;

        public LoginEvents(){
            event = new lf0<>();
        }
    }

    /**
     * Both commands open the same route and differ only in the "url" extra they pass.
     */
    public f6 serviceCommand = new f6<>(this::clickService);

    public f6 pactCommand = new f6<>(this::clickPact);

    private void clickPact(){
        ARouter.getInstance().build("/web/WebPactActivity").withString("url","http://203.0.113.16:55003/agree/user-privacy.html").navigation();
    }

    private void clickService(){
        ARouter.getInstance().build("/web/WebPactActivity").withString("url","http://203.0.113.16:55003/agree/user-agreement.html").navigation();
    }
}
