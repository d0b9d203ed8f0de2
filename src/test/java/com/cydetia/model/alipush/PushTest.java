/*
 * Checks three things the Application sets up or uses. The first is push setup before and after
 * consent is stored. The second is the manifest's push receiver. The third is the status routing
 * the SDK's result objects go through. Answers are read from Robolectric's captured logs.
 */
package com.cydetia.model.alipush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.common.a.f;
import com.alibaba.sdk.android.push.g.b;
import com.alibaba.sdk.android.push.g.e;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.cydetia.model.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SpHelper;

public class PushTest extends AppTest {
    /**
     * Runs per test instance, after Robolectric has created that test's Application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartRegistersOnlyOnceConsentIsStored() {
        // Runs posts queued during Application startup before its results are checked.
        shadowOf(Looper.getMainLooper()).idle();
        CloudPushService first = PushServiceFactory.getCloudPushService();
        assertNotNull(first);
        // Without stored consent the service exists but has not registered.
        assertFalse(first.isRegistered());
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The "push" channel exists even before consent.
        assertNotNull(nm.getNotificationChannel("push"));
        // the "low" step ran after the "ahead" one: vendor channels were tried
        assertFalse(ShadowLog.getLogsForTag("MPS:HuaWei").isEmpty());

        // Writes consent to the preferences store the app reads, then reruns onCreate by hand so
        // startup sees it.
        SpHelper.getInstance().put("PACT_AGREE", true);
        app.onCreate();
        shadowOf(Looper.getMainLooper()).idle();
        CloudPushService service = PushServiceFactory.getCloudPushService();
        assertTrue(service.isRegistered());
        // The last PushHelper log names the device id the service now reports.
        assertEquals("register success: " + service.getDeviceId(), lastLog("PushHelper"));
    }

    @Test
    public void receiverFromTheManifestLogsWhatArrives() {
        // send adds title "T" and summary "S" to every broadcast, so each expected message starts
        // with them.
        send(new Intent(MessageReceiver.ACTION_RECEIVE).putExtra("extraMap", "{\"k\":\"v\"}"));
        // The JSON extra is logged here as a parsed map, {k=v}.
        assertEquals("标题:T\n内容summary:S\nextraMap:{k=v}", lastLog("收到通知 onNotification"));
        send(new Intent(MessageReceiver.ACTION_RECEIVE).putExtra("messageType", "inApp"));
        // An "inApp" message type is logged under a different tag, with an empty map when no
        // extraMap was sent.
        assertEquals("标题:T\n内容summary:S\nextraMap:{}", lastLog("收到通知 onNotificationReceivedInApp"));
        send(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).putExtra("extraMap", "{\"k\":\"v\"}"));
        // For an opened notification the extraMap string is logged as sent, not parsed.
        assertEquals("标题:T\n内容summary:S\nextraMap:{\"k\":\"v\"}", lastLog("收到通知 onNotificationOpened"));
        send(new Intent(MessageReceiver.ACTION_NOTIFICATION_OPENED).putExtra("openType", MessageReceiver.OPEN_TYPE_NO_ACTION));
        // The no-action open type has a tag of its own, and extraMap is null because none was
        // sent.
        assertEquals("标题:T\n内容summary:S\nextraMap:null", lastLog("收到通知 onNotificationClickedWithNoAction"));
    }

    @Test
    public void routerSendsOkStatusesAsSuccessAndOthersAsFailuresWithTheirCode() {
        int success = com.alibaba.sdk.android.push.common.a.e.SUCCESS.a();
        // Collects each callback outcome in call order, for one comparison at the end.
        List<String> got = new ArrayList<>();
        CommonCallback callback = new CommonCallback() {
            @Override
            public void onSuccess(String response) {
                got.add("ok " + response);
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                got.add("failed " + errorCode + " " + errorMessage);
            }
        };
        b.a(callback, new e(1, f.OK.a(), "dev"));
        b.a(callback, new e(1, success, "late"));
        b.a(callback, new e(4, success, "on"));
        b.a(callback, new e(4, f.OK.a(), "off"));
        b.a(callback, new e(2, success, "u1"));
        b.a(callback, new e(2, 400, ""));
        b.a(callback, new e(2, 999, "x"));
        // The call with a null callback adds nothing to got, so the eight calls yield seven
        // entries.
        b.a(null, new e(4, 401, "nobody"));
        // The test expects five failures here: "late", "off", 400, 999 and "nobody". Those five
        // match the five dispatcher logs checked below.
        assertEquals(Arrays.asList("ok dev", "failed " + success + " late", "ok on", "failed " + f.OK.a() + " off",
                "ok success<u1>", "failed 400 invalid account<>", "failed UNKNOWN(999) unknown status of type 2<x>"), got);
        // every failure, even one without a callback, also goes to the SDK's dispatcher
        assertEquals(5, ShadowLog.getLogsForTag("MPS:Dispatch").size());
    }

    /**
     * setPackage limits the broadcast to this app's receivers, which includes the one in the
     * manifest.
     */
    private void send(Intent intent) {
        app.sendBroadcast(intent.setPackage(app.getPackageName()).putExtra("title", "T").putExtra("summary", "S"));
        // Idling delivers the broadcast before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        // An empty log fails with the tag as its message.
        assertFalse(tag, logs.isEmpty());
        // The newest entry is the one the last send produced.
        return logs.get(logs.size() - 1).msg;
    }
}
