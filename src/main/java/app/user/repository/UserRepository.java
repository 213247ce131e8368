/*
 * Read-side contract for the current user, their avatars and database statistics. It offers three
 * styles: LiveData for observing, a Single or a SingleSubscriber callback for one-shot loads, and
 * getCurrentUser as a synchronous read.
 */
package app.user.repository;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.DbStats;
import mobi.dalmetix.app.domain.models.User;

public interface UserRepository {

    LiveData<List<Avatar>> getAvatars(AvatarType avatarType);

    LiveData<List<Avatar>> getAvatarsFor(@NonNull String withUid, @NonNull AvatarType userType);

    void fetchUser(SingleSubscriber<User> listener);

    User getCurrentUser();

    LiveData<User> observeCurrentUser();

    LiveData<List<Avatar>> observeAvatars();

    LiveData<DbStats> getDbStats();

    Single<User> getUserSingle();
}
