// Stand-in for the push SDK's obfuscated config singleton (ams-common); null until the SDK is initialised.
package com.alibaba.sdk.android.ams.common.b;

import android.content.Context;

public class c {
    private static b config;

    public static void a(Context context) {
        config = new b(context);
    }

    public static b a() {
        return config;
    }
}
