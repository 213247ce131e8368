package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CommunitySection;

import t.b.a.a.a.d_2;

/**
 * Returns list of community sections
 */

public final class CommunitySectionsTask extends d_2<List<CommunitySection>> {

    public final CommunityRepository communityRepository;

    public CommunitySectionsTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<List<CommunitySection>> a() {
        return communityRepository.getCommunitySections();
    }

    /**
     * This override only adds a subscriber null check, since the task takes no request values.
     */
    @Override
    public void a(SingleSubscriber<List<CommunitySection>> subscriber) {
        super.a(requireNonNull(subscriber, "subscriber == null"));
    }
}
