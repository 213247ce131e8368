package t.b.a.a.a;

import java.util.concurrent.ThreadPoolExecutor;

import rx.Subscriber;
import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the use cases that stream: {@link #a()} builds the stream, {@link #a(Subscriber)} runs it on the executor
 * and reports to the subscriber on the main thread.
 */
public abstract class e<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    /** The latest run. */
    public Subscription subscription;

    public e(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    /** Builds the stream. */
    protected abstract Observable<T> a();

    /** The stream, run on the executor, for callers that chain it or wait for it. */
    public Observable<T> execute() {
        return a().subscribeOn(Schedulers.from(executor));
    }

    /** Runs the stream on the executor; the subscriber hears it on the main thread. */
    public void a(Subscriber<T> subscriber) {
        subscription = execute().observeOn(d_2.mainThread()).subscribe(subscriber);
        subscriptions.add(subscription);
    }

    /** execute: same as {@link #a(Subscriber)}. */
    public void execute(Subscriber<T> subscriber) {
        a(subscriber);
    }

    /** Drops the streams still running. */
    public void b() {
        subscriptions.clear();
    }

    /** dispose: same as {@link #b()}. */
    public void dispose() {
        b();
    }

    /** unsubscribe: same as {@link #b()}. */
    public void unsubscribe() {
        b();
    }

    /** True while the latest run has not ended. */
    public boolean isRunning() {
        return subscription != null && !subscription.isUnsubscribed();
    }
}
