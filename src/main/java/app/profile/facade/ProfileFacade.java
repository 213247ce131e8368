/*
 * Implements ProfileManager by passing each call, after null checks, to a matching profile use
 * case chosen at construction. Most methods are asynchronous and answer through the caller's
 * subscriber. getCurrentProfile, syncProfileNow and logoutNow instead block the calling thread
 * until the use case finishes. syncProfileNow and logoutNow first write a field on the shared use
 * case, profile or reason, because the no-argument execute reads it. release disposes a subset of
 * the use cases, and loadMedia turns a loaded profile into a media list for a MediaService
 * callback.
 */
package app.profile.facade;

import kotlin.jvm.internal.Intrinsics;
import app.profile.DeleteUserUseCase;
import app.profile.GetAvatarsUseCase;
import app.profile.GetMyProfileUseCase;
import app.profile.GetProfileSummaryUseCase;
import app.profile.GetProfileUseCase;
import app.profile.LogoutUseCase;
import app.profile.ProfileCreator;
import app.profile.ProfileSwitchTask;
import app.profile.SyncProfileDataUseCase;
import app.profile.UpdateLastLocationAndTokenUseCase;
import app.profile.UpdateProfileUseCase;
import app.profile.ProfileManager;
import app.profile.ProfileWithAvatarLoader;
import app.media.service.MediaService;

import rx.SingleSubscriber;
import rx.CompletableSubscriber;
import rx.Observable;
import rx.Single;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.domain.models.ProfileSummary;

public final class ProfileFacade implements ProfileManager {
    public final GetAvatarsUseCase getAvatarsUseCase;
    public final GetMyProfileUseCase getMyProfileUseCase;
    public final GetProfileSummaryUseCase getProfileSummaryUseCase;
    public final GetProfileUseCase getProfileUseCase;
    public final ProfileCreator createMyProfileUseCase;
    public final DeleteUserUseCase deleteUserUseCase;
    public final ProfileSwitchTask loginUseCase;
    public final LogoutUseCase logoutUseCase;
    public final SyncProfileDataUseCase syncProfileDataUseCase;
    public final UpdateLastLocationAndTokenUseCase updateLastLocationAndTokenUseCase;
    public final UpdateProfileUseCase updateMyProfileUseCase;
    /**
     * profileWithAvatarLoader backs loadMedia and is not part of release.
     */
    public final ProfileWithAvatarLoader profileWithAvatarLoader;

