package app.base;

import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;

import rx.SingleSubscriber;
import rx.Single;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the single-result use cases (cause and event details, cause search, cause media): a
 * subclass stores its arguments, then calls {@link #prepare(SingleSubscriber)}; {@link #build()} runs on the
 * executor and the result reaches the subscriber on the main thread.
 */
public abstract class AvatarRepository<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public AvatarRepository(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public abstract Single<T> build();

    public void prepare(SingleSubscriber<T> subscriber) {
        subscriptions.add(build().subscribeOn(Schedulers.from(executor))
                .observeOn(CallbackUseCase.mainThread()).subscribe(subscriber));
    }

    /** Drops the results of the requests still running. */
    public void dispose() {
        subscriptions.clear();
    }
}
