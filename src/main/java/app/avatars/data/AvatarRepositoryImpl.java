package app.avatars.data;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.avatars.domain.AvatarDataSource;
import app.data.dao.AvatarStore;
import app.data.cloud.AvatarRepository;

import rx.Observable;

import java.util.List;

import mobi.dalmetix.app.domain.models.Avatar;

/**
 * Avatar source that reads the list from the local store and deletes on the server first, then
 * from the local store.
 */
public class AvatarRepositoryImpl implements AvatarDataSource {

    public final AvatarStore avatarStore;
    public final AvatarRepository remoteService;

    public AvatarRepositoryImpl(
            @NonNull AvatarStore avatarStore,
            @NonNull AvatarRepository remoteService) {
        this.avatarStore = avatarStore;
        this.remoteService = remoteService;
    }

    @Override
    public LiveData<List<Avatar>> loadAvatars() {
        // The list comes only from the local store; the remote service is not consulted when
        // loading.
        return avatarStore.observeAll();
    }

    /**
     * The cast requires the cloud AvatarRepository; the local copy is removed only after the server
     * call has emitted.
     */
    @Override
    public Observable<Integer> deleteAvatar(@NonNull String ownerId, @NonNull String avatarId) {
        // once the server call emits, remove the avatar from the local store as well
        return ((app.core.client.data.remote.cloud.avatar.AvatarRepository) remoteService).api.deleteAvatar(ownerId, avatarId).flatMap(r -> {
            AvatarStore store = avatarStore;
            return Observable.fromCallable(() -> store.deleteByAvatarIdSync(avatarId));
        });
    }
}
