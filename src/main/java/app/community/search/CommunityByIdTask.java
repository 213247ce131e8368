/*
 * Loads one Community through CommunityRepository.getCommunity, using an id, an optional location
 * and a hidden flag. execute stores all three before starting the base use case, so buildUseCase()
 * sees them.
 */
package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Location;

import app.core.usecase.RxSingleUseCase;

/**
 * Loads a community by its id.
 */
public final class CommunityByIdTask extends RxSingleUseCase<Community> {

    public final CommunityRepository communityRepository;

    public String communityId;
    public Location location;
    public boolean includeHidden;

    public CommunityByIdTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<Community> buildUseCase() {
        // includeHidden is passed as the repository's idsPrecision argument; the names differ but
        // the positions match.
        return this.communityRepository.getCommunity(communityId, location, includeHidden);
    }

    public void execute(String communityId, Location location, boolean includeHidden, SingleSubscriber<Community> subscriber) {
        this.communityId = requireNonNull(communityId, "communityId == null");
        // location is not null-checked, so a null location reaches getCommunity unchanged.
        this.location = location;
        this.includeHidden = includeHidden;
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }

}
