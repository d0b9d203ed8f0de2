package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.cydetia.model.libbase.base.BaseApplication;

/** The app's settings store (one SharedPreferences file). */
public class SpHelper {
    private static SpHelper instance;
    private final Context context;
    private final SharedPreferences sp;

    private SpHelper(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    /** Bound to the current Application (a new one, as in a test, gets a new store). */
    public static synchronized SpHelper getInstance() {
        BaseApplication app = BaseApplication.getInstance();
        if (instance == null || instance.context != app) {
            instance = new SpHelper(app);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public long getLong(String key) {
        return sp.getLong(key, 0L);
    }

    public void put(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }
}
