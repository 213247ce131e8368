/*
 * Recommendations data source that keeps a RecommendationsApi, created from the supplied Retrofit
 * instance, together with the mapper from recommendation records to CynoDex. Both constructor
 * arguments must be non-null. A null argument is reported through Kotlin's parameter check.
 */
package app.recommendations.mapping;

import kotlin.jvm.internal.Intrinsics;

import app.data.cloud.StringMapCacheRepository;
import app.mapping.Mapper;

import retrofit2.Retrofit;

import java.util.Map;

import mobi.dalmetix.app.domain.models.CynoDex;
import mobi.dalmetix.app.libraries.clouddao.retrofit.recommendations.api.RecommendationsApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.recommendations.model.RecommendationsRetrofit;

public final class RecommendationsRepository extends StringMapCacheRepository {

    public final RecommendationsApi api;
    /**
     * PagedResponseMapper reads this field directly to convert paged results.
     */
    public final Mapper<RecommendationsRetrofit, CynoDex> mapper;

    public RecommendationsRepository(Retrofit retrofit, Mapper<RecommendationsRetrofit, CynoDex> mapper) {
        // Null arguments are rejected before any field is set, so a partly built repository never
        // escapes.
        if (retrofit == null) {
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            throw null;
        } else if (mapper == null) {
            Intrinsics.checkNotNullParameter(mapper, "toCynoDexMapper");
            throw null;
        }
        this.mapper = mapper;
        // Retrofit builds the API implementation from the interface. The result is checked to be
        // non-null before it is cast and stored.
        Object create = retrofit.create(RecommendationsApi.class);
        Intrinsics.checkExpressionValueIsNotNull(create, "retrofit.create(RecommendationsApi::class.java)");
        this.api = (RecommendationsApi) create;
    }

    @Override
    public rx.Observable getById(Map<String, ? extends String> item) {
        if ((Map) item != null) {
            throw new RuntimeException("Not implemented!");
        }
        Intrinsics.checkNotNullParameter(item, "item");
        throw null;
    }

    @Override
    public rx.Observable add(Map<String, ? extends String> item) {
        if ((Map) item != null) {
            throw new RuntimeException("Not implemented!");
        }
        Intrinsics.checkNotNullParameter(item, "item");
        throw null;
    }
}
