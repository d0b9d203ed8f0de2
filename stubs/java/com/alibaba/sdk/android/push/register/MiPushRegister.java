// Stand-in for the push SDK's Xiaomi vendor channel: it registers only on a Xiaomi device.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.os.Build;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;

public class MiPushRegister {
    public static boolean register(Context context, String appId, String appKey) {
        boolean vendorDevice = "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
        AmsLogger.getLogger("MPS:MiPush").i(vendorDevice ? "channel registered" : "skipped on " + Build.MANUFACTURER);
        return vendorDevice;
    }
}
