package app.core.usecase;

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
 * Base of the use cases that answer once: {@link #buildUseCase()} builds the request, {@link #execute(SingleSubscriber)}
 * runs it on the executor and reports to the subscriber on the main thread.
 */
public abstract class RxSingleUseCase<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();
    /** The latest run. */
    public Subscription subscription;

    public RxSingleUseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    /** Builds the request. */
    protected abstract Single<T> buildUseCase();

    /** The request, run on the executor, for callers that chain it or wait for it. */
    public Single<T> execute() {
        return buildUseCase().subscribeOn(Schedulers.from(executor));
    }

    /** Runs the request on the executor; the subscriber hears the answer on the main thread. */
    public void execute(SingleSubscriber<T> subscriber) {
        subscription = execute().observeOn(mainThread()).subscribe(subscriber);
        subscriptions.add(subscription);
    }

    /** Drops the answers of the requests still running. */
    public void dispose() {
        subscriptions.clear();
    }

    public static Scheduler mainThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        return Schedulers.from(handler::post);
    }
}
