/*
 * Maps between the server's user model, the domain Profile and the stored User row. Create, update
 * and login map the server's answer to a Profile and write it through saveProfile, which clears
 * the table and inserts that one row; fetchProfile, logout and the summary only map the answer.
 * getProfile reads the first stored row back through toProfile(User), and deleteUser needs that
 * stored profile before it calls the server. The id, secret and session info ride in the row's
 * attributes map.
 */
package app.profile;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.client.domain.contract.media.MediaUtil;
import app.data.dao.EntityDao;
import app.phone.mapper.PhoneRetrofitMapper;
import app.phone.mapper.PhoneToRetrofitMapper;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.domain.models.ProfileSummary;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.api.UserApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.LogoutRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.SocialMediaRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.UserRetrofit;
import rx.Completable;
import rx.Observable;
import rx.Single;
import user.map.ProfileRetrofitMapper;
import user.map.ProfileSummaryMapper;
import retrofit2.Retrofit;

/**
 * Keeps the signed-in profile as the one row of the user table and talks to UserApi. The user
 * row keeps the user id, name, nickname, e-mail, phone and social platform (provider); its language field is the table's
 * profile_avatar (ProfileAvatarsFetcher leaves that avatar out of the user's avatar lists). The
 * secret and session come with each login answer (the session id is kept in the preferences).
 */
public class ProfileRepositoryImpl implements ProfileRepository {
    public final UserApi api;
    public final EntityDao<User> userStore;
    public final PhoneRetrofitMapper phoneMapper;
    public final ProfileRetrofitMapper requestMapper;
    public final ProfileSummaryMapper summaryMapper;

    /**
     * Builds the UserApi from the given Retrofit and creates its own mappers; mediaUtil is used
     * only by the summary mapper.
     */
    public ProfileRepositoryImpl(Retrofit retrofit, EntityDao<User> userStore, MediaUtil mediaUtil) {
        this.api = retrofit.create(UserApi.class);
        this.userStore = userStore;
        this.phoneMapper = new PhoneRetrofitMapper();
        this.requestMapper = new ProfileRetrofitMapper(new PhoneToRetrofitMapper());
        this.summaryMapper = new ProfileSummaryMapper(mediaUtil);
    }

    @Override
    public Profile getProfile() {
        List<User> users = userStore.loadAll();
        // Only the first row counts, and a null or empty table gives null rather than an error.
        return users == null || users.isEmpty() ? null : toProfile(users.get(0));
    }

    @Override
    public Observable<Profile> getCurrentProfile() {
        // The table is read when the Observable is subscribed, not when this method is called.
        return Observable.fromCallable(this::getProfile);
    }

    @Override
    public Completable deleteCurrentProfile() {
        return Completable.fromAction(userStore::deleteAll);
    }

    @Override
    public Single<Profile> fetchProfile(String countryCode, Long number) {
        return api.getUser(countryCode, number).map(this::toProfile);
    }

    @Override
    public Observable<Profile> createProfile(Profile profile) {
        // For each emitted profile, the stored row is written from the server's answer after
        // mapping.
        return api.createUser(toRequest(profile)).map(this::toProfile).doOnNext(this::saveProfile);
    }

    @Override
    public Observable<Profile> updateProfile(Profile profile) {
        return api.updateUser(profile.userId, toRequest(profile)).map(this::toProfile).doOnNext(this::saveProfile);
    }

    @Override
    public Single<Profile> login(Profile profile, String mode, String installId) {
        // On success the answer, with the secret and session it carries, replaces the stored
        // profile.
        return api.login(toRequest(profile), mode, installId).map(this::toProfile).doOnSuccess(this::saveProfile);
    }

    @Override
    public Single<Map<String, String>> logout(String sessionId, String reason) {
        LogoutRetrofit body = new LogoutRetrofit();
        body.setSessionId(sessionId);
        body.setReason(reason);
        // Only the server is told; the stored profile is left as it is.
        return api.logout(body);
    }

    @Override
    public Single<ProfileSummary> getProfileSummary(String userId) {
        return api.getProfileSummary(userId).map(summary -> (ProfileSummary) summaryMapper.map(summary));
    }

    @Override
    public Single<Map<String, String>> deleteUser() {
        // The stored profile is read when this method is called, not on subscription. With nobody
        // signed in, the Single fails at once and no request is made.
        Profile profile = getProfile();
        if (profile == null) {
            return Single.error(new IllegalStateException("No signed-in user"));
        }
        // The row is deleted only after the server call succeeds, and the server's answer is
        // replaced by an empty map.
        return api.delete(profile.userId).map(ignored -> {
            userStore.deleteAll();
            return Collections.<String, String>emptyMap();
        });
    }

