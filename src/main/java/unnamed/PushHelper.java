/*
 * Wraps the push service SDK in static calls. init starts the service and clears accountBound, and
 * the channel setup lets notifications show on Android 8 and later. The register, channel-on, bind
 * and unbind calls each log their outcome through LogCallback. accountBound is shared static state
 * changed only by init and by the success callbacks of bindAccount and unbindAccount. It therefore
 * updates after those calls return, and keeps its value when they fail.
 */
package unnamed;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;

/**
 * The app's use of the push service: init, channel, registration and the bound account.
 */
public class PushHelper {

    private static final String TAG = "PushHelper";

    /** True while the signed-in user's account is bound to this device. */
    public static boolean accountBound;

    public static void init(Application application) {
        PushServiceFactory.init(application);
        // A new push session starts with no account bound.
        accountBound = false;
    }

    /**
     * Android 8 shows notifications only through a channel.
     */
    public static void initAndroid8NotificationChannel(Application application) {
        // Below Android 8 there are no channels to create.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channel id push with high importance. Creating an id that already exists only updates
        // its name and description, so repeat calls are allowed.
        NotificationChannel channel = new NotificationChannel("push", "推送通知", NotificationManager.IMPORTANCE_HIGH);
        channel.setDescription("消息推送");
        manager.createNotificationChannel(channel);
    }

    public static void registerPush(Application application) {
        PushServiceFactory.getCloudPushService().register(application, new LogCallback("register"));
    }

    public static void openPushChannel() {
        PushServiceFactory.getCloudPushService().turnOnPushChannel(new LogCallback("turnOnPushChannel"));
    }

    public static void bindAccount(String account) {
        // accountBound becomes true only once the success callback arrives. On failure it keeps
        // its old value and the error is only logged.
        PushServiceFactory.getCloudPushService().bindAccount(account, new LogCallback("bindAccount") {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                accountBound = true;
            }
        });
    }

    public static void unbindAccount() {
        // accountBound is cleared only on success; a failed unbind leaves it true if it was true.
        PushServiceFactory.getCloudPushService().unbindAccount(new LogCallback("unbindAccount") {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                accountBound = false;
            }
        });
    }

    /** Logs the result of one push call. */
    private static class LogCallback implements CommonCallback {
        /**
         * Names the call in each log line, for example "bindAccount failed: " followed by the code
         * and message.
         */
        private final String call;

        LogCallback(String call) {
            this.call = call;
        }

        @Override
        public void onSuccess(String response) {
            Log.i(TAG, call + " success: " + response);
        }

        @Override
        public void onFailed(String errorCode, String errorMessage) {
            Log.e(TAG, call + " failed: " + errorCode + " " + errorMessage);
        }
    }
}
