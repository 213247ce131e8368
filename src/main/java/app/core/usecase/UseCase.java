package app.core.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;

import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the avatar and user use cases: a subclass builds its Single in buildSource (or, under its
 * other name, buildObservable); execute runs it on the executor and answers on the main thread.
 * A subclass overrides one of the two builders.
 */
public abstract class UseCase<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public UseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public rx.Single<T> buildSource() {
        return buildObservable();
    }

    public rx.Single<T> buildObservable() {
        return buildSource();
    }

    public void execute(rx.SingleSubscriber<T> subscriber) {
        subscriptions.add(buildSource().subscribeOn(Schedulers.from(executor))
                .observeOn(CallbackUseCase.mainThread()).subscribe(subscriber));
    }

    public void dispose() {
        subscriptions.clear();
    }
}
