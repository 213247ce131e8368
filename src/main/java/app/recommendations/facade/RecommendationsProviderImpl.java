/*
 * Implements RecommendationsProvider over two use cases. Loads go only to
 * GetAllRecommendationsUseCase, while clear cancels both that use case and
 * GetRecommendationsUseCase. Both constructor arguments must be non-null.
 */
package app.recommendations.facade;

import kotlin.jvm.internal.Intrinsics;

import app.recommendations.RecommendationsProvider;
import app.recommendations.usecase.GetAllRecommendationsUseCase;
import app.recommendations.usecase.GetRecommendationsUseCase;

import rx.SingleSubscriber;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.CynoDex;

public final class RecommendationsProviderImpl implements RecommendationsProvider {

    public final GetRecommendationsUseCase recommendationsUseCase;
    public final GetAllRecommendationsUseCase getAllRecommendationsUseCase;

    public RecommendationsProviderImpl(
            GetRecommendationsUseCase getRecommendationsUseCase,
            GetAllRecommendationsUseCase getAllRecommendationsUseCase) {
        if (getRecommendationsUseCase == null) {
            Intrinsics.checkNotNullParameter(getRecommendationsUseCase, "getRecommendationsUseCase");
            throw null;
        }
        if (getAllRecommendationsUseCase == null) {
            Intrinsics.checkNotNullParameter(getAllRecommendationsUseCase, "getAllRecommendationsUseCase");
            throw null;
        }
        recommendationsUseCase = getRecommendationsUseCase;
        this.getAllRecommendationsUseCase = getAllRecommendationsUseCase;
    }

    @Override
    public void loadRecommendations(String filter, Location location, double radius, int size, SingleSubscriber<Map<String, List<CynoDex>>> subscriber) {
        // Only location and subscriber are checked, and filter may be null.
        if (location == null) {
            Intrinsics.checkNotNullParameter(location, "location");
            throw null;
        }
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        // All arguments are passed through unchanged, including a null filter.
        getAllRecommendationsUseCase.loadAllRecommendations(filter, location, radius, size, subscriber);
    }

    @Override
    public void clear() {
        // Both use cases are cancelled so that clear stops work started through either one; in
        // this class recommendationsUseCase is used only here.
        recommendationsUseCase.cancel();
        getAllRecommendationsUseCase.cancel();
    }
}
