/*
 * Declares the avatar data contract: an observable LiveData list of avatars, and a deletion keyed
 * by owner and avatar id that emits an Integer.
 */
package app.avatars.domain;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;

public interface AvatarDataSource {

    LiveData<List<Avatar>> loadAvatars();

    Observable<Integer> deleteAvatar(@NonNull String ownerId, @NonNull String avatarId);
}
