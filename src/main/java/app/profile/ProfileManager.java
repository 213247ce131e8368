package app.profile;

import app.media.service.MediaService;
import rx.SingleSubscriber;
import rx.CompletableSubscriber;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.domain.models.ProfileSummary;

/**
 * The profile facade the screens and jobs use (profile summary, create, update, switch, sync,
 * logout, delete user, the profile's picture); {@link app.profile.facade.ProfileFacade} implements it.
 */
public interface ProfileManager {
    void getProfileSummary(String userId, SingleSubscriber<ProfileSummary> subscriber);

    void updateMyProfile(Profile profile, Media media, SingleSubscriber<Profile> subscriber);

    void getAvatars(String userId, AvatarType avatarType, SingleSubscriber<List<Avatar>> subscriber);

    void getMyProfile(SingleSubscriber<Profile> subscriber);

    void createMyProfile(Profile profile, Media media, SingleSubscriber<Profile> subscriber);

    void release();

    void login(Profile profile, String loginMethod, SingleSubscriber<Profile> subscriber);

    Profile getCurrentProfile();

    void syncProfileData(Profile profile, SingleSubscriber<Profile> subscriber);

    void syncProfileNow(Profile profile);

    void logout(String reason, CompletableSubscriber completableCallback);

    void deleteUser(SingleSubscriber<Map<String, String>> subscriber);

    void logoutNow(String reason);

    void updateLastLocationAndToken(Location location, String fcmToken, String versionCode, SingleSubscriber<Object> subscriber);

    /** The profile's picture: the first media of its profile card, as the callback's list (null when it cannot be read). */
    void loadMedia(Profile profile, MediaService.MediaListCallback callback);
}
