package app.event.usecase;

import g0.w_2;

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
    w_2<List<User>> getUsers();
    
    /**
     * Get users synchronously
     * @return List of users
     */
    List<User> getUsersSync();
}
