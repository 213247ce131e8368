/*
 * Wraps CommunityRepository.getAvatarsCheck in a single-result task: execute stores the avatar id
 * in a field and then starts the base use case, whose buildUseCase() reads that field.
 */
package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.AvatarsCheck;

import app.core.usecase.RxSingleUseCase;

/**
 * Checks avatars.
 */

public final class AvatarsCheckTask extends RxSingleUseCase<AvatarsCheck> {

    public final CommunityRepository communityRepository;

    public String avatarId;

    public AvatarsCheckTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<AvatarsCheck> buildUseCase() {
        return communityRepository.getAvatarsCheck(avatarId);
    }

    public void execute(String avatarId, SingleSubscriber<AvatarsCheck> subscriber) {
        // Unlike the subscriber, avatarId is not null-checked, so a null id reaches
        // getAvatarsCheck as it is.
        this.avatarId = avatarId;
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }

}
