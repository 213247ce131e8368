/*
 * Runs a community search through CommunityRepository.searchCommunities. execute copies its
 * arguments into fields, boxing the primitive coordinates and the limit, and then starts the base
 * use case. buildUseCase() reads the fields and unboxes latitude, longitude and limit into the
 * repository's double and int parameters.
 */
package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CommunitySearchResponse;

import app.core.usecase.RxSingleUseCase;

/**
 * Searches for communities.
 */
public final class CommunitySearchTask extends RxSingleUseCase<CommunitySearchResponse> {

    public final CommunityRepository communityRepository;

    public String query;
    /**
     * These are boxed, so calling buildUseCase() before execute fails with a NullPointerException when
     * latitude, longitude or limit are unboxed.
     */
    public Double latitude;
    public Double longitude;
    public Integer limit;
    public Integer rangeMin;
    public Integer rangeMax;
    public String filter;

    public CommunitySearchTask(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<CommunitySearchResponse> buildUseCase() {
        // query fills the repository's suggestion slot and filter fills its query slot. For
        // example, execute("park", ..., "open") sends suggestion "park" and query "open".
        return this.communityRepository.searchCommunities(query, latitude, longitude, limit, rangeMin, rangeMax, filter);
    }

    /**
     * Only subscriber is null-checked; query, both range bounds and filter may be null and are
     * passed on as given.
     */
    public void execute(String query, double latitude, double longitude, int limit, Integer rangeMin, Integer rangeMax, SingleSubscriber<CommunitySearchResponse> subscriber, String filter) {
        this.query = query;
        this.latitude = latitude;
        this.longitude = longitude;
        this.limit = limit;
        this.rangeMin = rangeMin;
        this.rangeMax = rangeMax;
        this.filter = filter;
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }

}
