package app.lib.common.ui.indexing;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

import app.log.Logger;

/** Logs that adding an indexable to the app index failed. */
public final class IndexingFailureListener implements OnFailureListener {
    public static final IndexingFailureListener INSTANCE = new IndexingFailureListener();

    @Override
    public void onFailure(@NonNull Exception e) {
        Logger.log("App indexing failed: " + e.getMessage(), Log.ERROR);
    }
}
