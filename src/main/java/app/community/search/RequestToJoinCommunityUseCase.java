package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Community;

import t.b.a.a.a.d_2;

/**
 * Sends the user's request to join a community.
 */
public final class RequestToJoinCommunityUseCase extends d_2<Object> {

    public final CommunityRepository communityRepository;

    public Community community;

    public RequestToJoinCommunityUseCase(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<Object> a() {
        return communityRepository.updateCommunity(community);
    }

    public void execute(Community community, SingleSubscriber<Object> subscriber) {
        this.community = requireNonNull(community, "community == null");
        super.a(requireNonNull(subscriber, "subscriber == null"));
    }
}
