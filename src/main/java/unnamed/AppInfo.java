package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * Facts about this app and the device, sent with reports and compared for updates.
 */
public class AppInfo {

    private AppInfo() {
    }

    /**
     * The app's label, or null when the package can't be read.
     */
    public static String getAppName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * An id derived from the build fields: the same on every call for one device model and build.
     */
    public static String getDeviceId() {
        String fields = Build.BRAND + Build.MODEL + Build.DEVICE + Build.PRODUCT + Build.BOARD + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(fields.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /**
     * True when serverVersion (dotted, e.g. "1.2.10") is newer than this app's versionName.
     */
    public static boolean isUpdate(String serverVersion, Application application) {
        String localVersion;
        try {
            localVersion = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        String[] server = serverVersion.split("\\.");
        String[] local = (localVersion == null ? "" : localVersion).split("\\.");
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = versionPart(server, i);
            int l = versionPart(local, i);
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    // A missing or non-numeric part counts as 0; digits are read from parts like "v2".
    private static int versionPart(String[] parts, int index) {
        if (index >= parts.length) {
            return 0;
        }
        String digits = parts[index].replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }
}
