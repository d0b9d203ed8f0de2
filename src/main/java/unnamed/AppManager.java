package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** The open activities, so that any code can close a screen or the whole app. */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity of that class (on the main thread). */
    public void finishActivity(Class<?> cls) {
        MAIN.post(() -> {
            for (Activity activity : snapshot()) {
                if (activity.getClass().equals(cls)) {
                    activity.finish();
                }
            }
        });
    }

    /** Closes every open activity. */
    public void AppExit() {
        MAIN.post(() -> {
            for (Activity activity : snapshot()) {
                activity.finish();
            }
        });
    }

    private synchronized List<Activity> snapshot() {
        return new ArrayList<>(activities);
    }
}
