package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;

import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 时间格式化工具类
 */

public class DateFormatHelper {

    private DateFormatHelper() {
    }

    /**
     * 时间区间格式化, 根据年份进行不同格式化
     *
     * @param startTime long time
     * @param endTime   long time
     * @return Pair(startTime, endTime)
     */
    public static Pair<String, String> formatRange(Long startTime, Long endTime) {
        return formatRangeWith(startTime, endTime, null);
    }

    /**
     * 时间区间格式化, 自定义格式化
     *
     * @param startTime        long time
     * @param endTime          long time
     * @param customDateFormat the customDateFormat
     * @return Pair(startTime, endTime)
     */
    public static Pair<String, String> formatRangeWith(Long startTime, Long endTime, SimpleDateFormat customDateFormat) {
        // A missing end of the range is not an error: each present end is still formatted on its
        // own, and with neither present both sides come back null.
        if (startTime == null && endTime == null) {
            return Pair.create(null, null);
        }
        if (startTime == null) {
            return Pair.create(null, formatDateWith(endTime, customDateFormat));
        }
        if (endTime == null) {
            return Pair.create(formatDateWith(startTime, customDateFormat), null);
        }
        // The calendars are read only on the no-custom-format path, where the range is formatted
        // by comparing years.
        Calendar now = DateFormatProvider.getTodayCalendar();
        Calendar startCalendar = DateFormatProvider.getCalendar();
        startCalendar.setTimeInMillis(startTime);
        Calendar endCalendar = DateFormatProvider.getCalendar();
        endCalendar.setTimeInMillis(endTime);
        // A custom format wins over the year rules, and both ends then use the same pattern.
        if (customDateFormat != null) {
            Date startDate = new Date(startTime);
            Date endDate = new Date(endTime);
            return Pair.create(customDateFormat.format(startDate), customDateFormat.format(endDate));
        } else {
            // Both ends fall in one year: when that is the current year, neither side carries the
            // year format; in any other year only the end uses the other-year format.
            if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
                if (startCalendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                    return Pair.create(formatDateThisYearLocale(startTime, Locale.getDefault()), formatDateThisYearLocale(endTime, Locale.getDefault()));
                } else {
                    return Pair.create(formatDateThisYearLocale(startTime, Locale.getDefault()), formatDateOtherYearLocale(endTime, Locale.getDefault()));
                }
            } else {
                // The range crosses a year boundary, so both ends use the other-year format.
                return Pair.create(formatDateOtherYearLocale(startTime, Locale.getDefault()), formatDateOtherYearLocale(endTime, Locale.getDefault()));
            }
        }
    }

    /**
     * 格式化日期, 根据年份使用不同的格式
     *
     * @param timeMillis 需要格式化的时间
     */
    public static String formatDate(long timeMillis) {
        return formatDateWith(timeMillis, null);
    }

    /**
     * 格式化日期, 根据年份使用不同的格式, 并且可以使用自定义的格式化工具
     *
     * @param timeMillis       需要格式化的时间
     * @param customDateFormat 自定义的格式化工具
     */
    public static String formatDateWith(long timeMillis, SimpleDateFormat customDateFormat) {
        Calendar now = DateFormatProvider.getTodayCalendar();
        Calendar calendar = DateFormatProvider.getCalendar();
        calendar.setTimeInMillis(timeMillis);
        // The year check below only runs when no custom format is given.
        if (customDateFormat != null) {
            Date date = new Date(timeMillis);
            return customDateFormat.format(date);
        } else if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            return formatDateThisYear(timeMillis);
        } else {
            return formatDateOtherYear(timeMillis);
        }
    }

    public static String formatDateThisYear(long timeMillis) {
        return formatDateThisYearLocale(timeMillis, Locale.getDefault());
    }

    /**
     * 格式化日期, 用于当年的日期
     *
     * @param timeMillis 需要格式化的时间
     * @param locale     区域
     */
    public static String formatDateThisYearLocale(long timeMillis, Locale locale) {
        // From API 24 (N) the provider's this-year format is used; older versions use the compat
        // variant. Keep both branches in step when changing a pattern.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return DateFormatProvider.getThisYearFormat(locale).format(new Date(timeMillis));
        } else {
            return DateFormatProvider.getThisYearFormatCompat(locale).format(new Date(timeMillis));
        }
    }

    public static String formatTime(long timeMillis) {
        return formatTimeLocale(timeMillis, Locale.getDefault());
    }

    /**
     * 格式化时间
     *
     * @param timeMillis 需要格式化的时间
     * @param locale     区域
     */
    public static String formatTimeLocale(long timeMillis, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return DateFormatProvider.getTimeFormat(locale).format(new Date(timeMillis));
        } else {
            // Below API 24 the time and the long date share one compat format, so both calls
            // produce the same text there.
            return DateFormatProvider.getDefaultFormatCompat(locale).format(new Date(timeMillis));
        }
    }

    /**
     * 格式化为年月 (不含日), 时间先减去默认时区的偏移
     */
    public static String formatDateTimeOffset(Context context, long timeMillis) {
        TimeZone defaultZone = TimeZone.getDefault();
        // getOffset includes daylight saving at that instant. For example, in a zone at UTC+8 the
        // offset is 28,800,000 ms, so eight hours are subtracted before formatting.
        int offSet = defaultZone.getOffset(timeMillis);
        long newTime = timeMillis - offSet;
        // The flags limit the output to the month and the year, with no day.
        return DateUtils.formatDateTime(context, newTime, DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_NO_MONTH_DAY);
    }

    public static String formatDateOtherYear(long timeMillis) {
        return formatDateOtherYearLocale(timeMillis, Locale.getDefault());
    }

    /**
     * 格式化日期, 用于其他年份的日期
     *
     * @param timeMillis 需要格式化的时间
     * @param locale     区域
     */
    public static String formatDateOtherYearLocale(long timeMillis, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return DateFormatProvider.getOtherYearFormat(locale).format(new Date(timeMillis));
        } else {
            return DateFormatProvider.getOtherYearFormatCompat(locale).format(new Date(timeMillis));
        }
    }

    /**
     * 格式化日期 长日期
     *
     * @param timeMillis 时间
     */
    public static String formatDateLong(long timeMillis) {
        return formatDateLongLocale(timeMillis, Locale.getDefault());
    }

    /**
     * 格式化日期 长, 根据区域
     *
     * @param timeMillis 时间
     * @param locale     区域
     */
    public static String formatDateLongLocale(long timeMillis, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return DateFormatProvider.getLongDateFormat(locale).format(new Date(timeMillis));
        } else {
            return DateFormatProvider.getDefaultFormatCompat(locale).format(new Date(timeMillis));
        }
    }

}
