package app.lib.common.ui.indexing;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

import app.log.Logger;

/** Logs that an indexable was added to the app index. */
public final class IndexingSuccessListener implements OnSuccessListener<Void> {
    public static final IndexingSuccessListener INSTANCE = new IndexingSuccessListener();

    @Override
    public void onSuccess(Void result) {
        Logger.log("App indexing: indexable added", Log.INFO);
    }
}
