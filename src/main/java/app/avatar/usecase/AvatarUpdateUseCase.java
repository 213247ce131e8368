package app.avatar.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;

/**
 * Saves an edited avatar (cloud first, then the disk copy); the subscriber hears the saved avatar
 * on the main thread.
 */
public final class AvatarUpdateUseCase extends app.core.usecase.RxObservableUseCase<Avatar> {
    public final AvatarRepository avatarRepository;
    public Avatar avatar;

    public AvatarUpdateUseCase(ThreadPoolExecutor executor, AvatarRepository avatarRepository) {
        super(executor);
        this.avatarRepository = avatarRepository;
    }

    public void execute(Avatar avatar, rx.Subscriber<? super Avatar> subscriber) {
        this.avatar = avatar;
        subscriptions.add(execute().observeOn(app.core.usecase.RxSingleUseCase.mainThread()).subscribe(subscriber));
    }

    @Override
    public rx.Observable<Avatar> buildUseCase() {
        return avatarRepository.updateAvatar(avatar);
    }

    public void cancel() {
        dispose();
    }
}
