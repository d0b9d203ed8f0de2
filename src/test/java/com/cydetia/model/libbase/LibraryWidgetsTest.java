/*
 * Exercises the shared library widgets inside a real start-screen activity under Robolectric: the
 * date picker dialog, the loading dialog with its minimum show time, the tabbed page menu and the
 * layout that can swallow touches. startScreen builds a fresh activity before each test. Every
 * wait goes through idle, which advances the main looper by a fixed time instead of draining it,
 * because the loading spinner keeps posting frames. showDatePick and click show or tap a dialog
 * and then idle, so fragment transactions and listeners have run before anything is asserted.
 */
package com.cydetia.model.libbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.cydetia.model.AppTest;
import com.cydetia.model.libbase.widget.ControlDistributeLinearLayout;
import com.cydetia.model.libbase.widget.TopNavigationMenu;
import com.cydetia.model.libbase.widget.dialog.DatePickDialog;
import com.cydetia.model.libbase.widget.progress.ProgDialog;
import com.cydetia.model.main.ui.StartActivity;
import com.cydetia.model.main.ui.StartViewModel;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The library widgets, hosted by the start screen on a first run (its consent dialog waits; nothing animates). */
public class LibraryWidgetsTest extends AppTest {
    /**
     * The controller is kept so the loading test can take the activity through pause, stop and
     * destroy; activity is the instance it built.
     */
    private ActivityController<StartActivity> controller;
    private StartActivity activity;

    @Before
    public void startScreen() {
        // setup() runs create, start, resume and visible, so the fragment manager accepts dialog
        // transactions and view models can be scoped to the activity.
        controller = Robolectric.buildActivity(StartActivity.class).setup();
        activity = controller.get();
    }

    @Test
    public void datePickAppliesBoundsReportsOnCommitAndCancelOnlyCloses() {
        // Calendar months are 0-based, so the bounds are 10 January and 20 December 2024 at local
        // midnight, because millis clears every other field.
        long min = millis(2024, 0, 10), max = millis(2024, 11, 20);
        Bundle args = new Bundle();
        args.putLong("MinDate", min);
        args.putLong("MaxDate", max);
        List<Integer> picked = new ArrayList<>();
        // The listener appends year, month and day, so after one commit picked holds exactly three
        // values.
        DatePickDialog commit = showDatePick(args, (y, m, d) -> picked.addAll(Arrays.asList(y, m, d)));
        assertEquals(min, commit.getDatePicker().getMinDate());
        assertEquals(max, commit.getDatePicker().getMaxDate());
        // A date past the upper bound is held at it; the month is 0-based
        commit.getDatePicker().updateDate(2030, 0, 1);
        click(commit, R.id.tvCommit);
        // The request for 2030-01-01 was clamped to the upper bound, so the listener gets 2024,
        // month 11, day 20, the same date as max.
        assertEquals(Arrays.asList(2024, 11, 20), picked);
        assertFalse(commit.isAdded());

        DatePickDialog cancel = showDatePick(args, (y, m, d) -> picked.add(-1));
        click(cancel, R.id.tvCancel);
        // Still three values: the cancel listener would have added -1, so cancel closed the dialog
        // without calling it.
        assertEquals(3, picked.size());
        assertFalse(cancel.isAdded());
    }

    // ProgDialog reads System.currentTimeMillis: instrumented, it follows the looper's clock. The spinner
    // asks for frames endlessly: paused, the choreographer does not push the clock on for each of them.
    @Test
    public void loadingStaysUpAtLeast1200MsAndClosesAtOnceOnDestroy() {
        ShadowChoreographer.setPaused(true);
        StartViewModel viewModel = new ViewModelProvider(activity).get(StartViewModel.class);
        viewModel.showLoading();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgDialog && loading.isShowing());
        // The first show started the 1200 ms window; this second show and the dismiss both happen
        // at 1000 ms.
        idle(1000);
        viewModel.showLoading(); // ignored: the 1200 ms still count from the first show
        viewModel.dismissLoading();
        // At 1000 + 190 = 1190 ms the dismiss is still held back.
        idle(190);
        assertTrue(loading.isShowing());
        // At 1210 ms the window has passed, so the delayed dismiss has run.
        idle(20);
        assertFalse(loading.isShowing());

