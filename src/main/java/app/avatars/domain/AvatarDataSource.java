package app.avatars.domain;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import g0.o;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;

/**
 * Avatar source held by DeleteAvatarTask and AvatarsLoadTask; AvatarRepositoryImpl implements it.
 */
public interface AvatarDataSource {

    LiveData<List<Avatar>> loadAvatars();

    o<Integer> deleteAvatar(@NonNull String ownerId, @NonNull String avatarId);
}
