package core.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the use cases that stream. A subclass builds its stream in {@link #createObservable()} or
 * {@link #buildUseCase()} (each defaults to the other); it runs on the executor.
 */
public abstract class UseCase<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public UseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public Observable<T> createObservable() {
        return buildUseCase();
    }

    public Observable<T> buildUseCase() {
        return createObservable();
    }

    public rx.Observable<T> execute() {
        return createObservable().subscribeOn(Schedulers.from(executor));
    }

    public void execute(Subscriber<T> subscriber) {
        subscriptions.add(execute().observeOn(CallbackUseCase.mainThread()).subscribe(subscriber));
    }

    public void dispose() {
        subscriptions.clear();
    }
}
