package unnamed;

import android.app.Application;

/**
 * A module's start-up work, run by the Application: "ahead" first, then "low".
 */
public interface ModuleInit {

    void onInitAhead(Application application);

    void onInitLow(Application application);
}
