package app.avatar.query;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;

/**
 * Provides lists of avatars.
 */
public interface AvatarQuery {

    /**
     * Gets list of all avatars.
     * @return A livedata of list of Avatar.
     */
    LiveData<List<Avatar>> getAllAvatars();

    /**
     * Both arguments are required; the type narrows which of the user's avatars are returned.
     */
    LiveData<List<Avatar>> getAvatarsForUser(@NonNull String userId, @NonNull AvatarType type);

    LiveData<List<Avatar>> getAvatarsByType(final AvatarType avatarType);

    /**
     * Returns a plain list rather than LiveData; a null type is accepted, and
     * ProfileAvatarsFetcher passes its avatarType even when unset.
     */
    List<Avatar> getAvatarsSync(@Nullable AvatarType avatarType);
}
