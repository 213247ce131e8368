/*
 * Each execute call first stores the id in a field that buildUseCase later reads, then subscribes
 * and keeps the subscription so that cancel can drop it.
 */
package app.avatar.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;

/**
 * Loads one of the user's avatars by id; the subscriber hears it on the main thread.
 */
public final class GetMyAvatarUseCase extends app.core.usecase.RxObservableUseCase<Avatar> {
    public final AvatarRepository avatarRepository;
    public String avatarId;

    public GetMyAvatarUseCase(ThreadPoolExecutor executor, AvatarRepository avatarRepository) {
        super(executor);
        this.avatarRepository = avatarRepository;
    }

    public void execute(String avatarId, rx.Subscriber<? super Avatar> subscriber) {
        // The id must be set before execute() runs, because buildUseCase reads it; a second call
        // overwrites it.
        this.avatarId = avatarId;
        subscriptions.add(execute().observeOn(app.core.usecase.RxSingleUseCase.mainThread()).subscribe(subscriber));
    }

    @Override
    public rx.Observable<Avatar> buildUseCase() {
        // The user id argument is always null here; only avatarId comes from the caller.
        return avatarRepository.getAvatar(null, avatarId);
    }

    public void cancel() {
        dispose();
    }
}
