package app.core.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import rx.Subscriber;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the use cases that stream: {@link #buildUseCase()} builds the stream, {@link #execute(Subscriber)} runs it on
 * the executor and reports to the subscriber on the main thread.
 */
public abstract class RxObservableUseCase<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    /** The latest run. */
    public Subscription subscription;

    public RxObservableUseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    /** Builds the stream. */
    protected abstract Observable<T> buildUseCase();

    /** The stream, run on the executor, for callers that chain it or wait for it. */
    public Observable<T> execute() {
        return buildUseCase().subscribeOn(Schedulers.from(executor));
    }

    /** Runs the stream on the executor; the subscriber hears it on the main thread. */
    public void execute(Subscriber<T> subscriber) {
        subscription = execute().observeOn(RxSingleUseCase.mainThread()).subscribe(subscriber);
        subscriptions.add(subscription);
    }

    /** Drops the streams still running. */
    public void dispose() {
        subscriptions.clear();
    }

    /** unsubscribe: same as {@link #dispose()}. */
    public void unsubscribe() {
        dispose();
    }

    /** True while the latest run has not ended. */
    public boolean isRunning() {
        return subscription != null && !subscription.isUnsubscribed();
    }
}
