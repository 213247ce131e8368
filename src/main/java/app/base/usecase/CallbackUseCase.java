package app.base.usecase;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ThreadPoolExecutor;

import rx.Scheduler;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the event use cases that answer once: {@link #buildUseCase()} makes the request, which runs on the
 * given executor and reports to the subscriber on the main thread.
 */
public abstract class CallbackUseCase<T> {
    public final ThreadPoolExecutor executor;
    public final CompositeSubscription subscriptions = new CompositeSubscription();

    public CallbackUseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public abstract rx.Single<T> buildUseCase();

    /** The request, run on the executor, for callers that chain it. */
    public rx.Single<T> execute() {
        return buildUseCase().subscribeOn(Schedulers.from(executor));
    }

    public void execute(rx.SingleSubscriber<T> subscriber) {
        Subscription subscription = execute().observeOn(mainThread()).subscribe(subscriber);
        subscriptions.add(subscription);
    }

    /** Drops the answers of the requests still running. */
    public void dispose() {
        subscriptions.clear();
    }

    /** Runs the answers on the main thread. */
    public static Scheduler mainThread() {
        Handler handler = new Handler(Looper.getMainLooper());
        return Schedulers.from(handler::post);
    }
}
