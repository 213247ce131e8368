/*
 * Loads CommunityMembers for one community id. execute stores the id in a field and starts the
 * base use case, whose buildUseCase() passes that field to
 * CommunityRepository.getCommunityMembers.
 */
package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CommunityMembers;

import app.core.usecase.RxSingleUseCase;

/**
 * Loads the members of a community.
 */

public final class CommunityMembersTask extends RxSingleUseCase<CommunityMembers> {

    public final CommunityRepository communityRepository;
    /**
     * Mutable across runs: a second execute overwrites it, and any stream built after that uses
     * the newer id.
     */
    public String communityId;

    public CommunityMembersTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<CommunityMembers> buildUseCase() {
        return communityRepository.getCommunityMembers(communityId);
    }

    public void execute(String communityId, SingleSubscriber<CommunityMembers> subscriber) {
        // A null id throws NullPointerException here, before the base execute is reached, so no
        // stream starts.
        this.communityId = requireNonNull(communityId, "community == null");
        // communityId is stored first, because buildUseCase() reads it.
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }

}
