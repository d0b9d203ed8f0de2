/*
 * Covers the start screen's consent flow. On a first run a dialog carries two links, to the user
 * agreement and to the privacy policy. The first cancel keeps the screen with a second prompt, and
 * a second cancel finishes it without storing consent. Agreeing stores PACT_AGREE and registers
 * the push service, and after 1.5 s of looper time it opens the web home and finishes. A later run
 * with the flag stored shows no dialog and goes to the web home after the same delay.
 */
package com.cydetia.model.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.Window;
import android.widget.TextView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.cydetia.model.AppTest;
import com.cydetia.model.main.ui.StartActivity;
import com.cydetia.model.web.ui.WebHomeActivity;
import com.cydetia.model.web.ui.WebPactActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.SpHelper;

public class StartActivityTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunAsksForConsentThenOpensTheWebHome() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Window dialog = ShadowDialog.getLatestDialog().getWindow();
        TextView read = dialog.findViewById(R.id.tv_read);
        // The links are read as spans from the text, so their order in the text decides which one
        // is links[0] and which is links[1].
        ClickableSpan[] links = ((Spanned) read.getText()).getSpans(0, read.length(), ClickableSpan.class);

        links[0].onClick(read);
        assertStarted(WebPactActivity.class, "http://203.0.113.10:55003/agree/user-agreement.html");
        links[1].onClick(read);
        assertStarted(WebPactActivity.class, "http://203.0.113.10:55003/agree/user-privacy.html");

        dialog.findViewById(R.id.tv_cancel).performClick();
        // After one cancel the same window shows the privacy prompt's title and the screen stays,
        // so a first refusal only asks again.
        assertEquals("隐私政策提示", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertFalse(activity.isFinishing());

        // The push service is not registered before consent, so its registration can only come
        // from agreeing.
        assertFalse(PushServiceFactory.getCloudPushService().isRegistered());
        dialog.findViewById(R.id.tv_agree).performClick();
        assertTrue(SpHelper.getInstance().getBoolean("PACT_AGREE", false));
        // 1500 ms of main-looper time covers the delay before the web home is opened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(PushServiceFactory.getCloudPushService().isRegistered());
        assertStarted(WebHomeActivity.class, "http://203.0.113.10:55003/appfront/#/");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusingTwiceLeaves() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Window dialog = ShadowDialog.getLatestDialog().getWindow();
        dialog.findViewById(R.id.tv_cancel).performClick();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertTrue(activity.isFinishing());
        // A double refusal stores no consent, so the next launch asks again.
        assertFalse(SpHelper.getInstance().getBoolean("PACT_AGREE", false));
    }

    @Test
    public void laterRunGoesToTheWebHomeAfterTheAnimation() {
        SpHelper.getInstance().put("PACT_AGREE", true);
        Robolectric.buildActivity(StartActivity.class).setup();
        // With consent stored no dialog is built at all, so the latest dialog is still null.
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertStarted(WebHomeActivity.class, "http://203.0.113.10:55003/appfront/#/");
    }

    private void assertStarted(Class<?> activity, String url) {
        // Consumes the next start, so two calls in a row check two starts in the order they were
        // made.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(activity.getName(), next.getComponent().getClassName());
        assertEquals(url, next.getStringExtra("url"));
    }
}
