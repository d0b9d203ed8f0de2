// Stand-in for the push SDK's vivo vendor channel: it registers only on a vivo device.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.os.Build;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;

public class VivoRegister {
    public static boolean register(Context context) {
        boolean vendorDevice = "vivo".equalsIgnoreCase(Build.MANUFACTURER);
        AmsLogger.getLogger("MPS:Vivo").i(vendorDevice ? "channel registered" : "skipped on " + Build.MANUFACTURER);
        return vendorDevice;
    }
}
