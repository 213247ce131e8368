/*
 * Fetches a string-to-string avatar map for one community location through
 * CommunityRepository.getAvatarMapForLocation. execute copies the five request values into fields
 * and then starts the base use case. buildUseCase() reads those fields, so each run uses the
 * values from the most recent execute call.
 */
package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Location;

import app.core.usecase.RxSingleUseCase;

/**
 * Returns avatar map
 */

public final class CommunityAvatarMapTask extends RxSingleUseCase<Map<String, String>> {

    public final CommunityRepository repository;

    public String communityId;
    public String avatarId;
    public AvatarType avatarType;
    public Location location;
    /**
     * extra is the only request value allowed to be null; it goes to the repository as given.
     */
    public String extra;

    public CommunityAvatarMapTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository repository) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    @Override
    public Single<Map<String, String>> buildUseCase() {
        return repository.getAvatarMapForLocation(communityId, avatarId, avatarType, location, extra);
    }

    /**
     * subscriber comes before extra in this parameter list, while in the repository call extra is
     * the last argument.
     */
    public void execute(String communityId,
                        String avatarId,
                        AvatarType avatarType,
                        Location location,
                        SingleSubscriber<Map<String, String>> subscriber,
                        String extra) {
        this.communityId = requireNonNull(communityId, "communityId == null");
        this.avatarId = requireNonNull(avatarId, "avatarId == null");
        this.avatarType = requireNonNull(avatarType, "avatarType == null");
        this.location = requireNonNull(location, "location == null");
        this.extra = extra;
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }

}
