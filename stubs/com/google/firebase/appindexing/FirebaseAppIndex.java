package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for com.google.firebase.appindexing.FirebaseAppIndex (firebase-appindexing, not served):
 * the on-device index is a list in memory; update adds or replaces entries by url.
 */
public class FirebaseAppIndex {
    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

    public final List<Indexable> indexed = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseAppIndex getInstance() {
        return INSTANCE;
    }

    /**
     * Finishes at once with a completed task; Firebase writes the on-device index asynchronously.
     */
    public Task<Void> update(Indexable... indexables) {
        synchronized (indexed) {
            for (Indexable indexable : Arrays.asList(indexables)) {
                for (int n = indexed.size() - 1; n >= 0; n--) {
                    String url = indexed.get(n).getUrl();
                    if (url != null && url.equals(indexable.getUrl())) {
                        indexed.remove(n);
                    }
                }
                indexed.add(indexable);
            }
        }
        return Tasks.forResult(null);
    }
}
