/*
 * Fetches the home tabs response through CommunityRepository.getHomeTabsResponse. The task holds
 * no request state, so buildUseCase() needs no setup before it runs.
 */
package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.HomeTabsResponse;

import app.core.usecase.RxSingleUseCase;

/**
 * Loads the home tabs.
 */
public final class HomeTabsTask extends RxSingleUseCase<HomeTabsResponse> {

    public final CommunityRepository communityRepository;

    public HomeTabsTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<HomeTabsResponse> buildUseCase() {
        return communityRepository.getHomeTabsResponse();
    }

    @Override
    public void execute(SingleSubscriber<HomeTabsResponse> subscriber) {
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }
}
