package unnamed;

import android.os.Build;

import androidx.annotation.RequiresApi;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Calendars and date formats for DateFormatHelper, all in the default time zone. The API 24 (N)
 * formats are ICU skeleton formats; the compat ones are java.text formats.
 */
public class DateFormatProvider {

    private DateFormatProvider() {
    }

    /**
     * Today at 00:00.
     */
    public static Calendar getTodayCalendar() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    /**
     * Month and day, e.g. "1月5日" / "Jan 5".
     */
    @RequiresApi(Build.VERSION_CODES.N)
    public static android.icu.text.DateFormat getThisYearFormat(Locale locale) {
        return android.icu.text.DateFormat.getInstanceForSkeleton("MMMd", locale);
    }

    public static DateFormat getThisYearFormatCompat(Locale locale) {
        return new SimpleDateFormat(android.text.format.DateFormat.getBestDateTimePattern(locale, "MMMd"), locale);
    }

    /**
     * Date with the time of day, e.g. "2024年1月5日 14:30".
     */
    @RequiresApi(Build.VERSION_CODES.N)
    public static android.icu.text.DateFormat getTimeFormat(Locale locale) {
        return android.icu.text.DateFormat.getInstanceForSkeleton("yMMMdjm", locale);
    }

    /**
     * Full date with weekday, e.g. "2024年1月5日星期五".
     */
    public static DateFormat getDefaultFormatCompat(Locale locale) {
        return DateFormat.getDateInstance(DateFormat.FULL, locale);
    }

    /**
     * Year, month and day, e.g. "2023年1月5日" / "Jan 5, 2023".
     */
    @RequiresApi(Build.VERSION_CODES.N)
    public static android.icu.text.DateFormat getOtherYearFormat(Locale locale) {
        return android.icu.text.DateFormat.getInstanceForSkeleton("yMMMd", locale);
    }

    public static DateFormat getOtherYearFormatCompat(Locale locale) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM, locale);
    }

    /**
     * Year, month, weekday and day, e.g. "2024年1月5日周五".
     */
    @RequiresApi(Build.VERSION_CODES.N)
    public static android.icu.text.DateFormat getLongDateFormat(Locale locale) {
        return android.icu.text.DateFormat.getInstanceForSkeleton("yMMMEd", locale);
    }
}
