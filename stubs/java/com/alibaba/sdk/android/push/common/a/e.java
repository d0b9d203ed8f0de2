// Stand-in for the push SDK's obfuscated service status codes (result types 2 and 4).
package com.alibaba.sdk.android.push.common.a;

public enum e {
    SUCCESS(200), BAD_REQUEST(400), NOT_REGISTERED(401);

    private final int code;

    e(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
