/*
 * Serves users from a single entity store, offering both a lazy Single and a blocking synchronous
 * read of all users.
 */
package app.event.repository;

import androidx.annotation.NonNull;

import app.data.dao.EntityDao;

import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

public class UserRepository implements app.event.usecase.UserRepository {

    public final EntityDao<User> userStore;

    public UserRepository(@NonNull EntityDao<User> userStore) {
        this.userStore = userStore;
    }

    @Override
    public Single<List<User>> getUsers() {
        // Deferred read that returns all users once subscribed.
        return userStore.queryAll();
    }

    @Override
    public List<User> getUsersSync() {
        return userStore.loadAll();
    }
}