    @Override
    public Single<Object> updateLastLocationAndToken(Location location, String fcmToken, String versionCode) {
        // location is dereferenced here, when the Single is built, so it must not be null.
        return api.updateTokenAndBaseLocation(location.latitude, location.longitude, fcmToken, versionCode);
    }

    /** Replaces the stored profile; the same user keeps the picture the device has (the user API's answers carry none). */
    public void saveProfile(Profile profile) {
        // Example: the stored row has user u1 with a picture. Saving u1 again carries that picture
        // over, while saving u2 stores no picture. The table is then cleared and the new row
        // inserted, which leaves exactly one row.
        User user = toUser(profile);
        List<User> stored = userStore.loadAll();
        if (stored != null && !stored.isEmpty() && user.userId != null && user.userId.equals(stored.get(0).userId)) {
            user.profilePicture = stored.get(0).profilePicture;
        }
        userStore.deleteAll();
        userStore.insert(user);
    }

    public UserRetrofit toRequest(Profile profile) {
        UserRetrofit request = (UserRetrofit) requestMapper.map(profile);
        // A profile read back from the user table knows only its platform: it names no account to change.
        if (profile.socialMedia != null && profile.socialMedia.id == null) request.setSocialMediaRetrofit(null);
        return request;
    }

    @SuppressWarnings("unchecked")
    public Profile toProfile(UserRetrofit retrofit) {
        // Both id and userId take the server's user id; the nickname is not read from this answer.
        Profile profile = new Profile(retrofit.getName());
        profile.id = retrofit.getUserId();
        profile.userId = retrofit.getUserId();
        profile.email = retrofit.getEmailId();
        profile.avatarId = retrofit.getProfileAvatar();
        profile.initProfileId = retrofit.getInitProfileId();
        if (retrofit.getPhone() != null) {
            profile.phone = phoneMapper.map(retrofit.getPhone());
        }
        SocialMediaRetrofit social = retrofit.getSocialMediaRetrofit();
        // A social profile is made only when the platform is present, and its account id and name
        // are filled only when details come too.
        if (social != null && social.getPlatform() != null) {
            profile.socialMedia = new Profile.SocialProfile(social.getPlatform());
            if (social.getDetails() != null) {
                profile.socialMedia.id = social.getDetails().getId();
                profile.socialMedia.name = social.getDetails().getName();
            }
        }
        // The session info and secret come from the answer's additional properties. session_info
        // is kept only when it is a map, and any non-null secret is turned into a string.
        Object session = retrofit.getAdditionalProperties().get("session_info");
        if (session instanceof Map) {
            profile.sessionInfo = (Map<String, Object>) session;
        }
        Object secret = retrofit.getAdditionalProperties().get("secret");
        if (secret != null) {
            profile.secret = secret.toString();
        }
        return profile;
    }

    public User toUser(Profile profile) {
        User user = new User();
        // userId falls back to the profile id when unset.
        user.userId = profile.userId != null ? profile.userId : profile.id;
        user.firstName = profile.name;
        user.username = profile.nickname;
        user.email = profile.email;
        user.phone = profile.phone;
        user.language = profile.avatarId;
        // the table's provider column: the platform a social profile signed in with
        user.timezone = profile.socialMedia == null ? null : profile.socialMedia.platform;
        // The attributes map carries what the row has no column for, and toProfile(User) reads
        // these keys back.
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("id", profile.id);
        attributes.put("secret", profile.secret);
        attributes.put("session_info", profile.sessionInfo);
        user.attributes = attributes;
        return user;
    }

    @SuppressWarnings("unchecked")
    public Profile toProfile(User user) {
        Profile profile = new Profile(user.firstName);
        profile.userId = user.userId;
        // id starts as the user id and is replaced by the attributes' id when one is stored. For
        // userId u1 and stored id p9, id becomes p9 and userId stays u1.
        profile.id = user.userId;
        profile.nickname = user.username;
        profile.email = user.email;
        profile.phone = user.phone;
        profile.avatarId = user.language;
        // the provider column: a social platform, or "phone" when the user sync (UserMapper) stored last_login_via
        if (user.timezone != null && !"phone".equals(user.timezone)) {
            profile.socialMedia = new Profile.SocialProfile(user.timezone);
        }
        if (user.attributes != null) {
            if (user.attributes.get("id") != null) {
                profile.id = (String) user.attributes.get("id");
            }
            // secret is read as a String and may stay null; session_info is restored only when it
            // is a map.
            profile.secret = (String) user.attributes.get("secret");
            if (user.attributes.get("session_info") instanceof Map) {
                profile.sessionInfo = (Map<String, Object>) user.attributes.get("session_info");
            }
        }
        return profile;
    }
}
