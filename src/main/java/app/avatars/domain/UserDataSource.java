/*
 * Declares an empty user data contract, implemented by UserRepositoryImpl.
 */
package app.avatars.domain;

public interface UserDataSource {
}
