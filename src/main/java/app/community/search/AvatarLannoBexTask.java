package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.CynoDex;

import app.core.usecase.RxSingleUseCase;

/**
 * Avatars visiting cards UseCase
 */

public final class AvatarLannoBexTask extends RxSingleUseCase<List<CynoDex>> {

    public final CommunityRepository communityRepository;

    public String communityId;
    public AvatarType avatarType;

    public AvatarLannoBexTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<List<CynoDex>> buildUseCase() {
        // The lookup is keyed by community and avatar type, unlike LannoBexTask, which uses
        // getAvatarByCommunityId.
        return communityRepository.getLannoBex(communityId, avatarType);
    }

    /**
     * communityId, avatarType and subscriber must all be non-null. The fields are set before the
     * subscriber is handed on, because buildUseCase() reads them.
     */
    public void execute(String communityId, AvatarType avatarType, SingleSubscriber<List<CynoDex>> subscriber) {
        this.communityId = requireNonNull(communityId, "communityId == null");
        this.avatarType = requireNonNull(avatarType, "avatarType == null");
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }

}
