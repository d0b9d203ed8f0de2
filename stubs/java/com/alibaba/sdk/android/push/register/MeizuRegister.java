// Stand-in for the push SDK's Meizu vendor channel: it registers only on a Meizu device.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.os.Build;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;

public class MeizuRegister {
    public static boolean register(Context context, String appId, String appKey) {
        boolean vendorDevice = "Meizu".equalsIgnoreCase(Build.MANUFACTURER);
        AmsLogger.getLogger("MPS:Meizu").i(vendorDevice ? "channel registered" : "skipped on " + Build.MANUFACTURER);
        return vendorDevice;
    }
}
