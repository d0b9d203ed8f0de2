/*
 * Sets up push in two stages. onInitAhead initialises the helper, creates the notification
 * channel, and registers for push only when the stored PACT_AGREE flag is true. onInitLow
 * registers the Mi, Huawei, Vivo, Oppo and Meizu vendor channels.
 */
package com.cydetia.model.alipush.init;

import android.app.Application;

import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;

import unnamed.ModuleInit;
import unnamed.PushHelper;
import unnamed.SpHelper;

public class AliPushModuleInit implements ModuleInit {

    @Override
    public void onInitAhead(Application application) {
        PushHelper.init(application);
        PushHelper.initAndroid8NotificationChannel(application);
        // A missing flag reads as false, so no registration happens until the agreement has been
        // saved as true.
        boolean isAgree= SpHelper.getInstance().getBoolean("PACT_AGREE",false);
        if(isAgree){
            PushHelper.registerPush(application);
        }
    }

    @Override
    public void onInitLow(Application application) {

        MiPushRegister.register(application, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        HuaWeiRegister.register(application);
        VivoRegister.register(application);
        OppoRegister.register(application, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");
        MeizuRegister.register(application, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");

    }
}
