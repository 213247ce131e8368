package t.b.a.a.a;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;

import rx.SingleSubscriber;
import rx.Single;
import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the use cases that answer once: {@link #a()} builds the request, {@link #a(SingleSubscriber)} runs it on the
 * executor and reports to the subscriber on the main thread.
 */
public abstract class d_2<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    /** The latest run. */
    public Subscription subscription;

    public d_2(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    /** Builds the request. */
    protected abstract Single<T> a();

    /** The request, run on the executor, for callers that chain it or wait for it. */
    public Single<T> execute() {
        return a().subscribeOn(Schedulers.from(executor));
    }

    /** Runs the request on the executor; the subscriber hears the answer on the main thread. */
    public void a(SingleSubscriber<T> subscriber) {
        subscription = execute().observeOn(mainThread()).subscribe(subscriber);
        subscriptions.add(subscription);
    }

    /** execute: same as {@link #a(SingleSubscriber)}. */
    public void execute(SingleSubscriber<T> subscriber) {
        a(subscriber);
    }

    /** Drops the answers of the requests still running. */
    public void b() {
        subscriptions.clear();
    }

    /** Same as b(). */
    public void dispose() {
        b();
    }

    public static Scheduler mainThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        return Schedulers.from(handler::post);
    }
}
