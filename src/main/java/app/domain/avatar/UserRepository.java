package app.domain.avatar;

import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

/**
 * Local DB repository.
 *
 * <p>Provides access to user data from the local disk cache
 * with support for sync and async access.
 */
public interface UserRepository {

    /**
     * Get all users asynchronously.
     *
     * @return async result containing list of users
     */
    Single<List<User>> getAllUsers();

    /**
     * Get all users synchronously.
     *
     * @return List of users
     */
    List<User> getAllUsersSync();
}
