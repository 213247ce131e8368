package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CommunityPopup;
import mobi.dalmetix.app.domain.models.Location;

import app.core.usecase.RxSingleUseCase;

/**
 * Loads the community popups for a location.
 */

public final class CommunityPopupsTask extends RxSingleUseCase<List<CommunityPopup>> {

    public final CommunityRepository communityRepository;

    public Location location;

    public CommunityPopupsTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    /**
     * location is read when buildUseCase() runs, so execute must set it first. The repository stream is
     * passed through a(5L) before being returned.
     */
    @Override
    public Single<List<CommunityPopup>> buildUseCase() {
        // retried up to 5 times
        return communityRepository.getCommunityPopups(location).retry(5L);
    }

    public void execute(Location location, SingleSubscriber<List<CommunityPopup>> subscriber) {
        // A null location is rejected here, before the subscriber is handed on.
        this.location = requireNonNull(location, "location == null");
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }

}
