/*
 * Uploads stored sync data for a pending user, but only when the store reports it is expired.
 * syncUsers is the entry point and runs on the caller's thread. It moves the last-sync timestamp
 * forward before uploading and puts the old value back if the upload fails.
 */
package app.sync.task;

import androidx.annotation.NonNull;

import rx.Observable;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.User;

public class UserSyncTask extends app.core.usecase.RxObservableUseCase<Void> {

    public final UserSource users;
    public final SyncStore store;

    public UserSyncTask(@NonNull ThreadPoolExecutor executor,
                        @NonNull UserSource users,
                        @NonNull SyncStore store) {
        super(executor);
        this.users = users;
        this.store = store;
    }

    @Override
    public Observable<Void> buildUseCase() {
        // This task runs only through syncUsers; calling buildUseCase() always throws.
        throw new RuntimeException("Use execute!!");
    }

    public void syncUsers() throws IOException {
        if (!store.isExpired()) {
            return;
        }
        // A null or empty list ends the run without touching the timestamp.
        List<User> localUsers = users.getPendingUsers();
        if (localUsers == null || localUsers.size() <= 0) {
            return;
        }
        final long prevTs = store.getLastSync();
        // With prevTs 1,000 and a current time of 5,000, the store holds 5,000 during the upload
        // and goes back to 1,000 if the upload throws.
        store.setLastSync(System.currentTimeMillis());
        Map dataMap = store.getAll();
        try {
            // Only the first pending user is uploaded, sent together with the whole contents of
            // the store.
            users.uploadUser(localUsers.get(0).userId, dataMap);
        } catch (IOException ex) {
            // Restore the previous sync time so the next run tries again
            store.setLastSync(prevTs);
            throw ex;
        }
    }
}
