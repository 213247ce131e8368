/*
 * saveProfile returns nothing, while clearing, reading and updating the profile return Rx types.
 */
package app.avatar.usecase;

import rx.Completable;
import rx.Observable;

/**
 * The signed-in user's profile (implemented by app.avatar.repository.UserRepository).
 */
public interface UserProfileRepository {
    void saveProfile(UserProfile userProfile, String avatarId);

    Completable clearProfile();

    Observable<UserProfile> getProfile();

    Observable<UserProfile> updateProfile(UserProfile userProfile);
}
