package app.avatar.usecase;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;

/**
 * The avatar reads and writes the avatar use cases run (implemented by app.avatar.repository.AvatarRepository).
 */
public interface AvatarRepository {
    rx.Observable<Avatar> updateAvatar(String userId, Avatar avatar);

    rx.Observable<Integer> deleteAvatar(String userId, String avatarId);

    rx.Observable<Avatar> getAvatar(String userId, String avatarId);

    rx.Single<List<Avatar>> getAvatarsByType(String userId, AvatarType avatarType);

    rx.Observable<Avatar> updateAvatar(Avatar avatar);
}