    /**
     * Arguments are checked in the order listed, and the first null throws before any field is
     * assigned. The message names the field, so a null profileCreator is reported as
     * createMyProfileUseCase and a null profileSwitchTask as loginUseCase.
     */
    public ProfileFacade(GetProfileSummaryUseCase getProfileSummaryUseCase, GetAvatarsUseCase getAvatarsUseCase, ProfileCreator profileCreator, UpdateProfileUseCase updateProfileUseCase, ProfileSwitchTask profileSwitchTask, GetProfileUseCase getProfileUseCase, GetMyProfileUseCase getMyProfileUseCase, SyncProfileDataUseCase syncProfileDataUseCase, LogoutUseCase logoutUseCase, DeleteUserUseCase deleteUserUseCase, UpdateLastLocationAndTokenUseCase updateLastLocationAndTokenUseCase, ProfileWithAvatarLoader profileWithAvatarLoader) {
        if (getProfileSummaryUseCase == null) {
            Intrinsics.checkNotNullParameter(getProfileSummaryUseCase, "getProfileSummaryUseCase");
            throw null;
        }
        if (getAvatarsUseCase == null) {
            Intrinsics.checkNotNullParameter(getAvatarsUseCase, "getAvatarsUseCase");
            throw null;
        }
        if (profileCreator == null) {
            Intrinsics.checkNotNullParameter(profileCreator, "createMyProfileUseCase");
            throw null;
        }
        if (updateProfileUseCase == null) {
            Intrinsics.checkNotNullParameter(updateProfileUseCase, "updateMyProfileUseCase");
            throw null;
        }
        if (profileSwitchTask == null) {
            Intrinsics.checkNotNullParameter(profileSwitchTask, "loginUseCase");
            throw null;
        }
        if (getProfileUseCase == null) {
            Intrinsics.checkNotNullParameter(getProfileUseCase, "getProfileUseCase");
            throw null;
        }
        if (getMyProfileUseCase == null) {
            Intrinsics.checkNotNullParameter(getMyProfileUseCase, "getMyProfileUseCase");
            throw null;
        }
        if (syncProfileDataUseCase == null) {
            Intrinsics.checkNotNullParameter(syncProfileDataUseCase, "syncProfileDataUseCase");
            throw null;
        }
        if (logoutUseCase == null) {
            Intrinsics.checkNotNullParameter(logoutUseCase, "logoutUseCase");
            throw null;
        }
        if (deleteUserUseCase == null) {
            Intrinsics.checkNotNullParameter(deleteUserUseCase, "deleteUserUseCase");
            throw null;
        }
        if (updateLastLocationAndTokenUseCase == null) {
            Intrinsics.checkNotNullParameter(updateLastLocationAndTokenUseCase, "updateLastLocationAndTokenUseCase");
            throw null;
        }

        this.getProfileSummaryUseCase = getProfileSummaryUseCase;
        this.getAvatarsUseCase = getAvatarsUseCase;
        this.createMyProfileUseCase = profileCreator;
        this.updateMyProfileUseCase = updateProfileUseCase;
        this.loginUseCase = profileSwitchTask;
        this.getProfileUseCase = getProfileUseCase;
        this.getMyProfileUseCase = getMyProfileUseCase;
        this.syncProfileDataUseCase = syncProfileDataUseCase;
        this.logoutUseCase = logoutUseCase;
        this.deleteUserUseCase = deleteUserUseCase;
        this.updateLastLocationAndTokenUseCase = updateLastLocationAndTokenUseCase;
        this.profileWithAvatarLoader = profileWithAvatarLoader;
    }

