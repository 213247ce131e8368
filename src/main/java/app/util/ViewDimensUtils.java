package app.util;

import android.content.res.Resources;

/**
 * Converts layout sizes given in dp to pixels of this screen.
 */
public final class ViewDimensUtils {
    private ViewDimensUtils() {
    }

    public static int getDimensionInPixel(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
