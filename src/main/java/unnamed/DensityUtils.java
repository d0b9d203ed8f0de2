package unnamed;

import android.content.res.Resources;

import java.util.Locale;

/**
 * Unit conversions: dp to px, byte counts to memory sizes.
 */
public class DensityUtils {

    private DensityUtils() {
    }

    /**
     * dp to px with the system display density, rounded to the nearest pixel.
     */
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * A byte count in the given unit, e.g. unit 1048576 gives MB.
     */
    public static double byte2MemorySize(long byteSize, int unit) {
        return (double) byteSize / unit;
    }

    /**
     * The number with two decimals, e.g. 1.5 gives "1.50".
     */
    public static String decimal2(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
