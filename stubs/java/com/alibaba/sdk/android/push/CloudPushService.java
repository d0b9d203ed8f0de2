// Stand-in for the push SDK's cloud push service. Nothing goes over the network: registration gives
// this install a stable device id, and every result reaches its CommonCallback through the SDK's
// result router g.b on the main looper. The state is readable so tests can see what happened.
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.common.a.e;
import com.alibaba.sdk.android.push.common.a.f;

import java.util.UUID;

public class CloudPushService {
    private static final int TYPE_REGISTER = 1, TYPE_ACCOUNT = 2, TYPE_CHANNEL = 4;

    private final Handler main = new Handler(Looper.getMainLooper());
    private String deviceId;
    private String account;
    private boolean channelOn;

    public void register(Context context, CommonCallback callback) {
        SharedPreferences sp = context.getSharedPreferences("ams_push", Context.MODE_PRIVATE);
        String id = sp.getString("deviceId", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("deviceId", id).apply();
        }
        deviceId = id;
        deliver(callback, TYPE_REGISTER, f.OK.a(), id);
    }

    public void turnOnPushChannel(CommonCallback callback) {
        if (deviceId == null) {
            deliver(callback, TYPE_CHANNEL, e.NOT_REGISTERED.a(), "register first");
            return;
        }
        channelOn = true;
        deliver(callback, TYPE_CHANNEL, e.SUCCESS.a(), "channel on");
    }

    public void bindAccount(String account, CommonCallback callback) {
        if (account == null || account.isEmpty()) {
            deliver(callback, TYPE_ACCOUNT, e.BAD_REQUEST.a(), "empty account");
            return;
        }
        this.account = account;
        deliver(callback, TYPE_ACCOUNT, e.SUCCESS.a(), account);
    }

    public void unbindAccount(CommonCallback callback) {
        String old = account;
        account = null;
        deliver(callback, TYPE_ACCOUNT, e.SUCCESS.a(), old == null ? "" : old);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public boolean isRegistered() {
        return deviceId != null;
    }

    public boolean isPushChannelOn() {
        return channelOn;
    }

    /** The account bound now, or null. */
    public String getAccount() {
        return account;
    }

    private void deliver(CommonCallback callback, int type, int status, String message) {
        com.alibaba.sdk.android.push.g.e result = new com.alibaba.sdk.android.push.g.e(type, status, message);
        main.post(() -> com.alibaba.sdk.android.push.g.b.a(callback, result));
    }
}
