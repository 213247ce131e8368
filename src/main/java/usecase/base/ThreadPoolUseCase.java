package usecase.base;

import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;

import rx.subscriptions.CompositeSubscription;
import rx.schedulers.Schedulers;

/**
 * Base of the category tasks: {@link #buildUseCase()} makes the request, which runs on the executor
 * and answers the subscriber on the main thread (each caller its own answer, also when requests overlap, as the two
 * chip pages of a category sheet load at once); {@link #unsubscribe()} drops the answers of the requests still running.
 */
public abstract class ThreadPoolUseCase<T> {
    public final ThreadPoolExecutor executor;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public ThreadPoolUseCase(ThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public abstract rx.Single<? extends T> buildUseCase();

    @SuppressWarnings("unchecked")
    public void execute(rx.SingleSubscriber<?> subscriber) {
        subscriptions.add(buildUseCase().subscribeOn(Schedulers.from(executor))
                .observeOn(CallbackUseCase.mainThread()).subscribe((rx.SingleSubscriber) subscriber));
    }

    public void unsubscribe() {
        subscriptions.clear();
    }
}
