package com.cydetia.model;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import portal.PortalServer;

/**
 * Base of the app's tests: the Application from the manifest has started (router, module inits); the
 * stand-in back end runs on 127.0.0.1 and the app's base URL setting points at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final PortalServer server = new PortalServer();

    static {
        try {
            server.start(0);
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
        System.setProperty("portal.baseUrl", server.baseUrl());
    }

    /**
     * Statics that outlive a test's Application: AndroidViewModelFactory keeps the first one, FileProvider
     * its roots (in the first test's folders). Each test starts them afresh.
     */
    @Before
    public void resetProcessStatics() {
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "sInstance", null);
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    /** ARouter keeps its state in statics: let the next test's Application start it afresh. */
    @After
    public void resetRouter() {
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    /** The action while the back end answers this path with HTTP 500: the error is shown, not a success. */
    protected static void serverError(String path, Runnable action) {
        server.setHttpStatus(path, 500);
        try {
            action.run();
            idleUntil(() -> "HTTP 500 Internal Server Error".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.setHttpStatus(path, 200);
        }
    }

    /** Runs the main looper until {@code done} holds (network answers arrive from other threads). */
    protected static void idleUntil(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
