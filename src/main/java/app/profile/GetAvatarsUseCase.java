/*
 * Runs the avatar repository's lookup for a user and an avatar type on the base use case's
 * executor, taking its arguments through execute.
 */
package app.profile;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.avatar.usecase.AvatarRepository;
import core.usecase.SingleUseCase;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.AvatarType;
import rx.Single;

/**
 * Loads a user's avatars of one type (the repository also refreshes the stored copies).
 */
public class GetAvatarsUseCase extends SingleUseCase<List<Avatar>> {
    public final AvatarRepository avatarRepository;
    public String userId;
    public AvatarType avatarType;

    public GetAvatarsUseCase(ThreadPoolExecutor executor, AvatarRepository avatarRepository) {
        super(executor);
        this.avatarRepository = avatarRepository;
    }

    /**
     * The arguments are stored first because buildUseCase reads them from the fields. Calling the
     * base execute directly would use whatever values were left there, which are null at first.
     */
    public void execute(String userId, AvatarType avatarType, rx.SingleSubscriber<List<Avatar>> subscriber) {
        this.userId = userId;
        this.avatarType = avatarType;
        super.execute(subscriber);
    }

    @Override
    public Single<List<Avatar>> buildUseCase() {
        return avatarRepository.getAvatarsByType(userId, avatarType);
    }
}
