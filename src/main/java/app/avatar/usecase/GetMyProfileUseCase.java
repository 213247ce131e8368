package app.avatar.usecase;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Loads the signed-in user's profile; the subscriber hears it on the main thread.
 */
public final class GetMyProfileUseCase extends app.core.usecase.RxObservableUseCase<UserProfile> {
    public final UserProfileRepository userProfileRepository;

    public GetMyProfileUseCase(ThreadPoolExecutor executor, UserProfileRepository userProfileRepository) {
        super(executor);
        this.userProfileRepository = userProfileRepository;
    }

    @Override
    public rx.Observable<UserProfile> buildUseCase() {
        return userProfileRepository.getProfile();
    }

    public void cancel() {
        dispose();
    }
}
