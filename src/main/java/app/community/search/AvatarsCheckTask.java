package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.AvatarsCheck;

import t.b.a.a.a.d_2;

/**
 * Checks avatars.
 */

public final class AvatarsCheckTask extends d_2<AvatarsCheck> {

    public final CommunityRepository communityRepository;

    /**
     * This field is set only by execute.
     */
    public String avatarId;

    public AvatarsCheckTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<AvatarsCheck> a() {
        return communityRepository.getAvatarsCheck(avatarId);
    }

    public void execute(String avatarId, SingleSubscriber<AvatarsCheck> subscriber) {
        // Unlike the other tasks, avatarId is not null-checked, so a null id is passed on
        // unchanged to getAvatarsCheck.
        this.avatarId = avatarId;
        super.a(requireNonNull(subscriber, "subscriber == null"));
    }

}