        // The same floor applies when the activity shows and dismisses directly; at 100 ms the
        // dialog must still be up.
        activity.showLoading();
        activity.dismissLoading();
        idle(100);
        assertTrue(loading.isShowing());
        // Tearing the activity down closes the dialog at once, without waiting out the rest of the
        // 1200 ms.
        controller.pause().stop().destroy();
        assertFalse(loading.isShowing());
    }

    @Test
    public void topNavigationPairsTabsWithPages() {
        TopNavigationMenu menu = new TopNavigationMenu(activity);
        // The menu is attached to the activity's window so its pager can measure and lay out.
        activity.addContentView(menu, new ViewGroup.LayoutParams(-1, -1));
        ViewPager2 pager = menu.findViewById(R.id.view_pager);
        String[] tabs = {"个人", "法人"};
        // Two titles but only one fragment: the menu shows a toast and leaves the pager without an
        // adapter.
        menu.setData(activity.getSupportFragmentManager(), activity.getLifecycle(), tabs, Arrays.asList(new Fragment()));
        assertEquals("数据无法对应", ShadowToast.getTextOfLatestToast());
        assertNull(pager.getAdapter());

        menu.setData(activity.getSupportFragmentManager(), activity.getLifecycle(), tabs, Arrays.asList(new Fragment(), new Fragment()));
        // Jumping to page 1 without smooth scrolling; idle(0) lets the tab layout follow the page
        // change.
        pager.setCurrentItem(1, false);
        idle(0);
        TabLayout tabLayout = menu.findViewById(R.id.tabs);
        assertEquals(2, tabLayout.getTabCount());
        TextView first = (TextView) tabLayout.getTabAt(0).getCustomView();
        TextView second = (TextView) tabLayout.getTabAt(1).getCustomView();
        assertEquals("法人", second.getText().toString());
        // The selected tab's custom TextView turns bold while the unselected one stays at the
        // default typeface.
        assertSame(Typeface.DEFAULT_BOLD, second.getTypeface());
        assertSame(Typeface.DEFAULT, first.getTypeface());
        menu.onDestroy();
    }

    @Test
    public void distributeEventSwallowsTouches() {
        assertTrue(touchReachesChild(false));
        assertFalse(touchReachesChild(true));
    }

    /** Dispatches a touch to a layout made with {@code distribute_event} and tells whether its child saw it. */
    private boolean touchReachesChild(boolean distribute) {
        ControlDistributeLinearLayout layout = new ControlDistributeLinearLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.distribute_event, String.valueOf(distribute)).build());
        boolean[] touched = {false};
        View child = new View(activity);
        // The listener returns the result of the assignment, true, so it consumes the event; the
        // one-element array lets the lambda set the flag.
        child.setOnTouchListener((v, e) -> touched[0] = true);
        layout.addView(child, 100, 100);
        // Exact 100×100 measurement and layout place the child under the touch point (10, 10).
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 100);
        // A single ACTION_DOWN with down and event time 0 and no meta state is enough to show
        // whether the layout passes events on.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        return touched[0];
    }

    private DatePickDialog showDatePick(Bundle args, DatePickDialog.OnDateSetListener listener) {
        DatePickDialog dialog = new DatePickDialog();
        dialog.setArguments(args);
        // The listener is set before show so it is in place when the buttons are clicked.
        dialog.setOnDateSetListener(listener);
        dialog.show(activity.getSupportFragmentManager(), "date");
        // show() only commits a transaction; idle(0) runs it so the view and the DatePicker exist
        // for the caller.
        idle(0);
        return dialog;
    }

    private static void click(DatePickDialog dialog, int id) {
        // requireView throws if the dialog has no view, which fails the test rather than returning
        // null.
        dialog.requireView().findViewById(id).performClick();
        idle(0);
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time of day and milliseconds so the result depends only on the date
        // and the default time zone.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }

    /** The loading spinner animates endlessly: advance the clock by a set time, never to the end. */
    private static void idle(long ms) {
        // idleFor runs every main-looper task that falls due within ms and moves the looper clock
        // forward by that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
