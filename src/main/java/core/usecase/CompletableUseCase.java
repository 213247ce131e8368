package core.usecase;

import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;

import rx.Completable;
import rx.CompletableSubscriber;
import rx.schedulers.Schedulers;

/**
 * Base of the use cases that only complete. A subclass builds its work in {@link #createCompletable()} or
 * {@link #buildUseCase()} (each defaults to the other); it runs on the executor and reports on the main thread.
 */
public abstract class CompletableUseCase {
    public final ThreadPoolExecutor executor;
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public CompletableUseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public Completable createCompletable() {
        return buildUseCase();
    }

    public Completable buildUseCase() {
        return createCompletable();
    }

    public void execute(CompletableSubscriber subscriber) {
        createCompletable().subscribeOn(Schedulers.from(executor)).doOnSubscribe(subscriptions::add)
                .observeOn(CallbackUseCase.mainThread()).subscribe(subscriber);
    }

    /** Cancels the runs still in progress. */
    public void dispose() {
        subscriptions.clear();
    }
}
