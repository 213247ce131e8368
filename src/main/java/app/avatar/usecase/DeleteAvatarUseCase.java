/*
 * Deletes one avatar of one user through the repository on the base use case's executor, emitting
 * an Integer result. executeDeleteAvatar stores both ids and then hands the subscriber to execute,
 * and buildUseCase reads those ids back. If buildUseCase runs before any executeDeleteAvatar call,
 * the ids are still null and it throws.
 */
package app.avatar.usecase;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * The ids live in fields between executeDeleteAvatar and buildUseCase(); each call overwrites those of the
 * previous one.
 */
public final class DeleteAvatarUseCase extends app.core.usecase.RxObservableUseCase<Integer> {
    public String userId;
    public String avatarId;
    public final AvatarRepository avatarRepository;

    /**
     * The executor reaches the superclass before it is null-checked here, since super must come
     * first.
     */
    public DeleteAvatarUseCase(ThreadPoolExecutor executor, AvatarRepository avatarRepository) {
        super(executor);
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (avatarRepository == null) {
            Intrinsics.checkNotNullParameter(avatarRepository, "avatarRepository");
            throw null;
        }
        this.avatarRepository = avatarRepository;
    }

    public final void executeDeleteAvatar(String userId, String avatarId, rx.Subscriber<Integer> subscriber) {
        if (userId == null) {
            Intrinsics.checkNotNullParameter(userId, "userId");
            throw null;
        }
        if (avatarId == null) {
            Intrinsics.checkNotNullParameter(avatarId, "avatarId");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // buildUseCase() reads these fields, so they are assigned before the subscriber is handed on.
        this.userId = userId;
        this.avatarId = avatarId;
        super.execute(subscriber);
    }

    @Override
    public rx.Observable<Integer> buildUseCase() {
        // Each field is read into a local once, so the value checked for null is the value passed
        // on to the repository.
        String userId = this.userId;
        if (userId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        String avatarId = this.avatarId;
        if (avatarId == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        // The repository's observable is returned as is; the Integer emitted is whatever
        // deleteAvatar produces.
        return avatarRepository.deleteAvatar(userId, avatarId);
    }
}
