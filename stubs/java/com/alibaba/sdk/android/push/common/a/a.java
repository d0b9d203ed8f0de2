// Stand-in for the push SDK's obfuscated error codes.
package com.alibaba.sdk.android.push.common.a;

public enum a {
    ACCS_UNKNOWN_ERROR("UNKNOWN");

    private final String code;

    a(String code) {
        this.code = code;
    }

    public String a() {
        return code;
    }
}
