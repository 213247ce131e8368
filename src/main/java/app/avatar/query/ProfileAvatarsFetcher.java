/*
 * Produces avatar lists with the first user's profile avatar taken out. The LiveData methods each
 * pick an AvatarQuery source and wrap it through mapProfileFilter. buildSource reads users from
 * UserQuery and loads avatars synchronously for the avatarType field. Both paths end in
 * removeProfileAvatar, which changes the avatar list in place.
 */
package app.avatar.query;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import app.core.usecase.UseCase;
import app.log.Logger;

import rx.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.User;

public class ProfileAvatarsFetcher extends UseCase<List<Avatar>> {
    public final AvatarQuery avatarQuery;
    public final UserQuery userQuery;

    /**
     * buildSource reads this field when the Single runs, so set it first; a null value is passed
     * to getAvatarsSync unchanged.
     */
    public AvatarType avatarType;

    public ProfileAvatarsFetcher(@NonNull final ThreadPoolExecutor executor, @NonNull UserQuery userQuery,
                                 @NonNull AvatarQuery avatarQuery) {
        super(executor);
        this.avatarQuery = avatarQuery;
        this.userQuery = userQuery;
    }

    public LiveData<List<Avatar>> filterAvatarsByType(final AvatarType avatarType, List<User> users) {
        return mapProfileFilter(users, avatarQuery.getAvatarsByType(avatarType));
    }

    public LiveData<List<Avatar>> getAllAvatarsFiltered(List<User> users) {
        return mapProfileFilter(users, avatarQuery.getAllAvatars());
    }
    public LiveData<List<Avatar>> filterAvatarsForUser(String userId, AvatarType avatarType,
                                                       List<User> users) {
        return mapProfileFilter(users, avatarQuery.getAvatarsForUser(userId, avatarType));
    }

    /**
     * Compares each avatarId with the first user's language field and removes only the first match
     * from the given list. For example, ids [a, x, x] with language x give [a, x]. Null or empty
     * users give a new empty list, and a null first user returns the input untouched.
     */
    public final List<Avatar> removeProfileAvatar(final List<User> users, final List<Avatar> incomingAvatars) {
        if (users == null || users.size() <= 0) {
            return new ArrayList<>();
        }
        User user = users.get(0);
        if (user == null) {
            return incomingAvatars;
        }
        Logger.log("Found avatars " + incomingAvatars.size(), Log.INFO);
        Avatar remove = null;
        for (Avatar avatar : incomingAvatars) {
            if (avatar.avatarId.equals(user.language)) {
                remove = avatar;
                break;
            }
        }
        if (remove != null) {
            Logger.log("Removing profile avatar " + remove.avatarId, Log.ERROR);
            incomingAvatars.remove(remove);
        }
        return incomingAvatars;
    }

    @Override
    public Single<List<Avatar>> buildSource() {
        // toSingle fails the Single unless the users stream emits exactly one list and then
        // completes.
        return userQuery.getUsersStream().toSingle().map(users -> {
            return removeProfileAvatar(users, avatarQuery.getAvatarsSync(avatarType));
        });
    }

    /**
     * The users list is captured once, so every later avatar emission is filtered against those
     * same users.
     */
    public final LiveData<List<Avatar>>  mapProfileFilter(final List<User> users, final LiveData<List<Avatar>> avatarsSrc) {
        return Transformations.map(avatarsSrc, avatars -> removeProfileAvatar(users, avatars));
    }
}
