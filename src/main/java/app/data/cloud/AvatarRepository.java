package app.data.cloud;

import androidx.annotation.NonNull;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;

public abstract class AvatarRepository implements CrudRepository<Avatar> {

    /** The avatars of a user as the server has them, read on the calling thread. */
    public abstract List<Avatar> getByUserIdSync(String userId);

    public abstract Observable<List<Avatar>> getAvatarsByType(@NonNull final String search, @NonNull final AvatarType type);

    /**
     * Unlike add, this also takes a name with the model; both must be non-null.
     */
    public abstract Observable<Avatar> updateAvatar(@NonNull final String name, @NonNull final Avatar model);

    public abstract Observable<Void> deleteAvatar(@NonNull final String userId, @NonNull final String avatarId);

    /**
     * Saves the changed avatar under its owner (avatar.userId) and yields the server's copy.
     */
    public abstract Observable<Avatar> update(@NonNull final Avatar avatar);
}
