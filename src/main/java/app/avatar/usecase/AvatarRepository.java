package app.avatar.usecase;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;

/**
 * The avatar reads and writes the avatar use cases run (implemented by app.avatar.repository.AvatarRepository).
 */
public interface AvatarRepository {
    g0.o<Avatar> updateAvatar(String userId, Avatar avatar);

    g0.o<Integer> deleteAvatar(String userId, String avatarId);

    g0.o<Avatar> getAvatar(String userId, String avatarId);

    g0.w_2<List<Avatar>> getAvatarsByType(String userId, AvatarType avatarType);

    g0.o<Avatar> updateAvatar(Avatar avatar);
}
