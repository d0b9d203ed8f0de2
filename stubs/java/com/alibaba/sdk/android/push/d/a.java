// Stand-in for the push SDK's obfuscated failure dispatcher: reports failed results to the log.
package com.alibaba.sdk.android.push.d;

import android.content.Context;

import com.alibaba.sdk.android.ams.common.logger.AmsLogger;

public class a {
    private static a instance;
    private final AmsLogger logger = AmsLogger.getLogger("MPS:Dispatch");

    public static void b() {
        instance = new a();
    }

    public static a a() {
        return instance;
    }

    public void a(String errorCode, String errorMessage, Context context) {
        logger.e(context.getPackageName() + " push failure " + errorCode + ": " + errorMessage);
    }
}
