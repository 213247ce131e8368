package app.ui.home.presentation;

import android.util.Log;

import g0.a0_2;

/**
 * Only logs the outcome; a failure line carries the error's localized message, or null without
 * one.
 */
public final class LocationUpdateCallback extends a0_2<Object> {
    @Override
    public void a(Object result) {
        Log.e("MARTA", "updateLastLocationAndToken - success");
    }

    @Override
    public void a(Throwable error) {
        Log.e(
                "MARTA",
                "updateLastLocationAndToken - fail"
                        + (error != null ? error.getLocalizedMessage() : null)
        );
    }
}
