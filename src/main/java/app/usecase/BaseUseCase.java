package app.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;
import rx.Completable;
import rx.schedulers.Schedulers;

/**
 * Base of the use cases that only complete (logout): a subclass builds its Completable in
 * buildUseCase; subscribe runs it on the executor and answers on the main thread.
 */
public abstract class BaseUseCase {
    public final ThreadPoolExecutor executor;

    public BaseUseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public abstract Completable buildUseCase();

    /** The same source, unscheduled, for callers that wait for it. */
    public rx.Completable execute() {
        return buildUseCase();
    }

    public void subscribe(rx.CompletableSubscriber subscriber) {
        buildUseCase().subscribeOn(Schedulers.from(executor)).observeOn(CallbackUseCase.mainThread())
                .subscribe(subscriber);
    }
}
