/*
 * Holds the steps both registration tests share, built on LoginScreenTest. Helpers bind a screen's
 * views, wait for a dialog, and pick a dictionary entry. Others tap commit and read back the
 * single error or toast it left, and some check the shaken agreement row, a refused code, the
 * agreement link and the final sign-in. The helpers that tap a view run the main looper before
 * reading state, so posted work has landed first.
 */
package com.cydetia.model.login.ui.regist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydetia.model.login.LoginScreenTest;
import com.cydetia.model.login.ui.login.LoginActivity;
import com.cydetia.model.web.ui.WebHomeActivity;
import com.cydetia.model.web.ui.WebPactActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.LoginActivityBindingImpl;

/** Steps shared by the two registration screens' tests. */
abstract class RegistTest extends LoginScreenTest {
    /**
     * Activities started from any screen are recorded on the application's shadow, so started
     * intents are read from here.
     */
    final Application app = RuntimeEnvironment.getApplication();

    static <T extends ViewDataBinding> T binding(Activity activity) {
        // The content frame's first child is the root the layout was inflated into; binding it
        // returns the binding already attached to it.
        return binding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    static <T extends ViewDataBinding> T binding(View root) {
        // The generic return lets callers assign straight to the concrete generated binding type,
        // and a wrong type fails with ClassCastException at that assignment.
        return DataBindingUtil.bind(root);
    }

    static Dialog awaitDialog(Class<? extends Dialog> type) {
        // Waits for the requested type and then requires the dialog to be showing, because a
        // dialog that was just dismissed stays the latest.
        idleUntil(() -> type.isInstance(ShadowDialog.getLatestDialog()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Opens a dictionary dialog from its field and picks the entry. */
    static Dialog pick(View field, Class<? extends Dialog> type, int listId, String entry) {
        field.performClick();
        Dialog dialog = awaitDialog(type);
        // Clicks the first row whose text contains entry, so when two entries share that text the
        // earlier row wins.
        shadowOf((ListView) dialog.findViewById(listId)).clickFirstItemContainingText(entry);
        return dialog;
    }

    /** Taps commit and returns the error it leaves on the field. */
    static String errorOn(View commit, TextView field) {
        // The old error is cleared first so a stale one cannot pass for this tap; a field left
        // with no error makes the result the string "null".
        field.setError(null);
        commit.performClick();
        idle();
        return String.valueOf(field.getError());
    }

    static String toastOn(View commit) {
        commit.performClick();
        idle();
        // This reads the latest toast overall, so if the tap shows none, a toast from an earlier
        // step is returned.
        return ShadowToast.getTextOfLatestToast();
    }

    /** After an unticked agreement: the row shook once and the phone vibrated 100 ms. */
    static void shookAndVibrated(Activity activity, View pactRow) {
        assertEquals(1, shadowOf(pactRow).getAnimations().size());
        assertEquals(100, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    /** A refused registration shows the server's message and keeps the screen. */
    static void refusedWrongCode(Activity activity, View commit) {
        commit.performClick();
        // The wait ends only when the server's refusal message is toasted, which proves the
        // request was sent and answered.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    void opensTheAgreement(View link) {
        link.performClick();
        // getNextStartedActivity removes the record it returns, so a later call sees the start
        // after this one.
        Intent pact = shadowOf(app).getNextStartedActivity();
        assertEquals(WebPactActivity.class.getName(), pact.getComponent().getClassName());
        assertEquals("http://203.0.113.10:55003/agree/user-agreement.html", pact.getStringExtra("url"));
    }

    /** Ticks the agreement and signs in with the filled tab: the stand-in accepts, the web home opens. */
    void signsIn(LoginActivity login, View commit) {
        ((LoginActivityBindingImpl) binding(login)).pactCheckBox.performClick();
        // Earlier starts are cleared so the activity awaited next can only come from this sign-in.
        shadowOf(app).clearNextStartedActivities();
        commit.performClick();
        idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(WebHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
