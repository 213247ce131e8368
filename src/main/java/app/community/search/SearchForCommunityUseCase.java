/*
 * Searches communities through the repository from a point, a community type and a query text,
 * answering with a CommunitySearchResponse. execute stores the four values in public fields, and
 * buildUseCase passes them on in that order, so they hold the latest call's request.
 */
package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CommunitySearchResponse;

import app.core.usecase.RxSingleUseCase;

/**
 * Searches communities around a point by type and text.
 */
public final class SearchForCommunityUseCase extends RxSingleUseCase<CommunitySearchResponse> {

    public final CommunityRepository communityRepository;

    public double latitude;
    public double longitude;
    public String communityType;
    public String query;

    public SearchForCommunityUseCase(ThreadPoolExecutor threadPoolExecutor, CommunityRepository communityRepository) {
        super(threadPoolExecutor);
        this.communityRepository = communityRepository;
    }

    @Override
    public Single<CommunitySearchResponse> buildUseCase() {
        return communityRepository.searchForCommunity(latitude, longitude, communityType, query);
    }

    public void execute(double latitude, double longitude, String communityType, String query,
                        SingleSubscriber<CommunitySearchResponse> subscriber) {
        // The coordinates are primitive doubles and go unchecked, so 0.0 is passed on like any
        // point; only the strings and the subscriber are null-checked, and an empty query still
        // passes.
        this.latitude = latitude;
        this.longitude = longitude;
        this.communityType = requireNonNull(communityType, "communityType == null");
        this.query = requireNonNull(query, "query == null");
        super.execute(requireNonNull(subscriber, "subscriber == null"));
    }
}
