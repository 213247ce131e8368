package app.avatar.usecase;

import g0.Completable;
import g0.o;

/**
 * The signed-in user's profile (implemented by app.avatar.repository.UserRepository).
 */
public interface UserProfileRepository {
    void saveProfile(UserProfile userProfile, String avatarId);

    Completable clearProfile();

    o<UserProfile> getProfile();

    o<UserProfile> updateProfile(UserProfile userProfile);
}
