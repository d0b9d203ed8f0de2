/*
 * Holds login-screen state for data binding: four address strings, all starting empty, that
 * locationChange fills from an AMap location result, and a Boolean that starts false. A nested
 * holder carries one-shot events, and two binding commands open agreement pages through ARouter.
 */
package com.cydetia.model.login.ui.login;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.cydetia.model.libbase.base.BaseViewModel;

import unnamed.BindingCommand;
import unnamed.SingleLiveEvent;
import androidx.lifecycle.MutableLiveData;

public class LoginViewModel extends BaseViewModel {

    public final LoginViewModel.LoginEvents events;

    public final MutableLiveData<String> province = new MutableLiveData<>("");
    public final MutableLiveData<String> city = new MutableLiveData<>("");
    public final MutableLiveData<String> district = new MutableLiveData<>("");
    public final MutableLiveData<String> streetAddress = new MutableLiveData<>("");

    public final MutableLiveData<Boolean> pactChecked = new MutableLiveData<>(false);

    public LoginViewModel(Application application) {
        super(application);

        events = new LoginViewModel.LoginEvents();
    }

    /**
     * Copies province, city and district as given. The street line joins street, street number and
     * AOI name with no separator, so street "X", number "12" and AOI "Y" give "X12Y".
     */
    public void locationChange(AMapLocation aMapLocation) {
        province.setValue(aMapLocation.getProvince());
        city.setValue(aMapLocation.getCity());
        district.setValue(aMapLocation.getDistrict());
        streetAddress.setValue(aMapLocation.getStreet()+aMapLocation.getStreetNum()+aMapLocation.getAoiName());
    }

    public static class LoginEvents{
        public final SingleLiveEvent pactNotChecked;

        public LoginEvents(){
            pactNotChecked = new SingleLiveEvent<>();
        }
    }

    /**
     * Both commands navigate to the same WebPactActivity route and differ only in the url extra
     * they pass.
     */
    public BindingCommand serviceCommand = new BindingCommand<>(this::clickService);

    public BindingCommand pactCommand = new BindingCommand<>(this::clickPact);

    private void clickPact(){
        ARouter.getInstance().build("/web/WebPactActivity").withString("url","http://203.0.113.16:55003/agree/user-privacy.html").navigation();
    }

    private void clickService(){
        ARouter.getInstance().build("/web/WebPactActivity").withString("url","http://203.0.113.16:55003/agree/user-agreement.html").navigation();
    }
}
