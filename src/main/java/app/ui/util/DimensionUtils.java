package app.ui.util;

import android.content.Context;

/**
 * Converts density-independent pixels to the screen's pixels.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
