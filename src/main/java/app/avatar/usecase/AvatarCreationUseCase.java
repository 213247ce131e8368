package app.avatar.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import app.media.service.MediaService;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Media;

/**
 * Creates a new avatar in the cloud and keeps the cloud's copy in the avatar store, as the other
 * writes of the user's avatars do (the edit screen reads it there); when a profile picture is given
 * it is attached to the created avatar (list 0, the profile list). The subscriber hears the created
 * avatar on the main thread.
 */
public final class AvatarCreationUseCase extends app.core.usecase.RxObservableUseCase<Avatar> {
    public final app.data.cloud.AvatarRepository avatarCloudRepository;
    public final MediaService mediaService;
    public final app.data.dao.AvatarStore avatarStore;
    public Avatar avatar;
    public Media profilePic;

    public AvatarCreationUseCase(ThreadPoolExecutor executor, app.data.cloud.AvatarRepository avatarCloudRepository,
                                 MediaService mediaService, app.data.dao.AvatarStore avatarStore) {
        super(executor);
        this.avatarCloudRepository = avatarCloudRepository;
        this.mediaService = mediaService;
        this.avatarStore = avatarStore;
    }

    public void execute(Avatar avatar, Media profilePic, rx.Subscriber<? super Avatar> subscriber) {
        this.avatar = avatar;
        this.profilePic = profilePic;
        subscriptions.add(execute().observeOn(app.core.usecase.RxSingleUseCase.mainThread()).subscribe(subscriber));
    }

    @Override
    public rx.Observable<Avatar> buildUseCase() {
        final Media media = profilePic;
        return avatarCloudRepository.add(avatar).doOnNext(new rx.functions.Action1<Avatar>() {
            @Override
            public void call(Avatar created) {
                if (created != null) {
                    avatarStore.insert(created);
                }
                if (media != null && created != null) {
                    mediaService.attachMediaWithCallback(created.userId, created.avatarId, media, 0, (attached, errorCode) -> { });
                }
            }
        });
    }

    public void cancel() {
        dispose();
    }
}
