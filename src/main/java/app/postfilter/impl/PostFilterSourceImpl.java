/*
 * Backs PostFilterSource with PostFiltersUseCase: subscribe passes the subscriber to the use
 * case's execute and reset calls its dispose, so this class adds only null checks.
 */
package app.postfilter.impl;

import app.postfilter.PostFilterSource;
import app.postfilter.usecase.PostFiltersUseCase;

import rx.SingleSubscriber;

import kotlin.jvm.internal.Intrinsics;

import mobi.dalmetix.app.domain.models.PostFilter;

public final class PostFilterSourceImpl implements PostFilterSource {
    public final PostFiltersUseCase getPostFiltersUseCase;

    public PostFilterSourceImpl(final PostFiltersUseCase getPostFiltersUseCase) {
        if (getPostFiltersUseCase == null) {
            // checkNotNullParameter throws a NullPointerException naming the parameter, so the
            // throw null below is never reached; subscribe guards its argument the same way.
            Intrinsics.checkNotNullParameter(getPostFiltersUseCase, "getPostFiltersUseCase");
            throw null;
        }

        this.getPostFiltersUseCase = getPostFiltersUseCase;
    }

    @Override public void subscribe(final SingleSubscriber<PostFilter> subscriber) {
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }

        this.getPostFiltersUseCase.execute(subscriber);
    }

    @Override public void reset() {
        this.getPostFiltersUseCase.dispose();
    }
}
