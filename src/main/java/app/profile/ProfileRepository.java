package app.profile;

import java.util.Map;

import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.domain.models.ProfileSummary;
import rx.Completable;
import rx.Observable;
import rx.Single;

/**
 * The signed-in user's profile: kept on the device (the Room user table) and on the server
 * (UserApi). The profile use cases talk to it.
 */
public interface ProfileRepository {

    /** The stored profile, or null when nobody is signed in. */
    Profile getProfile();

    /** Emits the stored profile (null when nobody is signed in). */
    Observable<Profile> getCurrentProfile();

    Completable deleteCurrentProfile();

    /** The server's profile for a phone number; fails with an HTTP 404 when there is none. */
    Single<Profile> fetchProfile(String countryCode, Long number);

    Observable<Profile> createProfile(Profile profile);

    Observable<Profile> updateProfile(Profile profile);

    /** Signs in on the server and stores the profile it answers with. */
    Single<Profile> login(Profile profile, String mode, String installId);

    Single<Map<String, String>> logout(String sessionId, String reason);

    Single<ProfileSummary> getProfileSummary(String userId);

    /** Deletes the signed-in user on the server, then the stored profile. */
    Single<Map<String, String>> deleteUser();

    Single<Object> updateLastLocationAndToken(Location location, String fcmToken, String versionCode);
}
