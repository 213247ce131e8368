/*
 * Implements UserRepository by delegating to three fetchers: ProfileUserFetcher for the current
 * user, ProfileAvatarsFetcher for avatars and DbStatsFetcher for statistics. Each avatar method
 * starts from the live user list of the avatar fetcher's userQuery and switches to a filtered
 * avatar LiveData, so each new user list replaces the avatar source. getCurrentUser treats the
 * first element of the user list as the current user.
 */
package app.user.repository.impl;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.avatar.query.DbStatsFetcher;
import app.avatar.query.ProfileAvatarsFetcher;
import app.avatar.query.ProfileUserFetcher;
import app.user.repository.UserRepository;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.DbStats;
import mobi.dalmetix.app.domain.models.User;

public class UserRepositoryImpl implements UserRepository {

    public final ProfileUserFetcher localSource;
    public final ProfileAvatarsFetcher remoteSource;
    public final DbStatsFetcher statsSource;

    public UserRepositoryImpl(@NonNull ProfileUserFetcher localSource,
                              @NonNull ProfileAvatarsFetcher remoteSource,
                              @NonNull DbStatsFetcher statsSource) {
        this.localSource = localSource;
        this.remoteSource = remoteSource;
        this.statsSource = statsSource;
    }

    @Override public void fetchUser(SingleSubscriber<User> listener) {
        // Starts the fetcher's use case with the listener. The result arrives through the
        // listener, not as a return value.
        localSource.execute(listener);
    }

    @Override public User getCurrentUser() {
        List<User> users = localSource.userQuery.getUsersSync();
        // Returns null when the list is null or empty, otherwise element 0; a list of two users
        // gives the first one.
        return (users != null && users.size() > 0) ? users.get(0) : null;
    }

    @Override public LiveData<User> observeCurrentUser() {
        // map recomputes the user each time the live list changes, applying firstUser to each
        // emitted list.
        return Transformations.map(localSource.userQuery.getUsersLive(),
                ProfileUserFetcher::firstUser);
    }

    @Override public LiveData<List<Avatar>> observeAvatars() {
        // switchMap drops the avatar LiveData built for the previous user list and observes the
        // one built for the newest list.
        return Transformations.switchMap(remoteSource.userQuery.getUsersLive(),
                remoteSource::getAllAvatarsFiltered);
    }

    @Override public Single<User> getUserSingle() {
        // Returns the fetcher's Single as built, without executing it here.
        return localSource.buildSource();
    }

    @Override public LiveData<List<Avatar>> getAvatars(AvatarType avatarType) {
        return Transformations.switchMap(remoteSource.userQuery.getUsersLive(),
                users -> remoteSource.filterAvatarsByType(avatarType, users));
    }

    @Override
    public LiveData<List<Avatar>> getAvatarsFor(@NonNull String withUid,
                                                @NonNull AvatarType userType) {
        return Transformations.switchMap(remoteSource.userQuery.getUsersLive(),
                users -> remoteSource.filterAvatarsForUser(withUid, userType, users));
    }

    @Override public LiveData<DbStats> getDbStats() {
        return statsSource.dbStatsSource.getDbStats();
    }
}
