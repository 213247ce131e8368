/*
 * Loads the list of community sections. The task takes no request values, so every execute makes
 * the same call to CommunityRepository.getCommunitySections.
 */
package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CommunitySection;

import app.core.usecase.RxSingleUseCase;

/**
 * Returns list of community sections
 */

public final class CommunitySectionsTask extends RxSingleUseCase<List<CommunitySection>> {

    public final CommunityRepository communityRepository;

    public CommunitySectionsTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<List<CommunitySection>> buildUseCase() {
        return communityRepository.getCommunitySections();
    }

    @Override
    public void execute(SingleSubscriber<List<CommunitySection>> subscriber) {
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }
}
