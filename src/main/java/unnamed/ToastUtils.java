/*
 * Shows a short toast through the Application context from any thread, moving the call to the main
 * looper when it comes from elsewhere.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.cydetia.model.libbase.base.BaseApplication;

/** Short toasts from any thread. */
public class ToastUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void showShort(String text) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.getInstance(), text, Toast.LENGTH_SHORT).show();
        } else {
            // Re-enters showShort on the main thread, where the check above then holds.
            MAIN.post(() -> showShort(text));
        }
    }
}
