/*
 * Runs a repository request for one avatar of a community and delivers its string map to a
 * SingleSubscriber. execute stores the community id, avatar id and avatar type in public fields
 * that buildUseCase reads, so one instance carries one request's arguments at a time.
 */
package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.AvatarType;

import app.core.usecase.RxSingleUseCase;

/**
 * Takes an avatar out of a community.
 */
public final class RemoveCommunityMemberByIdUseCase extends RxSingleUseCase<Map<String, String>> {

    public final CommunityRepository communityRepository;

    public String communityId;
    public String avatarId;
    public AvatarType avatarType;

    public RemoveCommunityMemberByIdUseCase(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<Map<String, String>> buildUseCase() {
        // Reads the fields execute set; a later execute on the same instance replaces them.
        return communityRepository.getAvatarMap(communityId, avatarId, avatarType);
    }

    /**
     * Each argument is checked and stored in turn, so a null avatarId throws NullPointerException
     * after communityId was already replaced.
     */
    public void execute(String communityId, String avatarId, AvatarType avatarType, SingleSubscriber<Map<String, String>> subscriber) {
        this.communityId = requireNonNull(communityId, "communityId == null");
        this.avatarId = requireNonNull(avatarId, "avatarId == null");
        this.avatarType = requireNonNull(avatarType, "avatarType == null");
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }
}
