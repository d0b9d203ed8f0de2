// Stand-in for the push SDK's obfuscated config holder (ams-common): keeps the app context.
package com.alibaba.sdk.android.ams.common.b;

import android.content.Context;

public class b {
    private final Context context;

    public b(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context b() {
        return context;
    }
}
