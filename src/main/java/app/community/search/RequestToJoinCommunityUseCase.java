/*
 * Sends a community through the repository's updateCommunity and delivers the untyped answer to a
 * SingleSubscriber. execute keeps the community in a public field that buildUseCase reads, so the
 * field is set before the request is built.
 */
package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Community;

import app.core.usecase.RxSingleUseCase;

/**
 * Sends the user's request to join a community.
 */
public final class RequestToJoinCommunityUseCase extends RxSingleUseCase<Object> {

    public final CommunityRepository communityRepository;

    public Community community;

    public RequestToJoinCommunityUseCase(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<Object> buildUseCase() {
        return communityRepository.updateCommunity(community);
    }

    /**
     * A null community or subscriber throws NullPointerException with the given message before
     * anything is sent.
     */
    public void execute(Community community, SingleSubscriber<Object> subscriber) {
        this.community = requireNonNull(community, "community == null");
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }
}
