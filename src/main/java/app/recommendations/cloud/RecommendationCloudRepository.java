/*
 * Fetches recommendations for one tab from the recommendations API. It builds a string query map
 * from the location, radius, size, the tab's avatar type and an optional filter. It then picks the
 * media kind for the tab, maps the paged response to a CynoDex list and runs TabMediaAssigner with
 * the tab and media kind on success.
 */
package app.recommendations.cloud;

import kotlin.jvm.internal.Intrinsics;

import app.data.cloud.StringMapCacheRepository;
import app.recommendations.mapping.PagedResponseMapper;
import app.recommendations.mapping.RecommendationsRepository;
import app.recommendations.mapping.TabMediaAssigner;
import app.recommendations.usecase.RecommendationRepository;
import app.util.AppUtils;

import rx.Single;

import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.domain.models.CynoDex;

public final class RecommendationCloudRepository implements RecommendationRepository {

    public final StringMapCacheRepository recommendationsCloudDao;

    public RecommendationCloudRepository(StringMapCacheRepository recommendationsRepository) {
        if (recommendationsRepository == null) {
            Intrinsics.checkNotNullParameter(recommendationsRepository, "recommendationsCloudDao");
            throw null;
        }
        recommendationsCloudDao = recommendationsRepository;
    }

    @Override
    public Single<List<CynoDex>> getRecommendations(Tab tab, String filter,
                                                      Location location,
                                                      double radius, int size) {
        // tab and location are required, but filter may be null.
        if (tab == null) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            throw null;
        }
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        // Only RecommendationsRepository is supported; any other StringMapCacheRepository fails
        // here with ClassCastException.
        RecommendationsRepository page = (RecommendationsRepository) recommendationsCloudDao;
        // The field is final and was checked non-null in the constructor, so the cast cannot yield
        // null and this branch is not taken.
        if (page == null) {
            throw null;
        }

        // Every value is sent as a string; for example, a radius of 2.5 and a size of 20 become
        // "2.5" and "20".
        HashMap<String, String> data = new HashMap<>();
        AppUtils.putDouble(location.latitude, data, "latitude");
        // Longitude is converted inline through doubleValue, so a null longitude throws
        // NullPointerException here.
        data.put("longitude", String.valueOf(location.longitude.doubleValue()));
        data.put("radius", String.valueOf(radius));
        data.put("size", String.valueOf(size));
        data.put("avatar_type", tab.avatarType);
        // community_id is added only when a filter is given, so a null filter leaves it out of the
        // query.
        if (filter != null) {
            data.put("community_id", filter);
        }

        Media.MediaOf mediaOf;
        // PEOPLE and BUSINESS give AVATAR, EVENT gives EVENT and CAUSE gives CAUSE. Any other tab
        // throws before the API call is built.
        switch (tab) {
            case PEOPLE:
                mediaOf = Media.MediaOf.AVATAR;
                break;
            case EVENT:
                mediaOf = Media.MediaOf.EVENT;
                break;
            case BUSINESS:
                mediaOf = Media.MediaOf.AVATAR;
                break;
            case CAUSE:
                mediaOf = Media.MediaOf.CAUSE;
                break;
            default:
                throw new RuntimeException(AppUtils.newBuilder("Invalid Tab ")
                        .append(tab.avatarType).toString());
        }

        // PagedResponseMapper produces the list, and TabMediaAssigner runs only after a successful
        // mapping.
        Single<List<CynoDex>> result = page.api.getRecommendations(data)
                .map(new PagedResponseMapper(page))
                .doOnSuccess(new TabMediaAssigner(tab, mediaOf));
        // A null chain fails here with IllegalStateException; the message is only diagnostic.
        Intrinsics.checkExpressionValueIsNotNull(result,
                "recommendationsApi\n     \u2026      }\n                }");
        return result;

    }
}
