package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for com.google.firebase.appindexing.FirebaseUserActions (firebase-appindexing, not served):
 * started actions are kept in memory until they end; ended ones are logged in memory.
 */
public class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    public final List<Action> started = Collections.synchronizedList(new ArrayList<>());
    public final List<Action> ended = Collections.synchronizedList(new ArrayList<>());

    public static FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    public Task<Void> start(Action action) {
        started.add(action);
        return Tasks.forResult(null);
    }

    public Task<Void> end(Action action) {
        started.remove(action);
        ended.add(action);
        return Tasks.forResult(null);
    }
}
