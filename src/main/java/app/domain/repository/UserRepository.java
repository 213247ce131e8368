/*
 * Looks up a single user by id and returns it.
 */
package app.domain.repository;

import mobi.dalmetix.app.domain.models.User;

public interface UserRepository {
    User getUserById(String userId);
}
