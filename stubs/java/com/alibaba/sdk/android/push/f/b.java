// Stand-in for the push SDK's obfuscated status table of one result type: status -> code, success, text.
package com.alibaba.sdk.android.push.f;

import com.alibaba.sdk.android.push.common.a.a;
import com.alibaba.sdk.android.push.common.a.e;

public class b {
    private final int type;

    public b(int type) {
        this.type = type;
    }

    public String a(int status) {
        return text(status) == null ? a.ACCS_UNKNOWN_ERROR.a() : String.valueOf(status);
    }

    public boolean b(int status) {
        return status == e.SUCCESS.a();
    }

    public String c(int status) {
        String text = text(status);
        return text == null ? "unknown status of type " + type : text;
    }

    private static String text(int status) {
        if (status == e.SUCCESS.a()) return "success";
        if (status == e.BAD_REQUEST.a()) return "invalid account";
        if (status == e.NOT_REGISTERED.a()) return "device not registered";
        return null;
    }
}
