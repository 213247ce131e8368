/*
 * Single-result subscriber that only logs, writing a success line or a failure line with the
 * error's localized text appended.
 */
package app.ui.home.presentation;

import android.util.Log;

import rx.SingleSubscriber;

public final class LocationUpdateCallback extends SingleSubscriber<Object> {
    @Override
    public void onSuccess(Object result) {
        Log.e("MARTA", "updateLastLocationAndToken - success");
    }

    @Override
    public void onError(Throwable error) {
        Log.e(
                "MARTA",
                "updateLastLocationAndToken - fail"
                        + (error != null ? error.getLocalizedMessage() : null)
        );
    }
}
