package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.HomeTabsResponse;

import t.b.a.a.a.d_2;

/**
 * Loads the home tabs.
 */
public final class HomeTabsTask extends d_2<HomeTabsResponse> {

    public final CommunityRepository communityRepository;

    public HomeTabsTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<HomeTabsResponse> a() {
        return communityRepository.getHomeTabsResponse();
    }

    /**
     * This override only adds a subscriber null check, since the request carries no parameters.
     */
    @Override
    public void a(SingleSubscriber<HomeTabsResponse> subscriber) {
        super.a(requireNonNull(subscriber, "subscriber == null"));
    }
}
