/*
 * Passes the location, push token and version code to the profile repository's update call on the
 * base use case's executor.
 */
package app.profile;

import java.util.concurrent.ThreadPoolExecutor;

import core.usecase.SingleUseCase;
import mobi.dalmetix.app.domain.models.Location;
import rx.Single;

/**
 * Sends the device's last location, push token and app version to the server.
 */
public class UpdateLastLocationAndTokenUseCase extends SingleUseCase<Object> {
    public final ProfileRepository profileRepository;
    public Location location;
    public String fcmToken;
    public String versionCode;

    public UpdateLastLocationAndTokenUseCase(ThreadPoolExecutor executor, ProfileRepository profileRepository) {
        super(executor);
        this.profileRepository = profileRepository;
    }

    /**
     * The three values are kept in fields for buildUseCase, so they must be set before
     * super.execute builds the source. With ProfileRepositoryImpl, a null location fails as soon
     * as the source is built.
     */
    public void execute(Location location, String fcmToken, String versionCode, rx.SingleSubscriber<Object> subscriber) {
        this.location = location;
        this.fcmToken = fcmToken;
        this.versionCode = versionCode;
        super.execute(subscriber);
    }

    @Override
    public Single<Object> buildUseCase() {
        return profileRepository.updateLastLocationAndToken(location, fcmToken, versionCode);
    }
}
