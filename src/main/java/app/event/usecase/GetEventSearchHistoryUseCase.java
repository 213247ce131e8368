package app.event.usecase;

import a0.t.d.i;

import core.usecase.SingleUseCase;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Category;

public final class GetEventSearchHistoryUseCase extends SingleUseCase<List<Category>> {

    public final CategoryRepository repository;
    /**
     * Stays 0 until execute sets it. createObservable passes it unchanged to getAllDescWithLimit.
     */
    public int limit;

    public GetEventSearchHistoryUseCase(ThreadPoolExecutor executor, CategoryRepository repository) {
        super(executor);
        // These checks run after super(executor), since Java requires the super call first.
        // Neither field is assigned when an argument is null.
        if (executor == null) {
            i.a("executor");
            throw null;
        }
        if (repository == null) {
            i.a("repository");
            throw null;
        }
        this.repository = repository;
    }

    @Override
    public Single<List<Category>> createObservable() {
        Single<List<Category>> qLive = this.repository.getAllDescWithLimit(this.limit);
        i.a(qLive, "repository.getAllDescWithLimit(limit)");
        return qLive;
    }

    public final void execute(int limit, SingleSubscriber<List<Category>> subscriber) {
        if (subscriber == null) {
            i.a("subscriber");
            throw null;
        }
        this.limit = limit;
        super.execute(subscriber);
    }
}