    @Override
    public void getProfileSummary(String str, SingleSubscriber<ProfileSummary> subscriber) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "userId");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // userId goes unchanged to the use case, and the summary arrives through the subscriber.
        getProfileSummaryUseCase.execute(str, subscriber);
    }

    @Override
    public void updateMyProfile(Profile profile, Media media, SingleSubscriber<Profile> subscriber) {
        if (profile == null) {
            Intrinsics.checkNotNullParameter(profile, "profile");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // media is not checked and may be null; it reaches prepare alongside the profile.
        updateMyProfileUseCase.prepare(profile, media, subscriber);
    }

    @Override
    public void getAvatars(String str, AvatarType avatarType, SingleSubscriber<List<Avatar>> subscriber) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "userId");
            throw null;
        }
        if (avatarType == null) {
            Intrinsics.checkNotNullParameter(avatarType, "avatarType");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // All three arguments are required; the avatars for the given user and AvatarType arrive
        // as a list.
        getAvatarsUseCase.execute(str, avatarType, subscriber);
    }

    @Override
    public void getMyProfile(SingleSubscriber<Profile> subscriber) {
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // Asynchronous counterpart of getCurrentProfile: it uses the same use case, but the
        // profile reaches the subscriber instead of being returned.
        getMyProfileUseCase.execute(subscriber);
    }

    @Override
    public void createMyProfile(Profile profile, Media media, SingleSubscriber<Profile> subscriber) {
        if (profile == null) {
            Intrinsics.checkNotNullParameter(profile, "profile");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // Same shape as updateMyProfile: media may be null and goes to prepare with the profile.
        createMyProfileUseCase.prepare(profile, media, subscriber);
    }

    @Override
    public void release() {
        // Seven use cases are disposed here; the update, logout, delete, location and
        // avatar-loading ones are not disposed by this call.
        this.getProfileSummaryUseCase.dispose();
        this.getAvatarsUseCase.dispose();
        this.createMyProfileUseCase.dispose();
        this.loginUseCase.dispose();
        this.getProfileUseCase.dispose();
        this.getMyProfileUseCase.dispose();
        this.syncProfileDataUseCase.dispose();
    }

    @Override
    public void login(Profile profile, String str, SingleSubscriber<Profile> subscriber) {
        if (profile == null) {
            Intrinsics.checkNotNullParameter(profile, "profile");
            throw null;
        }
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "mode");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // mode is a required string, passed straight to the use case with the profile.
        loginUseCase.execute(profile, str, subscriber);
    }

    @Override
    public Profile getCurrentProfile() {
        // The no-argument execute yields a Single. toBlocking().value() waits on the calling
        // thread for its one value and rethrows its error, so a failure surfaces as an exception
        // instead of a callback.
        Single execute = getMyProfileUseCase.execute();
        return (Profile) execute.toBlocking().value();
    }

    @Override
    public void syncProfileData(Profile profile, SingleSubscriber<Profile> subscriber) {
        if (profile == null) {
            Intrinsics.checkNotNullParameter(profile, "profile");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // Asynchronous form: the profile goes in as an argument and the synced result reaches the
        // subscriber.
        syncProfileDataUseCase.execute(profile, subscriber);
    }

    @Override
    public void syncProfileNow(Profile profile) {
        if (profile == null) {
            Intrinsics.checkNotNullParameter(profile, "profile");
            throw null;
        }
        // The profile must be written to the shared use case before execute, which takes no
        // argument. The call then blocks until the Single finishes; its value is discarded, and an
        // error is thrown to the caller.
        this.syncProfileDataUseCase.profile = profile;
        Single execute = this.syncProfileDataUseCase.execute();
        Intrinsics.checkExpressionValueIsNotNull(execute, "super.execute()");
        execute.toBlocking().value();
    }

    @Override
    public void logout(String str, CompletableSubscriber completableCallback) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "reason");
            throw null;
        }
        if (completableCallback == null) {
            Intrinsics.checkNotNullParameter(completableCallback, "subscriber");
            throw null;
        }
        // reason is required; only completion or error reaches the subscriber.
        logoutUseCase.logout(str, completableCallback);
    }

    @Override
    public void deleteUser(SingleSubscriber<Map<String, String>> subscriber) {
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // The use case's result is a map of strings, delivered through the subscriber.
        deleteUserUseCase.execute(subscriber);
    }

    @Override
    public void logoutNow(String str) {
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "reason");
            throw null;
        }
        // reason is stored on the shared use case first, because execute takes no argument.
        LogoutUseCase logoutUseCase = this.logoutUseCase;
        logoutUseCase.reason = str;
        try {
            Observable result = logoutUseCase.execute().toObservable();
            if (result == null) {
                throw null;
            }
            // single() waits on the calling thread and throws NoSuchElementException when the
            // stream completes with no item. That case is caught and its trace printed, so such a
            // completion returns normally, while any other error propagates.
            result.toBlocking().single();
        } catch (NoSuchElementException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateLastLocationAndToken(Location location, String str, String str2, SingleSubscriber<Object> subscriber) {
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "fcmToken");
            throw null;
        }
        if (str2 == null) {
            Intrinsics.checkNotNullParameter(str2, "versionCode");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // str is the fcmToken and str2 the versionCode, going by the names in the null checks; all
        // four arguments are required.
        updateLastLocationAndTokenUseCase.execute(location, str, str2, subscriber);
    }

    /**
     * The current profile with its card's first media (ProfileWithAvatarLoader); the callback gets
     * that media as its list under the profile's card id, an empty list for no picture, null when
     * the profile cannot be read.
     */
    @Override
    public void loadMedia(Profile profile, MediaService.MediaListCallback callback) {
        profileWithAvatarLoader.execute(new SingleSubscriber<Profile>() {
            @Override
            public void onSuccess(Profile loaded) {
                // The id comes from the profile argument, not the loaded one, and the last
                // argument is 0 on every path. A media m gives [m], a null media gives [], and a
                // null loaded profile gives null. A null profile argument fails here, when
                // avatarId is read, not at the call.
                callback.onMediaList(profile.avatarId, loaded == null ? null
                        : loaded.media == null ? Collections.emptyList() : Collections.singletonList(loaded.media), 0);
            }

            @Override
            public void onError(Throwable error) {
                // On error the same id is reported with a null list, so the callback sees a
                // failure and an unreadable profile the same way.
                callback.onMediaList(profile.avatarId, null, 0);
            }
        });
    }
}
