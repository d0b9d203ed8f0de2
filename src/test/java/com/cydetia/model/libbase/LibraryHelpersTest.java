/*
 * Unit tests for library helpers, run by Robolectric directly, without AppTest's server or router
 * reset. They cover date ranges shown against the current year, the detaching and error-supplying
 * Observables, and a FileDownloader that is cancelled and then started again.
 */
package com.cydetia.model.libbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Looper;

import androidx.core.util.Pair;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.util.EmptyComponent;
import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;
import unnamed.DateFormatHelper;
import unnamed.FileDownloader;
import unnamed.ObservableDetach;
import unnamed.ObservableError;

/**
 * DateFormatHelper's range rules (ICU formats of API 24+, so under Robolectric), the RxJava operators and
 * FileDownloader's reuse.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryHelpersTest {

    @Test
    public void rangeShowsTheYearOnlyWhereItIsNotTheCurrentOne() {
        // Read at run time so the "this year" cases hold in any year.
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Months are zero-based: 0 is January, 2 is March.
        long thisJan = millis(year, 0, 5), thisMar = millis(year, 2, 1);
        long oldJan = millis(2001, 0, 5), oldMar = millis(2001, 2, 1);

        // Both ends fall in the current year, so neither carries a year.
        assertRange("Jan 5", "Mar 1", DateFormatHelper.formatRange(thisJan, thisMar));
        // Both ends fall in the same past year, so the year is shown once, on the end.
        assertRange("Jan 5", "Mar 1, 2001", DateFormatHelper.formatRange(oldJan, oldMar));
        // The range crosses a year boundary, so each end carries its own year.
        assertRange("Dec 31, 2000", "Jan 5, 2001", DateFormatHelper.formatRange(millis(2000, 11, 31), oldJan));
        // One end missing: the other alone, by its own year
        assertRange(null, "Mar 1", DateFormatHelper.formatRange(null, thisMar));
        // oldJan alone keeps 2001, because that is not the current year.
        assertRange("Jan 5, 2001", null, DateFormatHelper.formatRange(oldJan, null));
        assertRange(null, null, DateFormatHelper.formatRange(null, null));
        // A custom format wins over the year rules
        SimpleDateFormat custom = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        // The custom pattern prints the year on both ends, even in the current year.
        assertRange(year + "/01/05", year + "/03/01", DateFormatHelper.formatRangeWith(thisJan, thisMar, custom));
    }

    @Test
    public void detachDropsBothReferencesOnCompleteAndOnDispose() {
        PublishSubject<Integer> subject = PublishSubject.create();
        Disposable[] detach = new Disposable[1];
        // doOnSubscribe receives the Disposable handed downstream, which the next line casts to
        // the detaching observer.
        TestObserver<Integer> completed = new ObservableDetach<>(subject).doOnSubscribe(d -> detach[0] = d).test();
        ObservableDetach.DetachObserver<?> first = (ObservableDetach.DetachObserver<?>) detach[0];
        subject.onNext(1);
        // While the stream is live, the observer still points at the real downstream.
        assertNotSame(EmptyComponent.asObserver(), first.downstream);
        subject.onComplete();
        completed.assertValues(1).assertComplete();
        // After onComplete, both references are swapped for the empty placeholders, so the chain
        // no longer holds the subscriber or the source.
        assertSame(EmptyComponent.asObserver(), first.downstream);
        assertSame(EmptyComponent.INSTANCE, first.upstream);

        PublishSubject<Integer> live = PublishSubject.create();
        TestObserver<Integer> disposed = new ObservableDetach<>(live).doOnSubscribe(d -> detach[0] = d).test();
        ObservableDetach.DetachObserver<?> second = (ObservableDetach.DetachObserver<?>) detach[0];
        assertFalse(second.isDisposed());
        disposed.dispose();
        // Disposing reaches the upstream subject, which is left with no observers.
        assertFalse(live.hasObservers());
        assertSame(EmptyComponent.asObserver(), second.downstream);
        assertTrue(second.isDisposed());
    }

    @Test
    public void errorAsksItsSupplierForEverySubscriber() {
        AtomicInteger calls = new AtomicInteger();
        // The supplier counts its calls and puts the count in each message.
        ObservableError<Object> error = new ObservableError<>(() -> new IOException("call " + calls.incrementAndGet()));
        error.test().assertNoValues().assertError(IOException.class).assertError(e -> e.getMessage().equals("call 1"));
        // A second subscription calls the supplier again, giving "call 2"; the total is two calls.
        error.test().assertError(e -> e.getMessage().equals("call 2"));
        assertEquals(2, calls.get());
        // A null from the supplier, or a throw in it, reaches the subscriber as the error
        new ObservableError<>(() -> null).test().assertError(NullPointerException.class);
        new ObservableError<>(() -> { throw new IllegalStateException("supplier"); }).test()
                .assertError(IllegalStateException.class);
    }

    @Test
    public void downloaderStartedAgainAfterACancelStillReports() {
        Application app = RuntimeEnvironment.getApplication();
        List<Integer> statuses = new ArrayList<>();
        FileDownloader downloader = new FileDownloader(app);
        // The listener records only the status argument of each report.
        downloader.setDownloadProgressListener((total, soFar, percent, status, file) -> statuses.add(status));
        downloader.startDownload("http://127.0.0.1/files/a.txt", app.getCacheDir(), "a.txt");
        // Cancels the first download before the second starts on the same downloader.
        downloader.cancleDownload();
        downloader.startDownload("http://127.0.0.1/files/b.txt", app.getCacheDir(), "b.txt");
        DownloadManager manager = app.getSystemService(DownloadManager.class);
        // downloadId holds the second request, which is marked successful in the shadow
        // DownloadManager.
        shadowOf(shadowOf(manager).getRequest(downloader.downloadId)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        // Signals a change on the downloads content URI, as the system does while a download
        // progresses.
        app.getContentResolver().notifyChange(Uri.parse("content://downloads/my_downloads"), null);
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one report arrives, SUCCESSFUL, from the second download; the cancelled one adds
        // nothing.
        assertEquals(Collections.singletonList(DownloadManager.STATUS_SUCCESSFUL), statuses);
    }

    /**
     * assertEquals also compares null ends, so a missing side must be null in the pair.
     */
    private static void assertRange(String start, String end, Pair<String, String> range) {
        assertEquals(start, range.first);
        assertEquals(end, range.second);
    }

    private static long millis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time of day, so the result is local midnight of that date in
        // the default time zone.
        calendar.clear();
        calendar.set(year, month, day);
        return calendar.getTimeInMillis();
    }
}
