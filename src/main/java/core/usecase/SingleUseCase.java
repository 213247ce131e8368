package core.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;

import rx.Single;
import rx.SingleSubscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the use cases that answer once. A subclass builds its request in {@link #createObservable()} or
 * {@link #buildUseCase()} (each defaults to the other); it runs on the executor and answers on the main thread.
 */
public abstract class SingleUseCase<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public SingleUseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public Single<T> createObservable() {
        return buildUseCase();
    }

    public Single<T> buildUseCase() {
        return createObservable();
    }

    public void execute(SingleSubscriber<T> subscriber) {
        subscriptions.add(createObservable().subscribeOn(Schedulers.from(executor))
                .observeOn(CallbackUseCase.mainThread()).subscribe(subscriber));
    }

    /** Same as {@link #execute(SingleSubscriber)}, the name the profile use cases call. */
    public void subscribe(SingleSubscriber<T> subscriber) {
        execute(subscriber);
    }

    public void dispose() {
        subscriptions.clear();
    }
}
