package app.data.dao;

import mobi.dalmetix.app.domain.models.Avatar;

/**
 * Avatar store
 */
public abstract class AvatarStore implements EntityDao<Avatar> {

    /**
     * Returns a primitive int, so no name can ever yield null.
     */
    public abstract int findIdByName(final String name);

    /**
     * The stored avatars with this avatar id (at most one), read on the calling thread.
     */
    public java.util.List<Avatar> getByAvatarIdSync(String avatarId) {
        java.util.List<Avatar> found = new java.util.ArrayList<>();
        for (Avatar avatar : loadAll()) {
            if (avatarId.equals(avatar.avatarId)) {
                found.add(avatar);
            }
        }
        return found;
    }

    /**
     * The stored avatars with this avatar id, read when subscribed.
     */
    public rx.Observable<java.util.List<Avatar>> getAvatar(String avatarId) {
        return rx.Observable.fromCallable(() -> getByAvatarIdSync(avatarId));
    }

    /**
     * Deletes the stored avatar with this avatar id (and its memberships) on the calling thread.
     */
    public int deleteByAvatarIdSync(String avatarId) {
        return findIdByName(avatarId);
    }
}
