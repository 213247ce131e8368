/*
 * Writes a map of string pairs into a SyncStore on the use case's executor. executeWith puts the
 * map in the values field and then starts execution. buildUseCase copies that field into a local,
 * so its callable writes the entries of the map seen when it was built.
 */
package app.sync.task;

import androidx.annotation.NonNull;

import rx.Subscriber;
import rx.Observable;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

public class DataSyncTask extends app.core.usecase.RxObservableUseCase<Void> {

    public final SyncStore store;
    public Map<String, String> values;

    public DataSyncTask(@NonNull ThreadPoolExecutor executor,
                        @NonNull SyncStore store) {
        super(executor);
        this.store = store;
    }

    public void executeWith(@NonNull Map<String, String> userExtras,
                            Subscriber<Void> observer) {
        // The map is kept by reference, not copied, and buildUseCase() reads this field when it builds
        // its callable.
        this.values = userExtras;
        super.execute(observer);
    }

    @Override public Observable<Void> buildUseCase() {
        final Map<String, String> values = this.values;
        return Observable.fromCallable(() -> {
            // An empty map leads to no writes. Entries are put one at a time, so a put that throws
            // leaves the earlier entries stored.
            for (Map.Entry<String, String> entry : values.entrySet()) {
                store.put(entry.getKey(), entry.getValue());
            }
            return null;
        });
    }
}
