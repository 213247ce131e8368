/*
 * Use case for a list of CynoDex built on AsyncUseCase. The base class receives the executor, and
 * this class's own field holds a RecommendationRepository. Both constructor arguments must be
 * non-null.
 */
package app.recommendations.usecase;

import kotlin.jvm.internal.Intrinsics;

import app.core.usecase.AsyncUseCase;

import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.CynoDex;

public final class GetRecommendationsUseCase extends AsyncUseCase<List<CynoDex>> {

    public final RecommendationRepository repository;

    public GetRecommendationsUseCase(ThreadPoolExecutor threadPoolExecutor,
                                     RecommendationRepository recommendationRepository) {
        // super must run first, so the executor reaches the base class before its null check.
        super(threadPoolExecutor);
        if (threadPoolExecutor == null) {
            Intrinsics.checkNotNullParameter(threadPoolExecutor, "threadPoolExecutor");
            throw null;
        }
        if (recommendationRepository == null) {
            Intrinsics.checkNotNullParameter(recommendationRepository, "recommendationRepository");
            throw null;
        }
        repository = recommendationRepository;
    }

    @Override
    public Single<List<CynoDex>> buildObservable() {
        // the tab is never assigned, so this always fails
        Intrinsics.throwUninitializedPropertyAccessException("tab");
        throw null;
    }
}
