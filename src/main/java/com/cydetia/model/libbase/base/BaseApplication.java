package com.cydetia.model.libbase.base;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

import unnamed.ModuleInit;

/**
 * The application: the router, then each module's initialiser (all "ahead" steps before the "low" ones).
 */
public class BaseApplication extends Application {
    /** Module initialisers, by name: modules do not depend on each other. */
    private static final String[] MODULE_INITS = {"com.cydetia.model.alipush.init.AliPushModuleInit"};

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        ModuleInit[] inits = new ModuleInit[MODULE_INITS.length];
        for (int i = 0; i < inits.length; i++) {
            try {
                inits[i] = (ModuleInit) Class.forName(MODULE_INITS[i]).newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(MODULE_INITS[i], e);
            }
            inits[i].onInitAhead(this);
        }
        for (ModuleInit init : inits) {
            init.onInitLow(this);
        }
    }
}
