/*
 * Launches the app under Robolectric and prints the visible text of each screen it reaches. That
 * means the start activity, the latest dialog if one opened, and the activity started next. After
 * clicking agree, the main looper's clock is advanced by 1.5 s. If an intent was started
 * meanwhile, its activity is built from that intent and printed too. The view trees are walked
 * depth-first.
 */
package com.cydetia.model;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.cydetia.model.main.ui.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * The README's start command (left out of the test run by the POM; -Dtest=AppStart runs it): the app as
 * Android starts it, printing what each screen shows. It asserts nothing.
 */
public class AppStart extends AppTest {
    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // The server is static and already running, so its base URL is known before any activity
        // starts.
        System.out.println("Application: " + app.getClass().getName() + ", back end at " + server.baseUrl());
        Activity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        print(start.getWindow().getDecorView(), start.getClass().getSimpleName());
        // Null when no dialog was shown during setup.
        if (ShadowDialog.getLatestDialog() != null) {
            View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            print(dialog, "privacy dialog");
            dialog.findViewById(com.cydetia.model.main.R.id.tv_agree).performClick();
        }
        // Moves the paused main looper's clock forward, running posts that fall due within 1.5 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // Robolectric records started intents instead of launching them; null means nothing was
        // started.
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next != null) {
            // Building with the intent itself hands its extras, such as url, to the new activity.
            Activity home = Robolectric.buildActivity(classOf(next), next).setup().get();
            // The condition already holds, so this only idles the main looper once.
            idleUntil(() -> true);
            print(home.getWindow().getDecorView(), home.getClass().getSimpleName() + " " + next.getStringExtra("url"));
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        // The intent must name an explicit component for its class to be found.
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(View root, String title) {
        System.out.println("== " + title);
        printTree(root, "  ");
    }

    private static void printTree(View view, String indent) {
        // A hidden or gone view hides its whole subtree, so its children are not visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof WebView) {
            System.out.println(indent + "WebView: " + ((WebView) view).getUrl());
        }
        // Views with empty text print nothing, though their children are still walked.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // The indent is passed on unchanged, so the output is one flat list, not nested.
                printTree(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
