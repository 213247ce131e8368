package app.ui.share;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.log.Logger;

/**
 * Hears that a page could not be added to the on-device app index; the screen goes on without it.
 */
public final class IndexFailureListener implements OnFailureListener {

    public static final IndexFailureListener INSTANCE = new IndexFailureListener();

    @Override
    public void onFailure(@NonNull Exception e) {
        Logger.log("App index update failed: " + e.getMessage(), Log.ERROR);
    }
}
