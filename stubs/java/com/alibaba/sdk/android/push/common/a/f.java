// Stand-in for the push SDK's obfuscated channel status codes (result type 1).
package com.alibaba.sdk.android.push.common.a;

public enum f {
    OK(0);

    private final int code;

    f(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
