package app.community.search;

import static java.util.Objects.requireNonNull;

import app.domain.avatar.AvatarRepository;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;

import app.core.usecase.RxSingleUseCase;

/**
 * UseCase for avatars
 */

public final class AvatarTask extends RxSingleUseCase<Avatar> {

    /**
     * Avatar lookups go through AvatarRepository, not CommunityRepository.
     */
    public final AvatarRepository avatarRepository;

    public String avatarId;

    public AvatarTask(ThreadPoolExecutor threadPoolExecutor, AvatarRepository avatarRepository) {
        super(threadPoolExecutor);
        this.avatarRepository = avatarRepository;
    }

    @Override
    public Single<Avatar> buildUseCase() {
        return this.avatarRepository.getAvatarForChatByAvatarId(avatarId);
    }

    /**
     * avatarId and subscriber must be non-null. The id is stored before the subscriber is handed
     * on, because buildUseCase() reads it.
     */
    public void execute(String avatarId, SingleSubscriber<Avatar> subscriber) {
        this.avatarId = requireNonNull(avatarId, "avatarId == null");
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }

}
