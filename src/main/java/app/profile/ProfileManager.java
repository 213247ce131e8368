package app.profile;

import app.media.service.MediaService;
import g0.a0_2;
import g0.m;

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
    void getProfileSummary(String userId, a0_2<ProfileSummary> subscriber);

    void updateMyProfile(Profile profile, Media media, a0_2<Profile> subscriber);

    void getAvatars(String userId, AvatarType avatarType, a0_2<List<Avatar>> subscriber);

    void getMyProfile(a0_2<Profile> subscriber);

    void createMyProfile(Profile profile, Media media, a0_2<Profile> subscriber);

    void release();

    void login(Profile profile, String loginMethod, a0_2<Profile> subscriber);

    Profile getCurrentProfile();

    void syncProfileData(Profile profile, a0_2<Profile> subscriber);

    void syncProfileNow(Profile profile);

    void logout(String reason, m completableCallback);

    void deleteUser(a0_2<Map<String, String>> subscriber);

    void logoutNow(String reason);

    void updateLastLocationAndToken(Location location, String fcmToken, String versionCode, a0_2<Object> subscriber);

    /** The profile's picture: the first media of its profile card, as the callback's list (null when it cannot be read). */
    void loadMedia(Profile profile, MediaService.MediaListCallback callback);
}
