// Stand-in for the push SDK's obfuscated result: type (1 register, 2 account, 4 channel), status, message.
package com.alibaba.sdk.android.push.g;

public class e {
    private final int type;
    private final int status;
    private final String message;

    public e(int type, int status, String message) {
        this.type = type;
        this.status = status;
        this.message = message;
    }

    public int a() {
        return type;
    }

    public int b() {
        return status;
    }

    public String c() {
        return message;
    }
}
