// Stand-in for the AMap location SDK's client, a device service. It reports the "current fix"
// (settable, e.g. by tests) on the main looper: once, or every 2 s until stopped. Without a
// location permission it reports error 12. It cannot be created before privacy consent.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

public class AMapLocationClient {
    private static final long INTERVAL = 2000;
    private static boolean privacyContains, privacyShown, privacyAgreed;
    /**
     * Each client reports this fixed address, or whatever setCurrentFix set, rather than a
     * position measured on the device as the AMap client does.
     */
    private static AMapLocation currentFix =
            new AMapLocation(0, "广东省", "广州市", "天河区", "天河路", "208号", "天河城");

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;
    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started || listener == null) return;
            if (option.isOnceLocation()) started = false;
            else main.postDelayed(this, INTERVAL);
            listener.onLocationChanged(fix());
        }
    };

    public AMapLocationClient(Context context) throws Exception {
        if (!(privacyContains && privacyShown && privacyAgreed)) {
            throw new Exception("AMap location: privacy terms not shown and agreed");
        }
        this.context = context.getApplicationContext();
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    /** The fix every client reports from now on. */
    public static void setCurrentFix(AMapLocation fix) {
        currentFix = fix;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        main.post(report);
    }

    public void stopLocation() {
        started = false;
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation fix() {
        boolean permitted = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        return permitted ? currentFix
                : new AMapLocation(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, null, null, null, null, null, null);
    }
}
