package app.profile;

import java.util.concurrent.ThreadPoolExecutor;

import core.usecase.SingleUseCase;
import mobi.dalmetix.app.domain.models.Profile;
import rx.Single;

/**
 * The signed-in user's stored profile (null when nobody is signed in).
 */
public class GetMyProfileUseCase extends SingleUseCase<Profile> {
    public final ProfileRepository profileRepository;

    public GetMyProfileUseCase(ThreadPoolExecutor executor, ProfileRepository profileRepository) {
        super(executor);
        this.profileRepository = profileRepository;
    }

    /** The same source, unscheduled, for callers that wait for it. */
    public rx.Single<Profile> execute() {
        return buildUseCase();
    }

    @Override
    public Single<Profile> buildUseCase() {
        return profileRepository.getCurrentProfile().toSingle();
    }
}
