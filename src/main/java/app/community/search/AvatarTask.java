package app.community.search;

import static java.util.Objects.requireNonNull;

import app.domain.repository2.AvatarRepository;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;

import t.b.a.a.a.d_2;

/**
 * UseCase for avatars
 */

public final class AvatarTask extends d_2<Avatar> {

    /**
     * Avatar lookups go through AvatarRepository, not CommunityRepository.
     */
    public final AvatarRepository avatarRepository;

    public String avatarId;

    public AvatarTask(ThreadPoolExecutor threadPoolExecutor, AvatarRepository avatarRepository) {
        super(threadPoolExecutor);
        this.avatarRepository = avatarRepository;
    }

    @Override
    public Single<Avatar> a() {
        return this.avatarRepository.getAvatarForChatByAvatarId(avatarId);
    }

    /**
     * avatarId and subscriber must be non-null. The id is stored before the subscriber is handed
     * on, because a() reads it.
     */
    public void execute(String avatarId, SingleSubscriber<Avatar> subscriber) {
        this.avatarId = requireNonNull(avatarId, "avatarId == null");
        super.a(requireNonNull(subscriber, "subscriber == null"));
    }

}
