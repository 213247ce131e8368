/*
 * Looks up a profile on the server by country code and number through the profile repository,
 * scheduled by the base use case.
 */
package app.profile;

import java.util.concurrent.ThreadPoolExecutor;

import core.usecase.SingleUseCase;
import mobi.dalmetix.app.domain.models.Profile;
import rx.Single;

/**
 * The server's profile for a phone number.
 */
public class GetProfileUseCase extends SingleUseCase<Profile> {
    public final ProfileRepository profileRepository;
    public String countryCode;
    public Long number;

    public GetProfileUseCase(ThreadPoolExecutor executor, ProfileRepository profileRepository) {
        super(executor);
        this.profileRepository = profileRepository;
    }

    /**
     * Both fields are set before super.execute because buildUseCase reads them from the instance,
     * not from parameters.
     */
    public void execute(String countryCode, Long number, rx.SingleSubscriber<Profile> subscriber) {
        this.countryCode = countryCode;
        this.number = number;
        super.execute(subscriber);
    }

    @Override
    public Single<Profile> buildUseCase() {
        return profileRepository.fetchProfile(countryCode, number);
    }
}
