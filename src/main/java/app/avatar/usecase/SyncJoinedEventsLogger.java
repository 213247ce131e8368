package app.avatar.usecase;

import java.util.List;

/**
 * Stateless singleton; every input must be a List or the cast throws.
 */
public final class SyncJoinedEventsLogger<T> implements rx.functions.Action1 {
    public static final SyncJoinedEventsLogger INSTANCE = new SyncJoinedEventsLogger<>();

    @Override
    public void call(Object o) {
        t.b.d.a.a.a((List) o, t.b.d.a.a.a("SyncJoinedEvents "), 6);
    }
}
