/*
 * Joins any number of values into one line with single spaces and logs it at error level under the
 * fixed tag App.
 */
package unnamed;

import android.util.Log;

/** Error-level log of any values, joined by spaces. */
public class LogUtils {
    private static final String TAG = "App";

    public static void e(Object... contents) {
        StringBuilder text = new StringBuilder();
        for (Object content : contents) {
            // The separator is added only once some text exists, so the line never starts with a
            // space.
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(content);
        }
        Log.e(TAG, text.toString());
    }
}
