/*
 * Checks UserSyncTask.syncUsers against in-memory SyncStore and UserSource implementations that
 * record what they receive. The store's expired flag decides whether anything is uploaded.
 * lastSync starts at 5, so each test can tell whether a new sync time was written. A value stored
 * through DataSyncTask must reach the upload for the first pending user. An IOException from the
 * upload must propagate and leave the sync time untouched.
 */
package app.sync.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import mobi.dalmetix.app.domain.models.User;

import org.junit.Test;

/** What SyncJob runs: the stored user properties go up for the first pending user once the store is due. */
public class UserSyncTaskTest {

    /**
     * Keeps values in a HashMap. expired defaults to true, so a sync runs unless a test turns it
     * off, and the starting lastSync of 5 is the marker the assertions compare against.
     */
    static final class Store implements SyncStore {
        final Map<String, String> values = new HashMap<>();
        boolean expired = true;
        long lastSync = 5L;

        /**
         * Returns the live map, so whatever put or DataSyncTask wrote is what the sync reads.
         */
        @Override public Map<String, ?> getAll() { return values; }
        @Override public void setLastSync(long ts) { lastSync = ts; }
        @Override public void put(String key, String value) { values.put(key, value); }
        @Override public boolean isExpired() { return expired; }
        @Override public long getLastSync() { return lastSync; }
    }

    /**
     * Returns the pending list as it is and records the last upload. When failure is set,
     * uploadUser throws before recording anything, so uploadedFor and uploaded stay null.
     */
    static final class Users implements UserSource {
        final List<User> pending = new ArrayList<>();
        String uploadedFor;
        Map<String, String> uploaded;
        IOException failure;

        @Override public void uploadUser(String uid, Map<String, String> dataMap) throws IOException {
            if (failure != null) throw failure;
            uploadedFor = uid;
            uploaded = dataMap;
        }

        @Override public List<User> getPendingUsers() { return pending; }
    }

    /**
     * One core and one maximum thread with an unbounded queue, so submitted work runs one task at
     * a time.
     */
    static ThreadPoolExecutor executor() {
        return new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }

    /**
     * Sets only userId, which is the only user field the upload assertions look at.
     */
    static User user(String id) {
        User user = new User();
        user.userId = id;
        return user;
    }

    @Test
    public void uploadsStoredPropertiesForFirstPendingUser() throws Exception {
        Store store = new Store();
        Users users = new Users();
        users.pending.add(user("u1"));
        users.pending.add(user("u2"));
        // SyncSchedulerImpl.setUserProperties stores the values through DataSyncTask first.
        DataSyncTask dataSync = new DataSyncTask(executor(), store);
        dataSync.values = Collections.singletonMap("app_version", "4.1.2");
        // toBlocking().single() waits for the use case to finish, so the value is in the store
        // before syncUsers reads it.
        dataSync.buildUseCase().toBlocking().single();

        new UserSyncTask(executor(), users, store).syncUsers();

        assertEquals("u1", users.uploadedFor);
        assertEquals("4.1.2", users.uploaded.get("app_version"));
        // Any sync time above the starting 5 shows that syncUsers wrote a fresh time after the
        // upload.
        assertEquals(true, store.lastSync > 5L);
    }

    @Test
    public void nothingIsSentBeforeTheStoreIsDue() throws Exception {
        Store store = new Store();
        // With the store not due, syncUsers must return without uploading and without touching
        // lastSync.
        store.expired = false;
        Users users = new Users();
        users.pending.add(user("u1"));

        new UserSyncTask(executor(), users, store).syncUsers();

        assertNull(users.uploadedFor);
        assertEquals(5L, store.lastSync);
    }

    @Test
    public void failedUploadKeepsThePreviousSyncTime() {
        Store store = new Store();
        Users users = new Users();
        users.pending.add(user("u1"));
        users.failure = new IOException("offline");
        try {
            new UserSyncTask(executor(), users, store).syncUsers();
            // fail throws an AssertionError, which the IOException catch below does not swallow,
            // so a sync that returns normally fails the test.
            fail("the IOException reaches SyncJob, which reports FAILURE");
        } catch (IOException expected) {
            // lastSync is still 5, which shows the sync time is written only after a successful
            // upload.
            assertEquals(5L, store.lastSync);
        }
    }
}
