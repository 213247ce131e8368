package app.core.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the single-answer use cases: {@link #buildObservable()} makes the request, which runs on the
 * executor and answers on the main thread.
 */
public abstract class AsyncUseCase<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public AsyncUseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public abstract rx.Single<T> buildObservable();

    public void execute(rx.SingleSubscriber<T> subscriber) {
        subscriptions.add(buildObservable().subscribeOn(Schedulers.from(executor))
                .observeOn(CallbackUseCase.mainThread()).subscribe(subscriber));
    }

    /** Drops the requests still running; their subscribers hear nothing more. */
    public void cancel() {
        subscriptions.clear();
    }
}
