package app.profile;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import core.usecase.SingleUseCase;
import rx.Single;

/**
 * Deletes the signed-in user's account on the server and the profile stored on the device.
 */
public class DeleteUserUseCase extends SingleUseCase<Map<String, String>> {
    public final ProfileRepository profileRepository;

    public DeleteUserUseCase(ThreadPoolExecutor executor, ProfileRepository profileRepository) {
        super(executor);
        this.profileRepository = profileRepository;
    }

    @Override
    public Single<Map<String, String>> buildUseCase() {
        return profileRepository.deleteUser();
    }
}
