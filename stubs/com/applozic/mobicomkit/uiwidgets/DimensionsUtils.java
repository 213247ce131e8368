package com.applozic.mobicomkit.uiwidgets;

import android.content.res.Resources;

/** Stand-in for the Applozic chat SDK (not served; no chat server here): conversations and messages are kept in memory in this process. com.applozic.mobicomkit.uiwidgets.DimensionsUtils: dp to pixels. */
public final class DimensionsUtils {
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int dp(float dp) {
        return Math.round(convertDpToPixel(dp));
    }
}
