package app.event.usecase;

import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.User;

/**
 * CreateEventUseCase treats the first user from getUsers() as the current user.
 */
public interface UserRepository {
    /**
     * Get users
     * @return Single of users
     */
    Single<List<User>> getUsers();
    
    /**
     * Get users synchronously
     * @return List of users
     */
    List<User> getUsersSync();
}
