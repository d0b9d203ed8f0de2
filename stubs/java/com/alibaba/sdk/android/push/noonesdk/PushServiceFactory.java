// Stand-in for the push SDK's entry point: init sets up the SDK state and one CloudPushService.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;

import com.alibaba.sdk.android.push.CloudPushService;

public class PushServiceFactory {
    private static CloudPushService service;

    public static void init(Context context) {
        com.alibaba.sdk.android.ams.common.b.c.a(context);
        com.alibaba.sdk.android.push.d.a.b();
        service = new CloudPushService();
    }

    /** Null before init. */
    public static CloudPushService getCloudPushService() {
        return service;
    }
}
