/*
 * Loads a category list capped by a limit. execute stores the limit and starts the base
 * SingleUseCase, and createObservable asks CategoryRepository.getAllDescWithLimit for that many.
 */
package app.event.usecase;

import kotlin.jvm.internal.Intrinsics;

import core.usecase.SingleUseCase;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

public final class GetEventSearchHistoryUseCase extends SingleUseCase<List<Category>> {

    public final CategoryRepository repository;
    /**
     * Defaults to 0 until execute runs. For execute(20, s), createObservable requests
     * getAllDescWithLimit(20).
     */
    public int limit;

    public GetEventSearchHistoryUseCase(ThreadPoolExecutor executor, CategoryRepository repository) {
        super(executor);
        // The null checks come after super(executor) because Java requires the superclass
        // constructor call first. A null executor is therefore passed to SingleUseCase before this
        // check runs.
        if (executor == null) {
            Intrinsics.checkNotNullParameter(executor, "executor");
            throw null;
        }
        if (repository == null) {
            Intrinsics.checkNotNullParameter(repository, "repository");
            throw null;
        }
        this.repository = repository;
    }

    @Override
    public Single<List<Category>> createObservable() {
        Single<List<Category>> qLive = this.repository.getAllDescWithLimit(this.limit);
        // A null Single from the repository makes checkExpressionValueIsNotNull throw instead of
        // returning null.
        Intrinsics.checkExpressionValueIsNotNull(qLive, "repository.getAllDescWithLimit(limit)");
        return qLive;
    }

    public final void execute(int limit, SingleSubscriber<List<Category>> subscriber) {
        if (subscriber == null) {
            Intrinsics.checkNotNullParameter(subscriber, "subscriber");
            throw null;
        }
        this.limit = limit;
        super.execute(subscriber);
    }
}
