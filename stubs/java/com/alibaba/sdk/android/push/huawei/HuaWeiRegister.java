// Stand-in for the push SDK's Huawei vendor channel: it registers only on a Huawei device.
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;
import android.os.Build;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;

public class HuaWeiRegister {
    public static boolean register(Application application) {
        boolean vendorDevice = "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER);
        AmsLogger.getLogger("MPS:HuaWei").i(vendorDevice ? "channel registered" : "skipped on " + Build.MANUFACTURER);
        return vendorDevice;
    }
}
