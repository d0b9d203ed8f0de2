package unnamed;

import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.View;

/** Binding adapters of the layouts: click commands and rounded backgrounds. */
public class ViewAdapter {
    private static final long CLICK_INTERVAL = 1000;

    /** Runs the command on click; with {@code isThrottleFirst}, clicks within a second of the last one are dropped. */
    public static void onClickCommand(View view, final BindingCommand clickCommand, final boolean isThrottleFirst) {
        if (clickCommand == null) {
            view.setOnClickListener(null);
            return;
        }
        final long[] last = {-CLICK_INTERVAL};
        view.setOnClickListener(v -> {
            long now = SystemClock.elapsedRealtime();
            if (isThrottleFirst && now - last[0] < CLICK_INTERVAL) {
                return;
            }
            last[0] = now;
            clickCommand.execute();
        });
    }

    /** A rounded background: corner radius in dp, fill colour, stroke width in dp and colour, dash width and gap in dp. */
    public static void shape(View view, int radius, int solidColor, int strokeWidth, int strokeColor, int dashWidth, int dashGap) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(DensityUtils.dp2px(radius));
        drawable.setColor(solidColor);
        if (strokeWidth > 0) {
            drawable.setStroke(DensityUtils.dp2px(strokeWidth), strokeColor, DensityUtils.dp2px(dashWidth), DensityUtils.dp2px(dashGap));
        }
        view.setBackground(drawable);
    }
}
