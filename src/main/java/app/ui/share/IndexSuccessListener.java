package app.ui.share;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import app.log.Logger;

/**
 * Hears that a page was added to the on-device app index; nothing else depends on it.
 */
public final class IndexSuccessListener implements OnSuccessListener<Void> {

    public static final IndexSuccessListener INSTANCE = new IndexSuccessListener();

    @Override
    public void onSuccess(Void result) {
        Logger.log("App index updated", Log.INFO);
    }
}
