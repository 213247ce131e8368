/*
 * Runs the profile repository's summary call for one user; execute stores the user id before the
 * base class builds the source.
 */
package app.profile;

import java.util.concurrent.ThreadPoolExecutor;

import core.usecase.SingleUseCase;
import mobi.dalmetix.app.domain.models.ProfileSummary;
import rx.Single;

/**
 * Loads the counts and pictures of a user's profile page from the server.
 */
public class GetProfileSummaryUseCase extends SingleUseCase<ProfileSummary> {
    public final ProfileRepository profileRepository;
    public String userId;

    public GetProfileSummaryUseCase(ThreadPoolExecutor executor, ProfileRepository profileRepository) {
        super(executor);
        this.profileRepository = profileRepository;
    }

    /**
     * The id must be set before super.execute, because buildUseCase reads it from the field rather
     * than taking a parameter.
     */
    public void execute(String userId, rx.SingleSubscriber<ProfileSummary> subscriber) {
        this.userId = userId;
        super.execute(subscriber);
    }

    @Override
    public Single<ProfileSummary> buildUseCase() {
        return profileRepository.getProfileSummary(userId);
    }
}
