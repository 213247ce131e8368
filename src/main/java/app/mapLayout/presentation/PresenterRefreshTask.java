/*
 * Runs on the activity's handler as a self-repeating timer. Each run posts a fresh copy of itself
 * delayMillis later, then calls moveToUserLocation and searchAvatars on the presenter, in that
 * order.
 */
package app.mapLayout.presentation;

import kotlin.jvm.internal.Intrinsics;

import mobi.dalmetix.app.features_v2.takemein.presentation.MapLayoutActivity;
import mobi.dalmetix.app.features_v2.takemein.presentation.MapLayoutContract;
import mobi.dalmetix.app.features_v2.takemein.presentation.MapLayoutPresenterImpl;

public final class PresenterRefreshTask implements Runnable {
    public final MapLayoutActivity activity;
    public final long delayMillis;

    public PresenterRefreshTask(MapLayoutActivity mapLayoutActivity, long delayMillis) {
        this.activity = mapLayoutActivity;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        // reschedule itself before refreshing
        this.activity.getHandler().removeCallbacksAndMessages(null);
        this.activity.getHandler().postDelayed(new PresenterRefreshTask(this.activity, this.delayMillis), this.delayMillis);
        MapLayoutContract.Presenter presenter = this.activity.presenter;
        if (presenter != null) {
            // The cast throws ClassCastException if the activity's presenter is another Contract
            // implementation.
            MapLayoutPresenterImpl mapLayoutPresenterImpl = (MapLayoutPresenterImpl) presenter;
            mapLayoutPresenterImpl.moveToUserLocation();
            mapLayoutPresenterImpl.searchAvatars();
            return;
        }
        // Reached when presenter is null; the next copy of the task has already been posted before
        // this throws.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }
}
