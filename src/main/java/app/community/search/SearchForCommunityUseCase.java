package app.community.search;

import static java.util.Objects.requireNonNull;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CommunitySearchResponse;

import t.b.a.a.a.d_2;

/**
 * Searches communities around a point by type and text.
 */
public final class SearchForCommunityUseCase extends d_2<CommunitySearchResponse> {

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
    public Single<CommunitySearchResponse> a() {
        return communityRepository.searchForCommunity(latitude, longitude, communityType, query);
    }

    public void execute(double latitude, double longitude, String communityType, String query,
                        SingleSubscriber<CommunitySearchResponse> subscriber) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.communityType = requireNonNull(communityType, "communityType == null");
        this.query = requireNonNull(query, "query == null");
        super.a(requireNonNull(subscriber, "subscriber == null"));
    }
}
