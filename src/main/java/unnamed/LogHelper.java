package unnamed;

import android.util.Log;

/**
 * Error-level log of a title and three lines.
 */
public class LogHelper {

    private LogHelper() {
    }

    public static void e(String title, String line1, String line2, String line3) {
        Log.e(title, line1 + "\n" + line2 + "\n" + line3);
    }
}
