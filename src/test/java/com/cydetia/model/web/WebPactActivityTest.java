/*
 * Walks the path from the start screen's dialog to the web page screen under Robolectric. The test
 * clicks the first clickable span in the dialog's text, takes the intent that click started and
 * launches WebPactActivity with it. It then checks that the page loaded is the intent's url, that
 * the window is full screen and that the toolbar shows the back icon. It also checks that the
 * toolbar title follows each finished page load and that the navigation button finishes the
 * activity.
 */
package com.cydetia.model.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cydetia.model.AppTest;
import com.cydetia.model.main.ui.StartActivity;
import com.cydetia.model.web.ui.WebPactActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class WebPactActivityTest extends AppTest {

    @Test
    public void startScreenLinkOpensThePageTitledInTheToolbarAndBackCloses() {
        Robolectric.buildActivity(StartActivity.class).setup();
        // The dialog is the one StartActivity shows during setup, read back as the most recent
        // dialog Robolectric recorded.
        TextView read = ShadowDialog.getLatestDialog().findViewById(R.id.tv_read);
        ((Spanned) read.getText()).getSpans(0, read.length(), ClickableSpan.class)[0].onClick(read);
        // The same intent is reused to build WebPactActivity, so the url extra read here is
        // exactly what that activity receives.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String url = intent.getStringExtra("url");
        WebPactActivity pact = Robolectric.buildActivity(WebPactActivity.class, intent).setup().get();

        // The WebView is two levels down: the first child of web_container, then that view's first
        // child. Another nesting would break these casts.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) pact.findViewById(R.id.web_container)).getChildAt(0)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue((pact.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        Toolbar toolbar = pact.findViewById(R.id.toolbar);
        assertEquals(R.drawable.ic_back, shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId());

        WebViewClient client = shadowOf(web).getWebViewClient();
        client.onPageFinished(web, url);
        assertEquals(url, web.getTitle()); // Robolectric titles a page with its url
        assertEquals(url, toolbar.getTitle().toString());
        // A fresh WebView with nothing loaded must leave the toolbar title empty rather than
        // keeping the previous url.
        client.onPageFinished(new WebView(pact), url); // a page without a title
        assertEquals("", toolbar.getTitle().toString());

        // Clicking the button must finish the activity.
        toolbar.getChildAt(0).performClick(); // the navigation button
        assertTrue(pact.isFinishing());
    }
}
