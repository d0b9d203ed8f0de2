// Stand-in for the push SDK's OPPO vendor channel: it registers only on an OPPO device.
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.os.Build;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;

public class OppoRegister {
    public static boolean register(Context context, String appKey, String appSecret) {
        boolean vendorDevice = "OPPO".equalsIgnoreCase(Build.MANUFACTURER);
        AmsLogger.getLogger("MPS:Oppo").i(vendorDevice ? "channel registered" : "skipped on " + Build.MANUFACTURER);
        return vendorDevice;
    }
}
