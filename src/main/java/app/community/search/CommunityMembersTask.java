package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CommunityMembers;

import t.b.a.a.a.d_2;

/**
 * Loads the members of a community.
 */

public final class CommunityMembersTask extends d_2<CommunityMembers> {

    public final CommunityRepository communityRepository;
    public String communityId;

    public CommunityMembersTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<CommunityMembers> a() {
        return communityRepository.getCommunityMembers(communityId);
    }

    public void execute(String communityId, SingleSubscriber<CommunityMembers> subscriber) {
        // A null id throws with the message "community == null", even though the parameter is
        // communityId.
        this.communityId = requireNonNull(communityId, "community == null");
        // communityId is stored first, because a() reads it.
        super.a(requireNonNull(subscriber, "subscriber == null"));
    }

}
