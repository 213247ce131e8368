/*
 * Loads a list of CynoDex for a community and a user through
 * CommunityRepository.getAvatarByCommunityId. execute stores both ids before starting the base use
 * case, because buildUseCase() reads them from the fields.
 */
package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CynoDex;

import app.core.usecase.RxSingleUseCase;

/**
 * Visiting Cards UseCase
 */

public final class LannoBexTask extends RxSingleUseCase<List<CynoDex>> {

    public final CommunityRepository communityRepository;

    /**
     * Both ids are set only by execute and are overwritten on each call, so overlapping executes
     * on one instance share them.
     */
    public String communityId;
    public String userId;

    public LannoBexTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<List<CynoDex>> buildUseCase() {
        // This reads getAvatarByCommunityId, not getLannoBex, so the lookup is keyed by
        // community and user rather than avatar type.
        return this.communityRepository.getAvatarByCommunityId(communityId, userId);
    }

    public void execute(String communityId, String userId, SingleSubscriber<List<CynoDex>> subscriber) {
        // communityId is stored before userId is checked, so a call with a null userId throws but
        // still leaves the new communityId in the field.
        this.communityId = requireNonNull(communityId, "communityId == null");
        this.userId = requireNonNull(userId, "userId == null");
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }

}
