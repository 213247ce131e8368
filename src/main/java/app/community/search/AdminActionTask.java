package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.AdminActionResponse;
import mobi.dalmetix.app.domain.models.CommunityMember;

import app.core.usecase.RxSingleUseCase;

/**
 * Performs an admin action on a community member.
 */

public final class AdminActionTask extends RxSingleUseCase<AdminActionResponse> {

    /**
     * The request values live in mutable fields, so a later execute overwrites them and buildUseCase() uses
     * whatever the latest call set.
     */
    public final CommunityRepository communityRepository;
    public CommunityMember communityMember;
    public String actionType;
    public String community;

    public AdminActionTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<AdminActionResponse> buildUseCase() {
        return communityRepository.performAdminAction(communityMember, actionType, community);
    }

    /**
     * All three values and the subscriber must be non-null. They are stored before the subscriber
     * is handed on, because buildUseCase() reads the fields.
     */
    public void execute(CommunityMember communityMember, String actionType, String community, SingleSubscriber<AdminActionResponse> subscriber) {
        this.communityMember = requireNonNull(communityMember, "communityMember == null");
        this.actionType = requireNonNull(actionType, "actionType == null");
        this.community = requireNonNull(community, "community == null");
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }

}
